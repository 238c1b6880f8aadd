/*
 * Binds the code login screen's views and click handlers on top of what the base binder binds, and
 * undoes that on unbind. bind looks up each required view and stores the typed ones on the
 * activity. It keeps every clickable view on an InnerUnbinder and sends all five clicks to the
 * activity's single onViewClicked, which picks its action by view id. It also reads the get-code
 * label from resources into the activity. unbind runs the base unbind, then removes the click
 * listeners and nulls the activity's view fields.
 */
package com.android.yhb.client.ui.login;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;
import com.cloud.mvpkit.widget.StateButton;

/**
 * The type Code login activity$$ view binder.
 * @param <T> the type parameter
 */
public class CodeLoginActivity$$ViewBinder<T extends CodeLoginActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds only if the base bind returns the object made by createUnbinder below.
        // That is why this class overrides createUnbinder to build its own InnerUnbinder type.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the layout lacks this id. The text passed in names the field
        // or method that needed the view.
        view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
        unbinder.btnLoginView = view;
        // ButterKnife's debouncing listener drops a click that arrives before an earlier debounced
        // click has been handled. This keeps a double tap from starting two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
         target.onViewClicked(p0);
        }
       });
        view = finder.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = finder.castView(view, R.id.btnGetCode, "field 'btnGetCode'");
        unbinder.btnGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
         target.onViewClicked(p0);
        }
       });
        // The two input fields get no listener, so the unbinder keeps no reference to them and
        // only nulls the fields.
        target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
        target.etCode = finder.castView((View) finder.findRequiredView(source, R.id.etCode, "field 'etCode'"), R.id.etCode, "field 'etCode'");
        // This view backs only a click method and has no field on the activity, so the unbinder's
        // reference is the only way to remove its listener later.
        view = finder.findRequiredView(source, R.id.ivWechat, "method 'onViewClicked'");
        unbinder.ivWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
         target.onViewClicked(p0);
        }
       });
        view = finder.findRequiredView(source, R.id.tvPasswordLogin, "method 'onViewClicked'");
        unbinder.tvPasswordLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
         target.onViewClicked(p0);
        }
       });
        view = finder.findRequiredView(source, R.id.btnRegister, "method 'onViewClicked'");
        unbinder.btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
         target.onViewClicked(p0);
        }
       });

        Resources res = finder.getContext(source).getResources();    // source -> Activity or View
        // The activity uses this label to restore the get-code button when the countdown ends or
        // the request fails.
        target.getCode = res.getString(R.string.str_get_code);

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds each clicked view so unbind can detach its listener after the activity's fields are
     * gone. It relies on bind having filled every one of these fields.
     */
    protected static class InnerUnbinder<T extends CodeLoginActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View btnLoginView;
        View btnGetCodeView;
        View ivWechatView;
        View tvPasswordLoginView;
        View btnRegisterView;

        protected InnerUnbinder(T target) {
            super(target);
        }
            @Override
            protected void unbind(T target) {
                // The base unbind runs first, then this screen's own views are released in the
                // order bind set them.
                super.unbind(target);
                btnLoginView.setOnClickListener(null);
                target.btnLogin = null;
                btnGetCodeView.setOnClickListener(null);
                target.btnGetCode = null;
                target.etPhone = null;
                target.etCode = null;
                ivWechatView.setOnClickListener(null);
                tvPasswordLoginView.setOnClickListener(null);
                btnRegisterView.setOnClickListener(null);
        }
    }
}
