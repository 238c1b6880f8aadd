/*
 * Holds a list of reward entries; each ListBean has a Parcel wrapper in this package that copies
 * its fields in declaration order.
 */
package com.android.yhb.client.model;

import java.util.List;

import org.parceler.Parcel;

public class ActivityRewardBean {
    /**
     * Stays null until filled from input, since there is no setter.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The wrapper in this package assigns these package-private fields directly and its read()
     * calls the implicit no-argument constructor; making the fields private, or adding only a
     * constructor with parameters, would break it.
     */
    @Parcel
    public static class ListBean {
        int id;
        int status;
        int total_num;
        int complete_num;
        int get_num;
        String title;
        String present_content;
        String reward_content;
        String end_time;
        String shop_logo;

        public int getId() {
            return id;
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

        public int getGet_num() {
            return get_num;
        }

        public String getTitle() {
            return title;
        }

        public String getPresent_content() {
            return present_content;
        }

        public String getReward_content() {
            return reward_content;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getShop_logo() {
            return shop_logo;
        }
    }
}
