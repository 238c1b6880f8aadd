/*
 * Holds one src string behind a getter. The class never assigns it.
 */
package com.android.yhb.client.model;

public class UrlBean {
    private String src;

    public String getSrc() {
        return src;
    }
}
