/*
 * Shows a web page inside the bound web container through AgentWeb. onCreateContentView inflates
 * fragment_agreement. initContentView then builds the AgentWeb with the two client fields, a
 * primary-colour progress indicator and strict security checks, and starts loading. newIns is the
 * factory that packs one string into the fragment's arguments.
 */
package com.android.yhb.client.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.android.yhb.client.R;
import com.android.yhb.client.ui.base.BaseFragment;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class AgreementFragment extends BaseFragment {

    private AgentWeb mAgentWeb;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agreement, container, false);
    }

    /**
     * Package-private so the generated binder can assign it; null before binding and again after
     * unbind.
     */
    LinearLayout web;

    @Override
    protected void initContentView() {
        // This must run in initContentView because web has to be bound already. The layout params
        // are MATCH_PARENT for width and height, so the page fills the container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go("https://www.baidu.com");

    }


    /**
     * Both client fields are instance initializers, so they are set when the fragment is
     * constructed, before initContentView hands them to the builder. Progress updates go to the
     * superclass unchanged.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };


    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Load errors are left to the superclass handling.
            super.onReceivedError(view, request, error);
        }
    };

    @Override
    protected void initData() {

    }

    /**
     * Stores uid under the key extra_data in a new arguments Bundle; a null uid is stored as null.
     * The class keeps its implicit no-arg constructor, which the system uses when it recreates the
     * fragment with these arguments.
     */
    public static AgreementFragment newIns(String uid) {
        AgreementFragment fragment = new AgreementFragment();
        Bundle args = new Bundle();
        args.putString("extra_data", uid);
        fragment.setArguments(args);
        return fragment;
    }
}
