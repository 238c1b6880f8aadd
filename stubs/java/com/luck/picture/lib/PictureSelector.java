// Stand-in for PictureSelector (photo gallery and camera, a device): starts a selection for an activity.
package com.luck.picture.lib;

import android.app.Activity;

public final class PictureSelector {

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    /** Only images are kept on the stand-in gallery, so every media kind opens the same gallery. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }
}
