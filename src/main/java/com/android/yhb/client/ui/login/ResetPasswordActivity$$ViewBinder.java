/*
 * Wires the reset-password screen's views into the activity's fields, hooks its three buttons to
 * the activity's single click handler, and loads the default label for the code button. The base
 * binder runs first and obtains its unbinder through createUnbinder; because that method is
 * overridden here, the cast to this class's InnerUnbinder holds. Views that carry listeners are
 * kept on the unbinder so that unbind can detach them and null the fields again.
 */
package com.android.yhb.client.ui.login;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;

public class ResetPasswordActivity$$ViewBinder<T extends com.android.yhb.client.ui.login.ResetPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ResetPasswordActivity$$ViewBinder.InnerUnbinder unbinder = (ResetPasswordActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every
    // view listed here must exist in activity_reset_password.
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etConfirm, "field 'etConfirm'");
    target.etConfirm = finder.castView(view, R.id.etConfirm, "field 'etConfirm'");
    view = finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btnRegister, "field 'btnRegister'");
    unbinder.registerView = view;
    // All three buttons share target.onViewClicked, which tells them apart by view id; the
    // debouncing listener drops a repeated click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btnGetCode, "field 'btnGetCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title field is bound from the id tvRestTitle, not from an id named tvTitle.
    view = finder.findRequiredView(source, R.id.tvRestTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvRestTitle, "field 'tvTitle'");
    // The cancel button gets a listener but no field, so only its view is kept for unbind.
    view = finder.findRequiredView(source, R.id.btnCancle, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Context context = finder.getContext(source);
    // Becomes the activity's default label for the code button, restored after a countdown ends or
    // a request fails.
    target.getCode = context.getResources().getString(R.string.str_get_code);
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.android.yhb.client.ui.login.ResetPasswordActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * View that will be used for the method to remove the listener(s).
     */
    View registerView;

    View getCodeView;

    View cancelView;


    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.etPhone = null;
      target.etCode = null;
      target.etPassword = null;
      target.etConfirm = null;
      registerView.setOnClickListener(null);
      target.btnRegister = null;
      getCodeView.setOnClickListener(null);
      target.btnGetCode = null;
      target.tvTitle = null;
      cancelView.setOnClickListener(null);
    }
  }
}
