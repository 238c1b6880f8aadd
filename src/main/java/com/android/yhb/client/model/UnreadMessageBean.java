/*
 * Carries one int status behind a getter. The class never assigns it.
 */
package com.android.yhb.client.model;

public class UnreadMessageBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
