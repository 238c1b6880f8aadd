// Stand-in for PictureSelector's image-loading callback (photo gallery, a device).
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
