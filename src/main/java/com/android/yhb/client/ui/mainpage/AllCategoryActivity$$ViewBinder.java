/*
 * Puts the view lookups for the activity's tab layout and list on top of whatever the base
 * activity binder binds, and clears them again on unbind. bind calls the superclass first, then
 * looks up each required view by id. The matching unbinder clears the base fields before clearing
 * these two.
 */
package com.android.yhb.client.ui.mainpage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class AllCategoryActivity$$ViewBinder<T extends AllCategoryActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast assumes the base binder returned this class's InnerUnbinder; createUnbinder below
    // is overridden to create one, and any other type would throw ClassCastException here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // A required view must exist under this id; the quoted field name is used only to describe a
    // missing or mistyped view.
    view = finder.findRequiredView(source, R.id.verticalTabLayout, "field 'verticalTabLayout'");
    target.verticalTabLayout = finder.castView(view, R.id.verticalTabLayout, "field 'verticalTabLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllCategoryActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Nulling the fields drops the activity's references to the views once bindings are cleared.
      target.verticalTabLayout = null;
      target.recyclerView = null;
    }
  }
}
