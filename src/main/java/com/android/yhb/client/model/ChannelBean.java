/*
 * Pairs a Channel with a string id and a position, annotated for the datastorage library's store.
 */
package com.android.yhb.client.model;

import com.cheng.channel.Channel;

import xiaofei.library.comparatorgenerator.Criterion;
import xiaofei.library.comparatorgenerator.Order;
import xiaofei.library.datastorage.annotation.ClassId;
import xiaofei.library.datastorage.annotation.ObjectId;

/**
 * One saved channel of the followed-category order; entries load back sorted by index.
 */
@ClassId("channel")
public class ChannelBean {
    private Channel channel;
    @ObjectId
    private String id;
    @Criterion(priority = 1, order = Order.ASCENDING)
    private int index;

    public ChannelBean() {
    }

    /**
     * The only way to set id and index; the empty constructor leaves id null and index 0.
     */
    public ChannelBean(Channel channel, String id, int index) {
        this.channel = channel;
        this.id = id;
        this.index = index;
    }

    public Channel getChannel() {
        return channel;
    }
}
