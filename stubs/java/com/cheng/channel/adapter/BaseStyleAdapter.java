// Stand-in for ChannelView (not served): supplies the channel groups and makes and styles each channel's view.
package com.cheng.channel.adapter;

import android.view.ViewGroup;

import com.cheng.channel.Channel;
import com.cheng.channel.ViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class BaseStyleAdapter<VH extends ViewHolder> {
    // The first group holds "my" channels.
    public abstract LinkedHashMap<String, List<Channel>> getChannelData();

    public abstract VH createStyleView(ViewGroup parent, String title);

    public abstract void setNormalStyle(VH holder);

    public abstract void setFixedStyle(VH holder);

    public abstract void setEditStyle(VH holder);

    public abstract void setFocusedStyle(VH holder);
}
