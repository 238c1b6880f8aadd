// Stand-in for XPopup (not served): popup life-cycle callback.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();

    /** Returns true to keep the popup open on back. */
    boolean onBackPressed();
}
