/*
 * Collects request values in one object; a request sets only the fields it needs. The class has
 * setters and no getters, so no Java code here reads the values back. Numeric fields are boxed
 * Integers, so an unset number differs from zero: null is left out, while 0 is sent.
 */
package com.android.yhb.client.model;

/**
 * One request body for every endpoint. Fields stay null until set, and Gson leaves null fields out.
 */
public class Params {
    private String mobile;
    private String password;
    private String code;
    private String source;
    private String wechat_token;
    /**
     * Under default naming the field name is the key emitted, so the spelling comfirm_password is
     * what the request carries, and renaming the field would change that key.
     */
    private String comfirm_password;
    private String device_token;
    /**
     * Coordinates are Strings here while CurrentLocation keeps doubles, so callers convert;
     * String.valueOf(30.25) gives "30.25".
     */
    private String lat;
    private String lng;
    private String city;
    private String name;
    /**
     * Passed through as given; no trimming or length check happens here.
     */
    private String key_word;
    private String table_code;
    private String template_tag;
    private String client_description;
    private String contact_name;
    private String contact_mobile;
    private String description;
    /**
     * Integer rather than int so an untouched field stays null instead of defaulting to 0, which
     * would then appear in every body.
     */
    private Integer device_type;
    private Integer type;
    private Integer status;
    private Integer page;
    private Integer page_size;
    private Integer shop_id;
    private Integer category_id;
    private Integer sort_type;
    private Integer distance;
    private Integer activity_type;
    private Integer order_type;
    private Integer tag;
    private Integer shop_coupon_id;
    private Integer id;
    private Integer coupon_id;
    private Integer attitude;
    private Integer whole;
    private Integer coincidence;
    private Integer user_reward_id;
    private Integer shop_reward_id;

    /**
     * String setters accept null, which returns the field to its unset state.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setWechat_token(String wechat_token) {
        this.wechat_token = wechat_token;
    }

    public void setComfirm_password(String comfirm_password) {
        this.comfirm_password = comfirm_password;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public void setTable_code(String table_code) {
        this.table_code = table_code;
    }

    public void setTemplate_tag(String template_tag) {
        this.template_tag = template_tag;
    }

    public void setClient_description(String client_description) {
        this.client_description = client_description;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Takes a primitive and autoboxes it, so setDevice_type(0) stores Integer 0 and that 0 is
     * sent; no int setter can put a field back to null, so a fresh Params is needed to drop a
     * value.
     */
    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Example: setPage(2) then setPage_size(10) put page 2 and page_size 10 into the body; nothing
     * here checks that either is positive.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setShop_coupon_id(int shop_coupon_id) {
        this.shop_coupon_id = shop_coupon_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public void setWhole(int whole) {
        this.whole = whole;
    }

    public void setCoincidence(int coincidence) {
        this.coincidence = coincidence;
    }

    public void setUser_reward_id(int user_reward_id) {
        this.user_reward_id = user_reward_id;
    }

    public void setShop_reward_id(int shop_reward_id) {
        this.shop_reward_id = shop_reward_id;
    }
}
