/*
 * Base for dialogs that read their cancelable flag from the arguments. Once the activity is
 * created, the dialog asks the hosting BaseFragment or BaseActivity for its dialog listener and
 * passes it to onReceiveDialogListener, which each subclass implements.
 */
package com.android.yhb.client.ui.base.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.yhb.client.ui.base.BaseActivity;
import com.android.yhb.client.ui.base.BaseFragment;

/**
 * Dialogs take their listener from the host that opened them: the parent BaseFragment, else the
 * BaseActivity. It is fetched once the host has its DialogFactory, also after recreation.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private static final String ARG_CANCELABLE = "cancelable";

    public interface BaseDialogListener {
    }

    /**
     * Writes the flag under the same key that onCreate reads back.
     */
    protected static void putCancelableParam(Bundle bundle, boolean cancelable) {
        bundle.putBoolean(ARG_CANCELABLE, cancelable);
    }

    protected abstract void onReceiveDialogListener(BaseDialogListener listener);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key keeps the dialog cancelable. With no arguments at all, setCancelable
            // is not called.
            setCancelable(getArguments().getBoolean(ARG_CANCELABLE, true));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A parent fragment wins over the activity. If neither is a Base host,
        // onReceiveDialogListener is never called.
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            onReceiveDialogListener(((BaseFragment) parent).getDialogListener());
        } else if (getActivity() instanceof BaseActivity) {
            onReceiveDialogListener(((BaseActivity) getActivity()).getDialogListener());
        }
    }
}
