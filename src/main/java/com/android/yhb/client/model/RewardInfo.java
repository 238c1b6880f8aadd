/*
 * Read-only reward details: text fields, shop data, a status, two counts and shop_coupon_id.
 */
package com.android.yhb.client.model;

public class RewardInfo {
    private String title;
    private String present_content;
    private String reward_content;
    private String shop_name;
    private String shop_logo;
    private String shop_content;
    private int status;
    /**
     * Nothing here relates total_num and complete_num; a caller forming a ratio must guard against
     * a total_num of 0, and in int arithmetic 3 / 5 gives 0, so convert before dividing.
     */
    private int total_num;
    private int complete_num;
    private int shop_coupon_id;

    public String getTitle() {
        return title;
    }

    public String getPresent_content() {
        return present_content;
    }

    public String getReward_content() {
        return reward_content;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_content() {
        return shop_content;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getComplete_num() {
        return complete_num;
    }

    public int getShop_coupon_id() {
        return shop_coupon_id;
    }
}
