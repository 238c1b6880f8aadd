// Stand-in for the maker's private mvpkit library: image view that loads urls and uris through Glide, rounded where asked.
package com.cloud.mvpkit.frescoKit;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cloud.mvpkit.util.CommonUtils;

public class MySimpleDraweeView extends AppCompatImageView {

    public MySimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDraweeViewUrl(String url) {
        Glide.with(this).load(url).into(this);
    }

    // size: decode size in dp
    public void setDraweeViewUrl(String url, int size) {
        Glide.with(this).load(url).override(CommonUtils.dp2px(size)).into(this);
    }

    public void setRoundDraweeViewUrl(String url) {
        setRoundDraweeViewUrl(url, 6);
    }

    // radius in dp
    public void setRoundDraweeViewUrl(String url, int radius) {
        Glide.with(this).load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, CommonUtils.dp2px(radius))))
                .into(this);
    }

    // border width and radius in dp
    public void setRoundDraweeViewUrl(String url, int border, int radius) {
        setRoundDraweeViewUrl(url, radius);
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(CommonUtils.dp2px(radius));
        frame.setStroke(CommonUtils.dp2px(border), 0xFFEEEEEE);
        setForeground(frame);
    }

    // res://<package>/<resource id> shows that resource
    public void setDraweeViewUri(Uri uri) {
        if ("res".equals(uri.getScheme())) {
            Glide.with(this).load(Integer.valueOf(uri.getLastPathSegment())).into(this);
        } else {
            Glide.with(this).load(uri).into(this);
        }
    }
}
