// Stand-in for AgentWeb (not served): the WebViewClient type its builder takes; the platform one does the work.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
