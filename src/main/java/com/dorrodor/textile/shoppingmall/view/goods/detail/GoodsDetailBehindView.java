/*
 * Page that renders a product's goods_body HTML in the com.tencent.smtt WebView. The constructor
 * inflates the layout, binds the webView with ButterKnife and sets it up through WebViewUtil
 * before any bind call. The Page callbacks take no action.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetail;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.textile.common.tools.WebViewUtil;

public class GoodsDetailBehindView extends LinearLayout implements Bindable<GoodsDetail> ,Page{

    @BindView(R.id.webView)
    WebView webView;

    public GoodsDetailBehindView(Context context) {
        this(context, null);
    }

    public GoodsDetailBehindView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        inflate(context, R.layout.view_goods_detail_behind, this);
        // Binding has to come before initWebView, since webView is null until then.
        ButterKnife.bind(this);

        WebViewUtil.initWebView(webView);
    }


    @Override
    public void bind(GoodsDetail data) {
        // goods_body is loaded as an HTML string rather than as a URL; relative references resolve
        // against the placeholder base URL.
        webView.loadDataWithBaseURL("fake://not/needed", data.goods_body, "text/html", "utf-8", "");
    }


    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }
}
