// Stand-in for XPopup (not served): a popup whose content (getImplLayoutId) opens just below the Builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getBoxParams() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            // The overlay fills the decor view, whose origin is the window's.
            int[] at = new int[2];
            anchor.getLocationInWindow(at);
            params.leftMargin = at[0];
            params.topMargin = at[1] + anchor.getHeight();
        }
        return params;
    }
}
