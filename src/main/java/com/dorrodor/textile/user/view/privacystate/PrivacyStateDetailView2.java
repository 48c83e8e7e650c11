/*
 * Wraps one full-size WebView from the com.tencent.smtt SDK. The view prepares it through
 * WebViewUtil when built and loads whatever url startLoad is given. When the view leaves the
 * window, it hands the WebView back to WebViewUtil to be destroyed.
 */
package com.dorrodor.textile.user.view.privacystate;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;
import com.jalrator.textile.common.tools.WebViewUtil;

/**
 * Shows the agreement or privacy page by its url in a WebView.
 */
public class PrivacyStateDetailView2 extends FrameLayout {
    private WebView webView;

    public PrivacyStateDetailView2(Context context) {
        super(context);
        webView = new WebView(context);
        WebViewUtil.initWebView(webView);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startLoad(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The superclass detach runs first, and only then is the WebView released.
        WebViewUtil.destroyWebView(webView);
    }
}
