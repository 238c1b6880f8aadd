/*
 * Serializable pair of a sort type and the index of the chosen item. Only the index can change
 * after construction, through setItemIndex.
 */
package com.android.yhb.client.model;

import java.io.Serializable;

public class SortParam implements Serializable {
    private int type;
    private int itemIndex;

    public SortParam() {
    }

    public SortParam(int type, int itemIndex) {
        this.type = type;
        this.itemIndex = itemIndex;
    }

    public int getType() {
        return type;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }
}
