// Stand-in for PictureSelector's PictureMimeType (photo gallery, a device): media kinds to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
