package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view (X5 WebView) with its common set-up and a simple scroll callback.
 */
public class CommonWevView extends WebView {

    private OnScrollChangeAdapter onScrollChangeListener;

    public CommonWevView(Context context) {
        super(context);
    }

    public CommonWevView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonWevView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Settings every page needs: JavaScript, DOM storage, UTF-8 text, and no file access from
     * file URLs.
     */
    public void setup() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    public void setOnScrollChangeListener(OnScrollChangeAdapter onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Scroll callback of the page: left and top now, and before.
     */
    public static class OnScrollChangeAdapter {
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
        }
    }
}
