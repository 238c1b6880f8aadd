/*
 * Base for presenter-backed fragments: onCreateView asks the subclass for its root view and binds
 * annotated views to it. onViewCreated then runs initContentView, initData and initEvent in that
 * order, and onDestroyView releases the binding. Once the activity exists, a DialogFactory is
 * built on the child fragment manager with the saved state, so a dialog listener key written in
 * onSaveInstanceState can be restored after recreation. onRequestError turns API errors into
 * either a forced logout or a short toast.
 */
package com.android.yhb.client.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.service.ApiException;
import com.android.yhb.client.ui.base.dialog.BaseDialogFragment;
import com.android.yhb.client.ui.base.dialog.DialogFactory;
import com.android.yhb.client.utils.ActivityUtil;
import com.cloud.mvpkit.nucleus5.presenter.Presenter;
import com.cloud.mvpkit.nucleus5.view.NucleusSupportFragment;
import com.orhanobut.hawk.Hawk;

public abstract class BaseFragment<P extends Presenter> extends NucleusSupportFragment<P> {

    protected View root;
    protected LayoutInflater mInflater;
    protected BaseActivity mBaseActivity;
    protected DialogFactory mDialogFactory;

    public boolean enableNavBar;

    private Unbinder unbinder;

    /**
     * Subclasses return the fragment's root view; a null return skips view binding and leaves root
     * null.
     */
    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initContentView();

    protected abstract void initData();

    /**
     * Runs last in onViewCreated, after initContentView and initData; it is empty by default, so
     * subclasses override it only when they have events to register.
     */
    public void initEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;

        root = onCreateContentView(inflater, container, savedInstanceState);
        if (root != null) {
            // Binding happens here, before onViewCreated, so the bound fields are already set when
            // initContentView runs.
            unbinder = ButterKnife.bind(this, root);
        }
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreateView because it needs the saved Bundle and the child
        // fragment manager. getDialogListener, onSaveInstanceState and clearDialogListener all go
        // through mDialogFactory, so they expect this to have run first.
        mDialogFactory = new DialogFactory(getChildFragmentManager(), savedInstanceState);
        mDialogFactory.restoreDialogListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initContentView();
        initData();
        initEvent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mBaseActivity stays null when the host activity is not a BaseActivity.
        if (activity instanceof BaseActivity) {
            mBaseActivity = (BaseActivity) activity;
        }
    }

    public BaseDialogFragment.BaseDialogListener getDialogListener() {
        return mDialogFactory.mListenerHolder.getDialogListener();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDialogFactory.mListenerHolder.saveDialogListenerKey(outState);
    }

    public void clearDialogListener() {
        mDialogFactory.mListenerHolder.setDialogListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is null when onCreateContentView returned null, because binding was skipped in
        // that case.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Only ApiException is handled; any other Throwable produces no message at all.
     */
    public void onRequestError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // expired token: drop it, notify listeners and go back to login
            if (apiException.getErrMsg().equals("token失效")) {
                // The stored token is cleared before the logout event is sent and the login screen
                // opens.
                Hawk.put("sp_token", null);
                RxBus.getInstance().send(Events.LOG_OUT, null);
                ActivityUtil.gotoLoginActivity(getActivity());

            } else {
                Toast.makeText(getActivity(), apiException.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }


}
