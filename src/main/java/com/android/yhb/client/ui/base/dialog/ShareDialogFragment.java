/*
 * Builds a titleless share dialog pinned to the bottom of the screen at full width with content
 * height. It offers two share options. Each one forwards the click to the listener received
 * through onReceiveDialogListener and then dismisses the dialog.
 */
package com.android.yhb.client.ui.base.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.android.yhb.client.R;

public class ShareDialogFragment extends BaseDialogFragment {

    private ShareDialogFragmentListener mListener;

    public static ShareDialogFragment newInstance() {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle params = new Bundle();
        // Marks the dialog as cancelable in its arguments.
        putCancelableParam(params, true);
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    protected void onReceiveDialogListener(BaseDialogListener listener) {
        // A listener of any other type is ignored, which leaves mListener null so both buttons
        // stop responding.
        if (listener instanceof ShareDialogFragmentListener) {
            mListener = (ShareDialogFragmentListener) listener;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_share, container, false);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Clearing the decor padding lets the content reach the screen edges once the width is set
        // to match the parent.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //分享朋友圈
        root.findViewById(R.id.tvShareCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes only when a listener exists; without one, a tap leaves it
                // open.
                if (mListener != null) {
                    mListener.onShareCircle();
                    dismiss();
                }
            }
        });
        //分享微信
        root.findViewById(R.id.tvShareWechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onShareWechat();
                    dismiss();
                }
            }
        });

        // The width and height changes only take effect once the edited attributes are set back on
        // the window.
        window.setAttributes(lp);
        return root;
    }

    public interface ShareDialogFragmentListener extends BaseDialogListener {

        void onShareCircle();

        void onShareWechat();

    }

}
