/*
 * Holds one image string behind a getter. The class never assigns it.
 */
package com.android.yhb.client.model;

public class UploadResult {
    private String image;

    public String getImage() {
        return image;
    }
}
