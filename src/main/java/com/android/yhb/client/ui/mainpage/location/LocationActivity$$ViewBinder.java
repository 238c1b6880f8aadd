/*
 * Connects LocationActivity to its layout. The recyclerView and sideBar fields are assigned
 * directly, and tvCancle gets a debounced click listener that calls onViewClicked. The
 * InnerUnbinder keeps tvCancle so unbind can detach its listener after clearing the two fields.
 */
package com.android.yhb.client.ui.mainpage.location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;
import com.gjiazhe.wavesidebar.WaveSideBar;

public class LocationActivity$$ViewBinder<T extends LocationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // The found view is cast to the field's type. A missing id throws with the quoted description.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.sideBar = finder.castView((View) finder.findRequiredView(source, R.id.side_bar, "field 'sideBar'"), R.id.side_bar, "field 'sideBar'");
    // tvCancle has no field on the activity, so its view is kept only in the unbinder.
    view = finder.findRequiredView(source, R.id.tvCancle, "method 'onViewClicked'");
    unbinder.tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  @Override protected LocationActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LocationActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View tvCancleView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      // The fields are cleared after the base unbind so the activity no longer holds its views.
      target.recyclerView = null;
      target.sideBar = null;

      tvCancleView.setOnClickListener(null);
    }
  }
}
