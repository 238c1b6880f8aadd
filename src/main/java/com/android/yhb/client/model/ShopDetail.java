/*
 * Shop details that implement Serializable so the whole object can travel in an Intent extra; all
 * values are exposed only through getters.
 */
package com.android.yhb.client.model;

import java.io.Serializable;
import java.util.List;

public class ShopDetail implements Serializable {
    private String shop_logo;
    private String shop_name;
    private String business_time;
    private String address;
    private String distance_text;
    private String kf_mobile;
    private String content;
    /**
     * Coordinates are Strings, so map or distance code must parse them;
     * Double.parseDouble("30.25") gives 30.25, but it throws on a null or non-numeric value.
     */
    private String lat;
    private String lng;
    private String comment_score;
    /**
     * Java serialization of ShopDetail fails unless the List instance held here is itself
     * serializable; its Strings always are.
     */
    private List<String> shop_inside;
    private int status;
    private int seat_num;
    private int room_num;

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance_text() {
        return distance_text;
    }

    public String getKf_mobile() {
        return kf_mobile;
    }

    public String getContent() {
        return content;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getComment_score() {
        return comment_score;
    }

    public List<String> getShop_inside() {
        return shop_inside;
    }

    public int getStatus() {
        return status;
    }

    public int getSeat_num() {
        return seat_num;
    }

    public int getRoom_num() {
        return room_num;
    }
}
