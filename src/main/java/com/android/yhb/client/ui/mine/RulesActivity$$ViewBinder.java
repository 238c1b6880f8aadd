/*
 * Binds RulesActivity's three rule rows, which must exist in the layout, and sends clicks on each
 * to onViewClicked through a debouncing listener. No activity field receives a view. The unbinder
 * keeps the three views only so unbind can remove their listeners.
 */
package com.android.yhb.client.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;

public class RulesActivity$$ViewBinder<T extends RulesActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // super.bind builds the unbinder via createUnbinder, which returns this class's InnerUnbinder,
    // so the cast succeeds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the id is missing, so a layout without
    // any of these rows cannot bind.
    view = finder.findRequiredView(source, R.id.tvEvaluationRule, "method 'onViewClicked'");
    unbinder.tvEvaluationRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrivatePolicy, "method 'onViewClicked'");
    unbinder.tvPrivatePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserService, "method 'onViewClicked'");
    unbinder.tvUserServiceView = view;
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

  /**
   * Holds the three bound rows from bind until unbind.
   */
  protected static class InnerUnbinder<T extends RulesActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View tvEvaluationRuleView;

    View tvPrivatePolicyView;

    View tvUserServiceView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base cleanup runs first, then each stored row drops its click listener.
      super.unbind(target);
      tvEvaluationRuleView.setOnClickListener(null);
      tvPrivatePolicyView.setOnClickListener(null);
      tvUserServiceView.setOnClickListener(null);
    }
  }
}
