package com.android.yhb.client.ui.base;

import android.content.DialogInterface;

class UAWebViewActivity$1 implements DialogInterface.OnCancelListener {
    final UAWebViewActivity this$0;

    UAWebViewActivity$1(UAWebViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.this$0.closeFileChooser();
    }
}
