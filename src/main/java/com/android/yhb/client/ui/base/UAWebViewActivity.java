/*
 * Shows a web page inside the app, using the URL from the "extra_data" intent extra. initData
 * reads the URL, and initContentView builds a WebView in code, configures it and adds it to the
 * mView frame. The client classes then keep the nav-bar title and progress bar in step with the
 * page. Links load in place, go to other apps, or, for the app's own scheme, are forwarded through
 * ActivityUtil and announced with a PUSH_SCHEME event before this screen closes. File-chooser
 * requests park a callback until it is answered.
 */
package com.android.yhb.client.ui.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.yhb.client.R;
import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.android.yhb.client.utils.ActivityUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

public class UAWebViewActivity extends BaseActivity{


    private String mLoadUrl;

    FrameLayout mView;

    ProgressBar mProgressBar;

    private WebView mWebView;
    /**
     * 上传文件
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Only one of the two callbacks is expected to be pending at a time. The single-Uri form comes
     * from openFileChooser and the array form from onShowFileChooser; each must be answered once
     * and then cleared.
     */
    public ValueCallback<Uri[]> mValueCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        enableNavBar=true;
        setContentView(R.layout.activity_web_view);

    }

    @Override
    public void initContentView() {
        super.initContentView();
        initWebView();
    }

    @Override
    public void initData() {
        super.initData();
        // initWebView only loads when mLoadUrl is non-empty, so this must have run before
        // initContentView for the page to appear.
        mLoadUrl = getIntent().getStringExtra("extra_data");
    }

    private void initWebView() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = new WebView(getApplicationContext());
        mView.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Pages reach the inner object's methods as window.HostApp, e.g. HostApp.startLogin() from
        // JavaScript.
        mWebView.addJavascriptInterface(new WebViewInJavaScriptLocalObj(), "HostApp");
        mWebView.setWebChromeClient(new AppWebViewChromeClient());
        mWebView.setWebViewClient(new AppWebViewClient());
        mWebView.setHorizontalScrollBarEnabled(false);// 水平的滚动条
        mWebView.setVerticalScrollBarEnabled(false);// 垂直的滚动条

        WebSettings settings = mWebView.getSettings();

        // Appends a space and a fixed token to the default user agent, so the server and page
        // scripts can tell this WebView apart.
        settings.setUserAgentString(settings.getUserAgentString() + " MaijiApp");
        Logger.d(settings.getUserAgentString());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        settings.setJavaScriptEnabled(true);  //启用js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setAllowFileAccess(true);//设置可以访问文件
        /**网页排列方式，设置自适应，文字影响排版*/
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(false); // 不使用内置缩放控件
        settings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);//启用或禁用应用程序缓存的api，默认值为 false
        settings.setDomStorageEnabled(true);//设置启用dom存储api。对于大多数 web开发者很友好
        settings.setGeolocationEnabled(true);//启用或禁用地理定位
        settings.setAppCacheMaxSize(Long.MAX_VALUE);//应用程序缓存api的最大 值
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);//设置插件状态。

        /**https页面不加载http内容*/
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setDatabaseEnabled(true);// 开启 database storage API 功能
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());

        if (!TextUtils.isEmpty(mLoadUrl)) {
            mWebView.loadUrl(mLoadUrl);
        }
    }

    /**
     * Steps back through the page history first, and only closes the activity when there is
     * nothing left to go back to. With a null WebView the key press does nothing. onBackPressed
     * does not call super, so the back key is handled here alone.
     */
    private void backWebview(WebView webView) {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        backWebview(mWebView);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused after the activity and resumed before it, in mirrored order.
        mWebView.onPause();// 当加载当前view失去焦点时暂停 WebView
    }


    @Override
    protected void onResume() {
        mWebView.onResume();
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if(mView!=null){
            // The WebView is detached from its parent before destroy. Both fields are nulled, so
            // null checks such as backWebview's skip the destroyed view, and a second onDestroy
            // does nothing.
            mView.removeAllViews();
            if (mWebView != null) {
                mWebView.clearHistory();
                mWebView.stopLoading();
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
            mView=null;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }


    // =========================================================================
    // 通过图库
    // =========================================================================
    private void uploadImgFromSysPhotos(List<Uri> select) {

        // Hands a gallery selection to whichever callback is pending, preferring the single-Uri
        // form. Only the first Uri is passed on, so a non-null list must hold at least one item;
        // null reports a cancelled choice. The callback is cleared afterwards so the next chooser
        // request can start.
        if (mUploadMessage != null) {
            if (select != null) {
                mUploadMessage.onReceiveValue(select.get(0));
            } else {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;
        } else if (mValueCallback != null) {
            if (select != null) {
                Uri[] uris = new Uri[1];
                uris[0] = select.get(0);
                mValueCallback.onReceiveValue(uris);
            } else {
                mValueCallback.onReceiveValue(null);
            }
            mValueCallback = null;
        }
    }


    public void showDialogPhoto(final int type) {
    }

    final void closeFileChooser() {
        // Answers the pending callback with null, meaning no file was chosen. Because of the
        // else-if, only one callback is cleared per call; with none pending, the call does
        // nothing.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);//这里如果不给mUploadMessage赋null，你选了文件没法继续点击
            mUploadMessage = null;
        } else if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);//同上
            mValueCallback = null;
        }
    }

    /**
     * Cancel and dismiss can both fire for the same dialog. The second closeFileChooser call finds
     * the callbacks already cleared and does nothing.
     */
    private class FileChooserCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            closeFileChooser();
        }
    }

    private class FileChooserDismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialog) {
            closeFileChooser();
        }
    }


    private class WebViewInJavaScriptLocalObj {
        @JavascriptInterface
        public void startLogin() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UAWebViewActivity.this, "开启登录界面", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @JavascriptInterface
        public void startWeiXin (final String s) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(UAWebViewActivity.this, "调用微信支付：" + s, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    private class AppWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.d("AppWebViewClient", url);
            if (view != null) {
                try {
                    // There are three routes. Schemes other than http, https and the app scheme go
                    // to another app via ACTION_VIEW, e.g. tel:123 opens a dialer. The app scheme
                    // is forwarded and closes this screen. Web URLs load in this same view. If no
                    // app can handle the intent, or url is null, the exception is swallowed and
                    // the link is ignored.
                    if (!url.startsWith("http:") && !url.startsWith("https:")&&!url.startsWith("maiji:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }

                if(url.startsWith("maiji:")){
                    ActivityUtil.pushScheme(UAWebViewActivity.this,url);
                    // The event carries no content, and the QR scanner's subscriber just finishes
                    // on it, so a scan screen that opened this page closes too.
                    RxBus.getInstance().send(Events.PUSH_SCHEME, null);

                    finish();
                    return true;
                }


                view.loadUrl(url);
            }
            // Always returning true keeps the WebView from loading the URL itself; loads happen
            // only through the explicit loadUrl above.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (view != null) {
                String title = view.getTitle();
                // Placeholder titles are blanked. A null title, or one containing about:blank,
                // text/html or the not-found text, gives an empty title, e.g. "about:blank"
                // becomes "". onReceivedTitle applies the same filter as soon as a title arrives.
                if (title == null || title.contains("about:blank") || title.contains("text/html") || title.contains("找不到网页")) {
                    setTitleText("");
                } else {
                    setTitleText(title);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        }

    }

    private class AppWebViewChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String newTitle) {
            super.onReceivedTitle(view, newTitle);
            if (newTitle.contains("about:blank") || newTitle.contains("text/html") || newTitle.contains("找不到网页")) {
                setTitleText("");
            } else {
                setTitleText(newTitle);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            mProgressBar.setProgress(newProgress);
            // The bar shows the exact percentage while loading, e.g. 45 keeps it visible at 45,
            // and it hides once 100 is reported. A later load makes it visible again.
            if (newProgress == 100) {
                //加载完成
                mProgressBar.setVisibility(View.GONE);
            } else {
                //加载中
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 文件选择
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The accept type comes from the intent the platform would build for these parameters.
            // The callback is stored before the dialog so that it can be answered later.
            String acceptType = fileChooserParams.createIntent().getType();
            mValueCallback = filePathCallback;
            goToPhotos(acceptType);
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            goToPhotos(acceptType);
        }

        private void goToPhotos(String acceptType) {
            int type = 0;
            if (acceptType.contains("image")) {
                type = 1;
            } else if (acceptType.contains("video")) {
                type = 2;
            }

            showDialogPhoto(type);
        }

        /**
         * The dialog cannot be cancelled, so the callback is answered by exactly one of the two
         * buttons.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Asks each time; the answer holds for this page only.
            new AlertDialog.Builder(UAWebViewActivity.this)
                    .setMessage(origin + " 请求获取您的位置")
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
