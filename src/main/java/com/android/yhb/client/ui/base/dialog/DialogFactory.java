/*
 * Shows the share and sort dialogs through a fragment manager and keeps the caller's listener in a
 * shared holder. The constructor passes the saved state to that holder, and restoreDialogListener
 * hands a scope object to the same holder. Each show method first removes any fragment already
 * under its tag. It then stores the listener, shows a fresh dialog under that tag, and runs
 * pending transactions at once.
 */
package com.android.yhb.client.ui.base.dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.yhb.client.model.SortParam;

import java.util.ArrayList;

public class DialogFactory {

    /**
     * Shared by both show methods, so it holds only the listener set by the most recent call.
     */
    public DialogListenerHolder mListenerHolder = new DialogListenerHolder();
    private static final String DIALOG_SHARE = "share";
    private static final String DIALOG_SORT = "sort";


    private FragmentManager mFragmentManager;

    public DialogFactory(FragmentManager fragmentManager, Bundle savedState) {
        this.mFragmentManager = fragmentManager;

        mListenerHolder.getDialogListenerKey(savedState);
    }

    public void restoreDialogListener(Object scope) {
        mListenerHolder.restoreDialogListener(scope);
    }

    public void showShareDialog(ShareDialogFragment.ShareDialogFragmentListener listener) {

        // With no fragment manager, both show methods do nothing and the listener is not stored.
        if (mFragmentManager != null) {
            final FragmentTransaction transaction = mFragmentManager.beginTransaction();
            Fragment fragment = mFragmentManager.findFragmentByTag(DIALOG_SHARE);
            // Removing the old fragment keeps two dialogs from sitting under the same tag when a
            // show method is called twice.
            if (fragment != null) {
                transaction.remove(fragment).commit();
            }
            mListenerHolder.setDialogListener(listener);

            BaseDialogFragment baseDialogFragment =  ShareDialogFragment.newInstance();
            baseDialogFragment.show(mFragmentManager, DIALOG_SHARE);
            // Runs the transaction committed by show right away, so the dialog is in the manager
            // before this method returns.
            mFragmentManager.executePendingTransactions();
        }
    }

    public void showSortDialog(SortDialogFragment.SortDialogFragmentListener listener, ArrayList<SortParam> data, int topMaskHeight, int position) {

        if (mFragmentManager != null) {
            final FragmentTransaction transaction = mFragmentManager.beginTransaction();
            Fragment fragment = mFragmentManager.findFragmentByTag(DIALOG_SORT);
            if (fragment != null) {
                transaction.remove(fragment).commit();
            }
            mListenerHolder.setDialogListener(listener);

            BaseDialogFragment baseDialogFragment =  SortDialogFragment.newInstance(data, topMaskHeight, position);
            baseDialogFragment.show(mFragmentManager, DIALOG_SORT);
            mFragmentManager.executePendingTransactions();
        }
    }
}
