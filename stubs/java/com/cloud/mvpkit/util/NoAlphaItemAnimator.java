// Stand-in for the maker's private mvpkit library: item animator without the change (alpha cross-fade) animation.
package com.cloud.mvpkit.util;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class NoAlphaItemAnimator extends DefaultItemAnimator {

    public NoAlphaItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
