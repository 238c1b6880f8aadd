/*
 * Binds the password login screen's views and click handlers on top of the base binder, and
 * releases them on unbind. bind stores the button and the two input fields on the activity. It
 * keeps each clickable view on an InnerUnbinder and sends all five clicks to the activity's
 * onViewClicked, which picks its action by view id. unbind runs the base unbind, then removes
 * those listeners and nulls the fields.
 */
package com.android.yhb.client.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseActivity$$ViewBinder;
import com.cloud.mvpkit.widget.StateButton;

/**
 * The type Login activity$$ view binder.
 * @param <T> the type parameter
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast relies on the base bind returning the object made by the createUnbinder
        // override below.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the layout lacks the id. The text passed in names the field or
        // method that needed it.
        view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
        unbinder.btnLoginView = view;
        // The debouncing listener drops a click that arrives before an earlier debounced click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
         target.onViewClicked(p0);
        }
       });
        // The phone and password fields get no listener, so the unbinder keeps no reference to
        // them.
        target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
        target.etPassword = finder.castView((View) finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'"), R.id.etPassword, "field 'etPassword'");
        // The next four views back only click methods and have no fields on the activity. The
        // unbinder's references are the only way to detach them.
        view = finder.findRequiredView(source, R.id.ivWechat, "method 'onViewClicked'");
        unbinder.ivWechatView = view;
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
        view = finder.findRequiredView(source, R.id.tvCodeLogin, "method 'onViewClicked'");
        unbinder.tvCodeLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
         target.onViewClicked(p0);
        }
       });
        view = finder.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
        unbinder.tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
         target.onViewClicked(p0);
        }
       });

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the clickable views so unbind can remove their listeners. It relies on bind having set
     * each of these fields.
     */
    protected static class InnerUnbinder<T extends LoginActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View btnLoginView;
        View ivWechatView;
        View btnRegisterView;
        View tvCodeLoginView;
        View tvResetView;

        protected InnerUnbinder(T target) {
            super(target);
        }
            @Override
            protected void unbind(T target) {
                // The base unbind runs first, then this screen's own views are released.
                super.unbind(target);
                btnLoginView.setOnClickListener(null);
                target.btnLogin = null;
                target.etPhone = null;
                target.etPassword = null;
                ivWechatView.setOnClickListener(null);
                btnRegisterView.setOnClickListener(null);
                tvCodeLoginView.setOnClickListener(null);
                tvResetView.setOnClickListener(null);
        }
    }
}
