package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.util.ViewUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 包含ptr-header, ptr-footer
 */
public class PTRContainer extends PtrFrameLayout {

    public PTRContainer(Context context) {
        super(context);
        initView();
    }

    public PTRContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PTRContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    DefaultLoadMoreView moreView;
    MyPtrHeader header;

    /**
     * Runs from every constructor so each path gets the header and footer.
     */
    private void initView() {
        this.disableWhenHorizontalMove(true);

        // header view
        header = new MyPtrHeader(getContext());
        // Each view is both added and registered as a UI handler, so its onUI... methods are
        // called by the frame.
        setHeaderView(header);
        addPtrUIHandler(header);

        // footer view
        moreView = new DefaultLoadMoreView(getContext());
        setFooterView(moreView);
        addPtrUIHandler(moreView);

    }


    public DefaultLoadMoreView getPtrFooter() {
        return moreView;
    }

    public MyPtrHeader getPtrHeader() {
        return header;
    }


    /**
     * 下拉刷新头部,显示圆形进度
     */
    static class MyPtrHeader extends RelativeLayout implements PtrUIHandler {
        boolean refreshing, refreshCompleted;
        CircleProgress progressView;

        public MyPtrHeader(Context context) {
            super(context);
            // The layout must hold a CircleProgress with R.id.progress_bar.
            RelativeLayout.inflate(context, R.layout.my_ptr_header, this);
            progressView = (CircleProgress) ViewUtil.findView(this, R.id.progress_bar);
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
            // Same flag rule as DefaultLoadMoreView: progress tracks the indicator unless onUIRefreshBegin ran
            // with no later onUIRefreshComplete or onUIReset. Integer math, so 30 and 120 give 25.
            if (!refreshing || refreshCompleted) {
                progressView.setProgress(100 * ptrIndicator.getCurrentPosY() / ptrIndicator.getOffsetToRefresh());
            }
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            progressView.setProgress(0);
        }


        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            // Fills the circle and keeps it spinning until onUIReset stops it and resets it to 0.
            progressView.setProgress(100);
            progressView.startSpinning();
            refreshing = true;
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame, boolean isUnderTouch) {
            refreshing = false;
            refreshCompleted = true;
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            progressView.setProgress(0);
            progressView.stopSpinning();
            refreshing = false;
            refreshCompleted = false;
        }
    }

}
