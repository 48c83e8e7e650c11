/*
 * Supplies the two custom screens that the DefaultLoadingView base shows when data is empty or
 * fails to load. It does this by overriding the base's view factories. Both screens are built with
 * the same default layout params from createDefaultLP. The empty screen is a pull-to-refresh
 * container showing a fixed message and image, and a pull on it can trigger a data retry. The
 * error screen shows a fixed image and picks its message from the error's type and code. The three
 * constructor arguments are stored once and applied each time a view is created.
 */
package com.jalrator.textile.common.loadingview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.NetworkError;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.data.EmptyView;
import com.jalrator.android.framework.ui.data.ErrorView;
import com.jalrator.android.framework.ui.data.PTRConfig;
import com.jalrator.android.framework.ui.data.PTRContainer;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ZLoadingView extends DefaultLoadingView {
    private CharSequence emptyMsg;
    private int emptyImage;
    private int errorImage;

    public ZLoadingView(Context context, CharSequence emptyMsg, int emptyImage, int errorImage) {
        super(context);
        this.emptyMsg = emptyMsg;
        this.emptyImage = emptyImage;
        this.errorImage = errorImage;
    }


    @Override
    protected View createEmptyView() {
        // The message and image come from the values given to the constructor, so every empty view
        // this loader creates looks the same.
        final ZEmptyView ev = new ZEmptyView(getContext());
        ev.messageText.setText(emptyMsg);
        ev.image.setImageResource(emptyImage);
        ev.setLayoutParams(createDefaultLP());
        return ev;
    }

    @Override
    protected View createErrorView() {
        ZErrorView ev = new ZErrorView(getContext());
        ev.image.setImageResource(errorImage);
        ev.setLayoutParams(createDefaultLP());
        return ev;
    }

    /**
     * Unlike ZErrorView this class is not static, so its refresh handler can read members such as
     * canPTRWhenEmpty and dataRetryHandler through the enclosing loading view.
     */
    private class ZEmptyView extends PTRContainer implements EmptyView {
        TextView messageText;
        ImageView image;

        public ZEmptyView(Context context) {
            super(context);
            PTRConfig.apply(ZEmptyView.this);
            setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // When this returns false the pull gesture never starts a refresh, so an empty
                    // list stays static.
                    return canPTRWhenEmpty;
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // With no retry handler set, the pull starts a refresh that nothing answers
                    // until stopRefresh is called.
                    if (dataRetryHandler != null) {
                        dataRetryHandler.doDataRetry();
                    }
                }
            });
            // Inflated without a parent, then added with MATCH_PARENT in both directions so the
            // content fills the pull container.
            View contentView = ViewGroup.inflate(getContext(), R.layout.z_loading_view_empty, null);
            messageText = (TextView) ViewUtil.findView(contentView, android.R.id.title);
            image = (ImageView) ViewUtil.findView(contentView, android.R.id.icon);
            addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Called by hand because this container is built in code rather than inflated from
            // XML, so Android never runs this callback on its own.
            onFinishInflate();
        }

        @Override
        public void stopRefresh() {
            // Ends the pull-to-refresh animation started by onRefreshBegin.
            refreshComplete();
        }
    }

    private static class ZErrorView extends RelativeLayout implements ErrorView {

        TextView messageText;
        ImageView image;


        public ZErrorView(Context context) {
            super(context);

            // Inflates straight into this layout, so the children found below are already
            // attached.
            inflate(context, R.layout.z_loading_view_error, this);
            messageText = (TextView) ViewUtil.findView(this, android.R.id.text1);
            image = (ImageView) ViewUtil.findView(this, android.R.id.icon);
        }

        @Override
        public void showError(DataMiner.DataMinerError error) {
            // Server errors show the server's own text, or a fixed prefix plus the code when that
            // text is empty. For example, an empty message with code 500 shows the prefix followed
            // by 500. Every other type is turned into text by NetworkError from the code alone.
            if (error.getErrorType() == DataMiner.DataMinerError.TYPE_SERVER) {
                String errMsg;
                if (StringUtil.isNotEmpty(error.getErrorMessage())) {
                    errMsg = error.getErrorMessage();
                } else {
                    errMsg = "未知错误: " + error.getErrorCode();
                }
                messageText.setText(errMsg);
            } else {
                messageText.setText(NetworkError.getMessageForCode(error.getErrorCode()));
            }
        }
    }
}
