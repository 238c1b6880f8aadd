// Stand-in for ChannelView (not served): one channel, its group (index among ChannelView's groups) and app data.
package com.cheng.channel;

public class Channel {
    private String channelName;
    int channelBelong;
    private Object obj;

    public Channel(String channelName, int channelBelong, Object obj) {
        this.channelName = channelName;
        this.channelBelong = channelBelong;
        this.obj = obj;
    }

    public String getChannelName() {
        return channelName;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
