/*
 * Holds a list of coupon entries; each ListBean has a Parcel wrapper in this package that copies
 * its ten fields in declaration order.
 */
package com.android.yhb.client.model;

import java.util.List;

import org.parceler.Parcel;

public class CouponBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The wrapper uses these package-private fields and the implicit no-argument constructor
     * directly; distance and the four time fields are kept as Strings, and nothing here parses
     * them.
     */
    @Parcel
    public static class ListBean {
        int id;
        int coupon_id;
        int status;
        String shop_name;
        String content;
        String distance;
        String start_time;
        String end_time;
        String receipt_at;
        String expired_at;

        public int getId() {
            return id;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public int getStatus() {
            return status;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getContent() {
            return content;
        }

        public String getDistance() {
            return distance;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getReceipt_at() {
            return receipt_at;
        }

        public String getExpired_at() {
            return expired_at;
        }
    }
}
