/*
 * Read-only mobile and code_url strings, exposed only through getters.
 */
package com.android.yhb.client.model;

public class CustomerServiceInfo {
    private String mobile;
    private String code_url;

    public String getMobile() {
        return mobile;
    }

    public String getCode_url() {
        return code_url;
    }
}
