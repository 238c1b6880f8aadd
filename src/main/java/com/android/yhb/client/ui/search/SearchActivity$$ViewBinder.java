/*
 * Binds the search screen's input field, its two tag layouts and its two clickable views onto a
 * SearchActivity, and later undoes that binding. bind first lets the base binder do its part, then
 * fills etInput, fllHistory and fllHot and sends clicks on ivBack and tvSearch to
 * target.onViewClicked. The two clickable views are kept on the InnerUnbinder so that its unbind
 * can null the three fields and clear both listeners after the base unbind has run.
 */
package com.android.yhb.client.ui.search;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;
import com.android.yhb.client.ui.widget.TagFlowLayout.TagFlowLayout;

public class SearchActivity$$ViewBinder<T extends com.android.yhb.client.ui.search.SearchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the InnerUnbinder that createUnbinder below builds;
    // any other unbinder type would throw ClassCastException here.
    SearchActivity$$ViewBinder.InnerUnbinder<T> unbinder = (SearchActivity$$ViewBinder.InnerUnbinder<T>) super.bind(finder, target, source);
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error.
    target.etInput = finder.castView(finder.<View>findRequiredView(source, R.id.etInput, "field 'etInput'"), R.id.etInput, "field 'etInput'");
    target.fllHistory = finder.castView(finder.<View>findRequiredView(source, R.id.fllHistory, "field 'fllHistory'"), R.id.fllHistory, "field 'fllHistory'");
    target.fllHot = finder.castView(finder.<View>findRequiredView(source, R.id.fllHot, "field 'fllHot'"), R.id.fllHot, "field 'fllHot'");
    // The view is kept on the unbinder so that unbind can detach its listener later.
    unbinder.view2131296591 = finder.<android.view.View>findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // calls onViewClicked once.
    unbinder.view2131296591.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views call the same target method, which tells them apart by view id.
    unbinder.view2131297020 = finder.<android.view.View>findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    unbinder.view2131297020.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.android.yhb.client.ui.search.SearchActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view2131296591;

    View view2131297020;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.etInput = null;
      target.fllHistory = null;
      target.fllHot = null;

      // Clearing the listeners drops the anonymous listeners' hold on target.
      view2131296591.setOnClickListener(null);
      view2131297020.setOnClickListener(null);
    }
  }
}
