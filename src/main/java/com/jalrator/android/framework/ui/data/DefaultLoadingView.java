/*
 * Full-area placeholder for a data list. It shows one child at a time, for the loading, error or
 * empty state, and turns taps into data retries. Each state setter records the state, then
 * displayView replaces all children with that state's view. Each view is inflated on first use and
 * then reused. The error state fills a hint text from the error's type and code, unless the view
 * implements ErrorView. Subclasses can change the three views by overriding the create methods.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.NetworkError;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * ListLoadingView接口的默认实现
 */
public class DefaultLoadingView extends RelativeLayout implements ListLoadingView, View.OnClickListener {

    private View loadingStateView;
    private View errorStateView;
    private View emptyStateView;

    private static final int STATE_LOADING = 0x1;
    private static final int STATE_ERROR = 0x2;
    private static final int STATE_EMPTY = 0x3;

    /**
     * Starts as loading, but no child is shown until one of the state setters runs.
     */
    private int state;

    public DefaultLoadingView(Context context) {
        this(context, null);
    }

    public DefaultLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        state = STATE_LOADING;
        // The container is its own click listener; onClick decides from state what a tap does.
        setOnClickListener(this);
    }

    private void displayView(View stateView) {
        // Clears every child first so at most one state view is visible; a null view leaves the
        // area empty.
        this.removeAllViews();
        if (stateView != null) {
            this.addView(stateView);
        }
    }


    protected RelativeLayout.LayoutParams createDefaultLP() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected View createLoadingView() {
        return inflate(getContext(), R.layout.default_loading_view_state_loading, null);
    }

    protected View createErrorView() {
        return inflate(getContext(), R.layout.default_loading_view_state_error, null);
    }

    protected View createEmptyView() {
        return inflate(getContext(), R.layout.default_loading_view_state_empty, null);
    }

    /**
     * The view is inflated without a parent, so the layout's own root size attributes are not
     * applied; the full-size params set here take their place.
     */
    public View getEmptyView() {
        if (null == emptyStateView) {
            emptyStateView = createEmptyView();
            emptyStateView.setLayoutParams(createDefaultLP());
        }
        return emptyStateView;
    }

    public View getErrorView() {
        if (null == errorStateView) {
            errorStateView = createErrorView();
            errorStateView.setLayoutParams(createDefaultLP());
        }
        return errorStateView;
    }


    public View getLoadingView() {
        if (null == loadingStateView) {
            loadingStateView = createLoadingView();
            loadingStateView.setLayoutParams(createDefaultLP());
        }
        return loadingStateView;
    }

    @Override
    public void setEmptyState() {
        state = STATE_EMPTY;
        View emptyView = getEmptyView();
        displayView(emptyView);
        // A custom empty view that implements EmptyView gets stopRefresh called after it is shown.
        if (emptyView instanceof EmptyView) {
            ((EmptyView) emptyView).stopRefresh();
        }
    }

    @Override
    public void setErrorState(DataMiner.DataMinerError err) {
        state = STATE_ERROR;
        View errorView = getErrorView();
        displayView(errorView);

        // A null error shows the error view without changing its text.
        if (null != err) {
            if (errorView instanceof ErrorView) {
                ((ErrorView) errorView).showError(err);
            } else {
                // The default error layout needs a TextView with id text1; without one, the cast
                // or the setText call fails.
                TextView hintText = (TextView) ViewUtil.findView(errorView,
                        android.R.id.text1);
                // A server error shows its own message when that is not blank, otherwise a retry
                // tip built from its code, for example code 500 gives "未知错误: 500". Other error
                // types map the code to text through NetworkError.
                if (err.getType() == DataMiner.DataMinerError.TYPE_SERVER) {
                    hintText.setText(StringUtil.isNotBlank(err.getMessage()) ? err.getMessage()
                            : getContext().getString(R.string.tip_error_retry, "未知错误: " + err.getCode()));
                } else {
                    hintText.setText(getContext().getString(R.string.tip_error_retry,
                            NetworkError.getErrorText(err.getCode())));
                }
            }
        }

    }

    protected boolean canPTRWhenEmpty = false;

    @Override
    public void setCanPTRWhenEmpty(boolean canPTRWhenEmpty) {
        this.canPTRWhenEmpty = canPTRWhenEmpty;
    }

    @Override
    public void setLoadingState() {
        state = STATE_LOADING;
        displayView(getLoadingView());
    }

    protected DataRetryHandler dataRetryHandler;

    @Override
    public void setRetryHandler(DataRetryHandler retryHandler) {
        dataRetryHandler = retryHandler;
    }

    @Override
    public void onClick(View v) {
        // Taps while loading are ignored; the error and empty states retry the same way.
        switch (state) {
            case STATE_LOADING:
                break;
            case STATE_ERROR:
                if (null != dataRetryHandler) {
                    // Switches to loading before the retry call, so a second tap during the retry
                    // falls into the loading case and does nothing.
                    setLoadingState();
                    dataRetryHandler.doDataRetry();
                }
                break;
            case STATE_EMPTY:
                if (null != dataRetryHandler) {
                    setLoadingState();
                    dataRetryHandler.doDataRetry();
                }
                break;
        }
    }
}
