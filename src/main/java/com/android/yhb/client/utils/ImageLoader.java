/*
 * Connects the XPopup image viewer to Glide. loadImage shows an image in a view, and getImageFile
 * blocks until Glide has downloaded the file.
 */
package com.android.yhb.client.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/**
 * Loads the photo viewer's images through Glide.
 */
public class ImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            // Any failure, including an interruption, yields null rather than an exception.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
