package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;

import com.jalrator.textile.common.loadingview.ZLoadingView;

/**
 * Loading view of the smart-match list: the common empty/error states with the smart-match
 * message and pictures.
 */
public class SmartMatchLoadingView extends ZLoadingView {

    public SmartMatchLoadingView(Context context, CharSequence emptyMsg, int emptyImage, int errorImage) {
        super(context, emptyMsg, emptyImage, errorImage);
    }
}
