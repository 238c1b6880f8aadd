/*
 * Coupon type data that implements Serializable, so it can travel in an Intent extra.
 */
package com.android.yhb.client.model;

import java.io.Serializable;

public class CouponTypeInfo implements Serializable {
    /**
     * Has a setter but no getter, while tag has a getter but no setter.
     */
    private int template_id;
    private String name;
    private int type;
    private int tag;

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTag() {
        return tag;
    }
}
