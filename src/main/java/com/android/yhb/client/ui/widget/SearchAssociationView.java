package com.android.yhb.client.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder for search suggestions; SearchActivity keeps a field of this type.
 */
public class SearchAssociationView extends FrameLayout {

    public SearchAssociationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
