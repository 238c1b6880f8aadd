// Stand-in for the maker's private mvpkit library: told when a tab is tapped.
package com.cloud.mvpkit.widget.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
