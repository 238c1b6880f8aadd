/*
 * Routes clicks on btn_1 and btn_2 to the activity's onViewClicked, on top of the base activity
 * bindings. Each clicked view is kept in its own unbinder field, so unbind can detach that view's
 * listener after the base unbind has run.
 */
package com.android.yhb.client.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * target is final because the anonymous listeners capture it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_1, "method 'onViewClicked'");
    unbinder.view2131296390 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_2, "method 'onViewClicked'");
    unbinder.view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeedBackActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View view2131296390;

    View view2131296391;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Clearing the listeners drops the anonymous objects that hold target.
      view2131296390.setOnClickListener(null);
      view2131296391.setOnClickListener(null);
    }
  }

}
