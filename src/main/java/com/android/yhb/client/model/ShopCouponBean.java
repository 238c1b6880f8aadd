/*
 * The outer class holds no fields; only the nested ListBean carries a shop_coupon_id.
 */
package com.android.yhb.client.model;

public class ShopCouponBean {
    public static class ListBean {
        private int shop_coupon_id;

        public int getShop_coupon_id() {
            return shop_coupon_id;
        }
    }
}
