// Stand-in for PictureSelector's MediaUtils (photo gallery, a device).
package com.luck.picture.lib.tools;

public class MediaUtils {

    /** A long image is more than three times as high as it is wide. */
    public static boolean isLongImg(int width, int height) {
        return height > width * 3;
    }
}
