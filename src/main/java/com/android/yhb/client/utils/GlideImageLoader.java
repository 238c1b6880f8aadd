/*
 * Loads banner images for the banner library's ImageLoader through Glide as bitmaps, caching both
 * source and transformed data on disk, with center crop and GlideRoundTransform(5) set on the
 * options.
 */
package com.android.yhb.client.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Glide加载器
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.centerCrop();
        requestOptions.transform(new GlideRoundTransform(5));
        // The application context ties the request to the app's lifetime rather than to a
        // screen's, so it is not cancelled when an activity stops.
        Glide
                .with(context.getApplicationContext())
                .asBitmap()
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }
}
