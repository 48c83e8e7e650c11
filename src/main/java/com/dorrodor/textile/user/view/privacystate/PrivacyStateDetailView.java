/*
 * Shows a privacy article as HTML in a com.tencent.smtt WebView by overriding SimpleDataView
 * hooks. createDataMiner fetches the detail through PrivacyStateMiners, and createView supplies an
 * empty FrameLayout. bindView fills that layout with a fresh WebView that loads the model's
 * article_content. The current WebView is kept in webView so it can be destroyed on the next bind
 * and when the view leaves the window.
 */
package com.dorrodor.textile.user.view.privacystate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;
import com.dorrodor.textile.user.model.PrivacyStateDetailModel;
import com.dorrodor.textile.user.service.PrivacyStateMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.textile.common.tools.WebViewUtil;

public class PrivacyStateDetailView extends SimpleDataView<PrivacyStateDetailModel> {
    public PrivacyStateDetailView(Context context) {
        super(context);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.getMiner(PrivacyStateMiners.class).getPrivacyStateDetail(observer);
    }

    @Override
    protected View createView(Context context) {
        return new FrameLayout(context);
    }

    /**
     * Null until the first bindView, then holds the WebView currently shown.
     */
    WebView webView = null;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            WebViewUtil.destroyWebView(webView);
        }
    }

    @Override
    protected void bindView(View view, PrivacyStateDetailModel model) {
        // A WebView from an earlier bind is detached and destroyed before a new one is created, so
        // repeated binds keep one live instance.
        if (webView!=null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeAllViews();
            WebViewUtil.destroyWebView(webView);
        }
        webView = new WebView(getContext());
        WebViewUtil.initWebView(webView);
        // The article string is loaded as UTF-8 text/html against a placeholder base URL, with an
        // empty history URL.
        webView.loadDataWithBaseURL("fake://not/needed", model.getArticle_content(), "text/html", "utf-8", "");
        ViewGroup viewGroup = (ViewGroup) view;
        // view is the FrameLayout from createView; clearing it first leaves the new WebView as its
        // only child.
        viewGroup.removeAllViews();
        viewGroup.addView(webView);
    }
}
