/*
 * Holds one shop's summary fields; ShopBean$$Parcelable copies them to and from a Parcel, while
 * the storage annotations key each record by strId and sort by glanceTime, largest first.
 */
package com.android.yhb.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import xiaofei.library.comparatorgenerator.Criterion;
import xiaofei.library.comparatorgenerator.Order;
import xiaofei.library.datastorage.annotation.ClassId;
import xiaofei.library.datastorage.annotation.ObjectId;

@Parcel
@ClassId("shop_history")
public class ShopBean implements Serializable{
    /**
     * Fields are package-private because ShopBean$$Parcelable reads and writes them directly;
     * making them private would break that class.
     */
    int shop_id;
    String shop_name;
    String shop_logo;
    String distance;
    String category_name;
    float comment_score;
    int brand_id;
    List<String> activity;
    int is_reward;
    String time;
    /**
     * strId has no setter and is filled only when getShop_name runs, so a bean never asked for its
     * name has a null storage key.
     */
    @ObjectId
    String strId;
    @Criterion(priority = 1, order = Order.DESCENDING)
    long glanceTime;

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getStrId() {
        return strId;
    }

    public int getIs_reward() {
        return is_reward;
    }

    public void setIs_reward(int is_reward) {
        this.is_reward = is_reward;
    }

    public float getComment_score() {
        return comment_score;
    }

    public void setComment_score(float comment_score) {
        this.comment_score = comment_score;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public long getGlanceTime() {
        return glanceTime;
    }

    public void setGlanceTime(long glanceTime) {
        this.glanceTime = glanceTime;
    }

    public String getShop_name() {
        // Side effect: copies shop_id into strId on every call, e.g. shop_id 42 gives strId "42".
        strId = String.valueOf(shop_id);
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getActivity() {
        // A null list yields a fresh empty ArrayList that is not stored, so items added to the
        // returned list are lost.
        return activity == null ? new ArrayList<>() : activity;
    }

    public void setActivity(List<String> activity) {
        this.activity = activity;
    }
}
