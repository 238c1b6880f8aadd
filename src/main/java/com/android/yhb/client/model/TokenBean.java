/*
 * Holds four strings behind getters only. Nothing in the class assigns them, so they stay null
 * unless something fills them by reflection.
 */
package com.android.yhb.client.model;

public class TokenBean {
    private String token;
    private String wechat_token;
    private String mobile;
    private String wx_unionid;

    public String getToken() {
        return token;
    }

    public String getWechat_token() {
        return wechat_token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWx_unionid() {
        return wx_unionid;
    }
}
