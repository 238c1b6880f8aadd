/*
 * Wires the register screen's views into a RegisterActivity and later undoes that wiring. bind
 * first lets the base binder run, then looks up each view by id and stores it in the matching
 * activity field. Four clickable views all route to the activity's single onViewClicked. The
 * InnerUnbinder keeps those four views so that unbind can detach their listeners and clear the
 * fields again.
 */
package com.android.yhb.client.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;
import com.cloud.mvpkit.widget.StateButton;
import com.cloud.mvpkit.widget.materialdesign.views.CheckBox;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the base bind building its unbinder through createUnbinder, which this
    // class overrides to return an InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every view
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etConfirm, "field 'etConfirm'");
    target.etConfirm = finder.castView(view, R.id.etConfirm, "field 'etConfirm'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btnRegister, "field 'btnRegister'");
    // The view is kept on the unbinder, not only on the target, so unbind can still reach it to
    // remove its click listener.
    unbinder.btnRegisterView = view;
    // The debouncing listener ignores rapid repeat clicks. Every handler passes the clicked view
    // to onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btnGetCode, "field 'btnGetCode'");
    unbinder.btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReigisterTitle, "field 'tvReigisterTitle'");
    target.tvReigisterTitle = finder.castView(view, R.id.tvReigisterTitle, "field 'tvReigisterTitle'");
    // Cancel and the user-service link get only a click handler, and no activity field holds them.
    view = finder.findRequiredView(source, R.id.btnCancle, "method 'onViewClicked'");
    unbinder.btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserService, "method 'onViewClicked'");
    unbinder.tvUserServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text is loaded once at bind time. The activity puts it back on btnGetCode whenever the
    // code countdown ends or the code request fails.
    target.getCode = finder.getContext(source).getResources().getString(R.string.str_get_code);
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnRegisterView;
    View btnGetCodeView;
    View btnCancleView;
    View tvUserServiceView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Assumes bind ran to completion, since the four saved views are dereferenced without null
     * checks.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.etPhone = null;
      target.etCode = null;
      target.etPassword = null;
      target.etConfirm = null;
      target.checkBox = null;
      btnRegisterView.setOnClickListener(null);
      target.btnRegister = null;
      btnGetCodeView.setOnClickListener(null);
      target.btnGetCode = null;
      target.tvReigisterTitle = null;
      btnCancleView.setOnClickListener(null);
      tvUserServiceView.setOnClickListener(null);
    }
  }
}
