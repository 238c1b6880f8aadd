// Stand-in for ChannelView (not served): channel listener with nothing to do by default.
package com.cheng.channel.adapter;

import com.cheng.channel.Channel;
import com.cheng.channel.ChannelView;

import java.util.List;

public class ChannelListenerAdapter implements ChannelView.OnChannelListener {
    @Override
    public void channelItemClick(int position, Channel channel) {
    }

    @Override
    public void channelEditStateItemClick(int position, Channel channel) {
    }

    @Override
    public void channelEditStart() {
    }

    @Override
    public void channelEditFinish(List<Channel> channelList) {
    }
}
