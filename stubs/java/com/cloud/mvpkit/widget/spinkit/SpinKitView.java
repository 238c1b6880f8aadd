// Stand-in for the maker's private mvpkit library: loading spinner (a plain indeterminate ProgressBar).
package com.cloud.mvpkit.widget.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
