/*
 * Connects PoiSearchActivity's search field, result list and city label to the views with matching
 * ids, and clears them again on unbind. bind first runs the BaseActivity binder and reuses the
 * unbinder it returns, then looks up the three views here. findRequiredView fails, naming the
 * quoted field, if an id is missing from the layout.
 */
package com.android.yhb.client.ui.mainpage.location;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;

public class PoiSearchActivity$$ViewBinder<T extends PoiSearchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.etSearchLocation, "field 'etSearchLocation'");
    target.etSearchLocation = finder.castView(view, R.id.etSearchLocation, "field 'etSearchLocation'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    return unbinder;
  }

  /**
   * Supplies this class's InnerUnbinder to the base bind, which is why the cast in bind holds.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PoiSearchActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the base fields first, then the three fields bound here, so the activity no longer
     * holds these views after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.etSearchLocation = null;
      target.recyclerView = null;
      target.tvCity = null;
    }
  }
}
