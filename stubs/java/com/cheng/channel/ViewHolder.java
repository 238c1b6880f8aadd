// Stand-in for ChannelView (not served): holds the view made for one channel.
package com.cheng.channel;

import android.view.View;

public class ViewHolder {
    final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
