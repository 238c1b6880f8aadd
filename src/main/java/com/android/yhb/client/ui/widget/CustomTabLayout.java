/*
 * Thin subclass of SlidingTabLayout that adds no behavior; it only provides the two-argument
 * constructor used for XML inflation.
 */
package com.android.yhb.client.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cloud.mvpkit.widget.tablayout.SlidingTabLayout;

/**
 * The home page's sliding category tabs.
 */
public class CustomTabLayout extends SlidingTabLayout {

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
