/*
 * Binds MoreActivity's views: after the base binding runs, it looks up three rows that must exist
 * in the layout, stores the change-password row in the activity's field, and routes clicks on all
 * three to onViewClicked through a debouncing listener. The returned unbinder keeps each row's
 * view so unbind can detach the listeners and clear the activity field.
 */
package com.android.yhb.client.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;

public class MoreActivity$$ViewBinder<T extends MoreActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base bind creates the unbinder through createUnbinder below, so the cast to this class's
    // InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvChangePassword, "field 'tvChangePassword' and method 'onViewClicked'");
    target.tvChangePassword = finder.castView(view, R.id.tvChangePassword, "field 'tvChangePassword'");
    unbinder.tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvAbout and tvRules get only a click handler; no activity field holds them.
    view = finder.findRequiredView(source, R.id.tvAbout, "method 'onViewClicked'");
    unbinder.tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRules, "method 'onViewClicked'");
    unbinder.tvRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MoreActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View tvChangePasswordView;

    View tvAboutView;

    View tvRulesView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Listeners are removed so the rows stop calling into the activity after unbind.
      tvChangePasswordView.setOnClickListener(null);
      target.tvChangePassword = null;

      tvAboutView.setOnClickListener(null);
      tvRulesView.setOnClickListener(null);
    }
  }
}
