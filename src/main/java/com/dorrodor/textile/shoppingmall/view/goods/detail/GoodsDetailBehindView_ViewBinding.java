package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binder for GoodsDetailBehindView (the ButterKnife output for its @BindView/@OnClick members): fills the
 * fields from the view tree and attaches the clicks; unbind() clears them.
 */
public class GoodsDetailBehindView_ViewBinding implements Unbinder {
    private GoodsDetailBehindView target;

    public GoodsDetailBehindView_ViewBinding(final GoodsDetailBehindView target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        GoodsDetailBehindView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
    }
}
