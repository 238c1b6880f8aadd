/*
 * Binds the main screen's tab bar, page pager and status view onto a MainActivity after the base
 * class binds its own views, and clears those three fields again on unbind.
 */
package com.android.yhb.client;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainActivity$$ViewBinder<T extends com.android.yhb.client.MainActivity> extends com.android.yhb.client.ui.base.BaseActivity$$ViewBinder<T> {
  /**
   * Each view is looked up by id in source and must exist; castView then converts it to the
   * declared field type before assignment.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.mainTabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.mainTabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.mainViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mainViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.base_status, "field 'baseStatus'");
    target.baseStatus = view;
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Runs the base unbinder first, then nulls this screen's view fields so the activity stops
   * holding them.
   */
  protected static class InnerUnbinder<T extends com.android.yhb.client.MainActivity> extends com.android.yhb.client.ui.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mTabLayout = null;
      target.mViewPager = null;
      target.baseStatus = null;
    }
  }
}
