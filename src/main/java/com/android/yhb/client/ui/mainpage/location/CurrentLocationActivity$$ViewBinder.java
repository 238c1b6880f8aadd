/*
 * Connects CurrentLocationActivity to its layout. The tvLocation and tvCity fields are looked up
 * and assigned, and the tvLocation, tvCity, tvReLocate and etSearchLocation views each get a
 * debounced click listener that calls target.onViewClicked. The returned InnerUnbinder keeps every
 * clicked view, so unbind can remove the listeners and clear the fields once the base binder has
 * done its own work.
 */
package com.android.yhb.client.ui.mainpage.location;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;

public class CurrentLocationActivity$$ViewBinder<T extends CurrentLocationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden below to return this class's
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView throws with the quoted description if the layout lacks the id, so every id
    // bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    unbinder.tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    unbinder.tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvReLocate and etSearchLocation only get click handling and are not assigned to any activity
    // field. The unbinder still keeps them so their listeners can be removed.
    view = finder.findRequiredView(source, R.id.tvReLocate, "method 'onViewClicked'");
    unbinder.tvReLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etSearchLocation, "method 'onViewClicked'");
    unbinder.etSearchLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  @Override protected CurrentLocationActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the clicked views because unbind receives only the target, and these two views have no
   * field on the activity.
   */
  protected static class InnerUnbinder<T extends CurrentLocationActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View tvLocationView;

    View tvCityView;

    View tvReLocateView;

    View etSearchLocationView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base unbinder runs first, and then this level detaches its own listeners and nulls its
      // fields.
      super.unbind(target);

      tvLocationView.setOnClickListener(null);
      target.tvLocation = null;

      tvCityView.setOnClickListener(null);
      target.tvCity = null;

      tvReLocateView.setOnClickListener(null);
      etSearchLocationView.setOnClickListener(null);
    }
  }
}
