package com.android.yhb.client.ui.base;

import android.content.DialogInterface;

class UAWebViewActivity$2 implements DialogInterface.OnDismissListener {
    final UAWebViewActivity this$0;

    UAWebViewActivity$2(UAWebViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.this$0.closeFileChooser();
    }
}
