/*
 * Holds one coupon together with its shop and usage rules as plain mutable state: one getter and
 * setter per field, with no validation and no derived values. Serializable lets the whole object,
 * including its two lists, be written by Java serialization.
 */
package com.android.yhb.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and makes previously serialized instances unreadable.
 */
public class CouponInfo implements Serializable {
    /**
     * The int fields read 0 until set, so an id or count of 0 cannot be told apart from one never
     * filled in.
     */
    private int coupon_id;
    private int shop_id;
    private int total_num;
    private int shop_coupon_id;
    private int use_limit;
    /**
     * Rule, time and text fields are kept as raw strings; nothing here parses or checks their
     * format, and each is null until set.
     */
    private String desc;
    private String coupon_special_rule;
    private String start_time;
    private String end_time;
    private String weekend_use_rule;
    private String coupon_rule;
    private String shop_logo;
    private String shop_name;
    private String use_before_meal_rule;
    private String holiday_use_rule;
    private String overlay_use_rule;
    private String only_dishes_rule;
    private String daily_limit_rule;
    private String receipt_at;
    private String expired_at;
    private String business_time;
    private int user_coupon_id;
    private int coupon_status;
    private String open_time;
    private String close_time;
    private String content;
    /**
     * The lists are null until set; serializing this object needs the stored List instances to be
     * serializable themselves.
     */
    private List<String> rule_text;
    private List<String> shop_inside;

    /**
     * business_time is stored independently of open_time and close_time; setting one never updates
     * the others.
     */
    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public int getCoupon_status() {
        return coupon_status;
    }

    public void setCoupon_status(int coupon_status) {
        this.coupon_status = coupon_status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this coupon; it
     * may be null.
     */
    public List<String> getRule_text() {
        return rule_text;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes show up here.
     */
    public void setRule_text(List<String> rule_text) {
        this.rule_text = rule_text;
    }

    public int getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(int user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_special_rule() {
        return coupon_special_rule;
    }

    public void setCoupon_special_rule(String coupon_special_rule) {
        this.coupon_special_rule = coupon_special_rule;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHoliday_use_rule() {
        return holiday_use_rule;
    }

    public void setHoliday_use_rule(String holiday_use_rule) {
        this.holiday_use_rule = holiday_use_rule;
    }

    public int getUse_limit() {
        return use_limit;
    }

    public void setUse_limit(int use_limit) {
        this.use_limit = use_limit;
    }

    public String getReceipt_at() {
        return receipt_at;
    }

    public void setReceipt_at(String receipt_at) {
        this.receipt_at = receipt_at;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public String getWeekend_use_rule() {
        return weekend_use_rule;
    }

    public void setWeekend_use_rule(String weekend_use_rule) {
        this.weekend_use_rule = weekend_use_rule;
    }

    public String getOverlay_use_rule() {
        return overlay_use_rule;
    }

    public void setOverlay_use_rule(String overlay_use_rule) {
        this.overlay_use_rule = overlay_use_rule;
    }

    public String getOnly_dishes_rule() {
        return only_dishes_rule;
    }

    public void setOnly_dishes_rule(String only_dishes_rule) {
        this.only_dishes_rule = only_dishes_rule;
    }

    public String getDaily_limit_rule() {
        return daily_limit_rule;
    }

    public void setDaily_limit_rule(String daily_limit_rule) {
        this.daily_limit_rule = daily_limit_rule;
    }

    public String getUse_before_meal_rule() {
        return use_before_meal_rule;
    }

    public void setUse_before_meal_rule(String use_before_meal_rule) {
        this.use_before_meal_rule = use_before_meal_rule;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getShop_coupon_id() {
        return shop_coupon_id;
    }

    public void setShop_coupon_id(int shop_coupon_id) {
        this.shop_coupon_id = shop_coupon_id;
    }

    public String getCoupon_rule() {
        return coupon_rule;
    }

    public void setCoupon_rule(String coupon_rule) {
        this.coupon_rule = coupon_rule;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    /**
     * Like getRule_text, hands back the stored list or null, with no empty-list default.
     */
    public List<String> getShop_inside() {
        return shop_inside;
    }

    public void setShop_inside(List<String> shop_inside) {
        this.shop_inside = shop_inside;
    }
}
