/*
 * Read-only shop logo, shop name and code strings; with no setters they stay null unless filled
 * from input.
 */
package com.android.yhb.client.model;

public class CouponUseInfo {
    private String shop_logo;
    private String shop_name;
    private String code;

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getCode() {
        return code;
    }
}
