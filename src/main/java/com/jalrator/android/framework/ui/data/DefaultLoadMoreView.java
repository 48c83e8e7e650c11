/*
 * Footer for a data list that shows a progress bar and a label in one of three states: loading,
 * load error with tap-to-retry, or everything loaded. It also acts as a pull-to-refresh UI handler
 * whose progress bar tracks the pull distance. The LoadMoreView methods swap the label text and
 * the click listener. Only onError installs a listener, which switches back to loading and calls
 * the handler set through setOnLoadMoreRetryHandler. The refresh callbacks share the refreshing
 * and refreshCompleted flags, and onUIReset clears both.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrator.android.framework.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 默认底部加载更多
 * <p/>
 * 样式为: 正在加载/加载失败/已经全部加载完毕,点击重试
 */
public class DefaultLoadMoreView extends LinearLayout implements LoadMoreView, PtrUIHandler {

    private ProgressBar progressBar;
    private TextView label;
    /**
     * Read only when showLoading, onError or onEnd runs, so changing a text through a setter does
     * not update a label already on screen.
     */
    private CharSequence loadingText, errorText, endText;


    public DefaultLoadMoreView(Context context) {
        this(context, null);
    }

    public DefaultLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        loadingText = getResources().getText(R.string.list_more_loading);
        errorText = getResources().getText(R.string.list_more_error);
        endText = getResources().getText(R.string.list_more_end);

        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout. The two lookups below need the layout to use the platform ids progress and
        // text1.
        LayoutInflater.from(context).inflate(R.layout.default_load_more_view, this);
        progressBar = (ProgressBar) findViewById(android.R.id.progress);
        label = (TextView) findViewById(android.R.id.text1);
    }

    /**
     * refreshing is set by onUIRefreshBegin and cleared by completion or reset. refreshCompleted
     * stays true from completion until onUIReset, so position updates resume while the view
     * scrolls back.
     */
    boolean refreshing, refreshCompleted;

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Progress follows the indicator unless onUIRefreshBegin ran with no later onUIRefreshComplete or onUIReset. Multiplying
        // before the integer division keeps the percent: 30 and 120 give 25, not 0.
        if (!refreshing || refreshCompleted) {
            progressBar.setProgress(100 * ptrIndicator.getCurrentPosY() / ptrIndicator.getOffsetToRefresh());
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progressBar.setProgress(0);
    }


    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Shows a full bar when the refresh starts; onUIPositionChange then leaves it untouched
        // until the refresh completes.
        progressBar.setProgress(100);
        progressBar.clearAnimation();
        refreshing = true;
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame, boolean isUnderTouch) {
        refreshing = false;
        refreshCompleted = true;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        progressBar.setProgress(0);
        progressBar.clearAnimation();
        refreshing = false;
        refreshCompleted = false;
    }

    /**
     * 显示正在加载
     */
    @Override
    public void showLoading() {
        // Drops any retry listener left over from onError, so taps while loading do nothing.
        setOnClickListener(null);
        progressBar.setVisibility(VISIBLE);
        label.setText(loadingText);
    }

    /**
     * 到底显示,不再加载
     */
    @Override
    public void onEnd() {
        setOnClickListener(null);
        // Removing the listener does not undo the clickable flag that onError's listener turned
        // on, so it is cleared here.
        setClickable(false);
        progressBar.setVisibility(GONE);
        label.setText(endText);
    }

    /**
     * 显示加载出错,并提供重试
     */
    @Override
    public void onError() {
        // Makes the whole footer tappable. A tap switches to loading first and then asks for a
        // retry; with no handler set, the footer just stays in loading.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showLoading also removes this listener, so further taps are ignored until the
                // next onError.
                showLoading();

                if (retryHandler != null) {
                    retryHandler.doDataRetry();
                }
            }
        });
        progressBar.setVisibility(GONE);
        label.setText(errorText);
    }


    /**
     * 设置全部完成文字
     */
    public void setEndText(CharSequence text) {
        endText = text;
    }

    /**
     * 设置错误文字
     */
    public void setErrorText(CharSequence text) {
        errorText = text;
    }

    /**
     * 设置正在加载文字
     */
    public void setLoadingText(CharSequence text) {
        loadingText = text;
    }

    /**
     * May stay null, in which case a retry tap only switches the footer to loading.
     */
    private DataRetryHandler retryHandler;

    @Override
    public void setOnLoadMoreRetryHandler(DataRetryHandler handler) {
        retryHandler = handler;
    }
}
