/*
 * View binder for MapActivity. After the base binder has bound the inherited views, bind looks up
 * the map view and two text views by id, failing if any of them is absent. It also wires tvGuide's
 * click to onViewClicked through a debouncing listener. The matching InnerUnbinder keeps tvGuide
 * so that unbind can remove that listener and clear the fields.
 */
package com.android.yhb.client.ui.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;

public class MapActivity$$ViewBinder<T extends MapActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden below to build this subclass's
    // InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    target.mapView = finder.castView(finder.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    unbinder.tvGuide = finder.findRequiredView(source, R.id.tvGuide, "method 'onViewClicked'");
    unbinder.tvGuide.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MapActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View tvGuide;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mapView = null;
      target.tvName = null;
      target.tvAddress = null;

      // tvGuide is kept on the unbinder because the target has no field for it; clearing its
      // listener drops the reference to the target.
      this.tvGuide.setOnClickListener(null);
    }
  }
}
