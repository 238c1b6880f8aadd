package com.android.yhb.client.ui.base.dialog;

import android.os.Bundle;

/**
 * Keeps the listener of the open dialog. Its class name is saved with the host's state, so that
 * after recreation the host that is that listener binds itself again.
 */
public class DialogListenerHolder {
    private static final String KEY_LISTENER = "dialog_listener_key";

    private BaseDialogFragment.BaseDialogListener mListener;
    private String mListenerKey;

    public void setDialogListener(BaseDialogFragment.BaseDialogListener listener) {
        mListener = listener;
        mListenerKey = listener == null ? null : listener.getClass().getName();
    }

    public BaseDialogFragment.BaseDialogListener getDialogListener() {
        return mListener;
    }

    public void saveDialogListenerKey(Bundle outState) {
        outState.putString(KEY_LISTENER, mListenerKey);
    }

    public void getDialogListenerKey(Bundle savedState) {
        if (savedState != null) {
            mListenerKey = savedState.getString(KEY_LISTENER);
        }
    }

    public void restoreDialogListener(Object scope) {
        if (scope instanceof BaseDialogFragment.BaseDialogListener && scope.getClass().getName().equals(mListenerKey)) {
            mListener = (BaseDialogFragment.BaseDialogListener) scope;
        }
    }
}
