/*
 * Applies AgentWeb's default WebView settings, then appends a fixed app token, preceded by a
 * space, to the existing user agent string and returns itself.
 */
package com.android.yhb.client.utils;

import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.IAgentWebSettings;

public class CustomSettings extends AgentWebSettingsImpl {

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        super.toSetting(webView);
        Log.d("CustomSettings", "CustomSettings");
        getWebSettings().setUserAgentString(getWebSettings().getUserAgentString().concat(" MaijiApp"));
        return this;
    }
}
