/*
 * Fragment hosting a WebView built in code and configured by CustomSettings. newIns puts the url
 * in the arguments, and onCreateContentView creates the view and its client. initContentView then
 * loads the url into mWebView, so it relies on onCreateContentView having run. Links with the
 * maiji: scheme go to ActivityUtil.pushScheme instead of the WebView.
 */
package com.android.yhb.client.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.yhb.client.utils.ActivityUtil;
import com.android.yhb.client.utils.CustomSettings;

/**
 * In-app web page: loads the url from "extra_data", titles the host with the page title and
 * routes maiji: links to the app's own screens.
 */
public class WebFragment extends BaseFragment {
    private WebView mWebView;

    /**
     * Storing the url in the arguments lets it survive the fragment being recreated.
     */
    public static WebFragment newIns(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("extra_data", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(getActivity());
        new CustomSettings().toSetting(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself; other urls return
                // false and load in place.
                if (url.startsWith("maiji:")) {
                    ActivityUtil.pushScheme(getActivity(), url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only a BaseActivity host gets retitled, and only when the page has a non-null
                // title.
                if (getActivity() instanceof BaseActivity && view.getTitle() != null) {
                    ((BaseActivity) getActivity()).setTitleText(view.getTitle());
                }
            }
        });
        return mWebView;
    }

    @Override
    protected void initContentView() {
        mWebView.loadUrl(getArguments().getString("extra_data"));
    }

    @Override
    protected void initData() {

    }
}
