/*
 * Shows pull-to-refresh around a single data-loading child view, taking the content view, loading
 * view, data source and binding from the subclass. InternalDataView forwards each creation and
 * binding hook back to this class's abstract and overridable methods. The DataMiner observer is
 * wrapped so the refresh header is closed on the UI thread after every success or error. Pulling
 * is allowed only when refresh is enabled and a load has succeeded since the last startLoad. The
 * pulled content must also be able to move down. Each public load or refresh call is delegated to
 * the inner view.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.TaskUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 包含PullToRefresh的DataView
 */
public abstract class PTRDataView<T> extends PTRContainer {
    /**
     * Inner view that owns the data lifecycle; created in the constructor after the PTR handler is
     * set, so it is non-null for every public call.
     */
    private InternalDataView internalDataView;
    private OnRefreshListener onRefreshListener;
    private boolean refreshEnable = true;
    /**
     * False until the first successful load, so a pull cannot start refreshing an empty view;
     * startLoad sets it back to false and errors leave it unchanged.
     */
    private boolean canPTR = false;

    public PTRDataView(Context context) {
        this(context, null);
    }

    /**
     * Decorates the observer the inner view hands to createDataMiner, adding header completion and
     * the canPTR update before forwarding.
     */
    private class ObserverWrapper implements DataMiner.DataMinerObserver {
        DataMiner.DataMinerObserver observer;

        public ObserverWrapper(DataMiner.DataMinerObserver observer) {
            this.observer = observer;
        }

        private void postRefreshComplete() {
            // Observer callbacks may arrive off the UI thread, so refreshComplete is posted to it.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshComplete();
                }
            });
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            // The header is closed on failure too, otherwise the pull indicator would stay open;
            // the observer's return value is passed through unchanged.
            postRefreshComplete();
            return observer.onDataError(dataMiner, error);
        }

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            postRefreshComplete();
            // Set before forwarding, so from the first success on a later pull is accepted.
            canPTR = true;
            observer.onDataSuccess(dataMiner);
        }
    }

    private class InternalDataView extends SimpleDataView<T> {
        public InternalDataView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected View createView(Context context) {
            return PTRDataView.this.createView(context);
        }

        @Override
        protected LoadingView createLoadingView(Context context) {
            return PTRDataView.this.createLoadingView(context);
        }

        @Override
        protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
            return PTRDataView.this.createDataMiner(new ObserverWrapper(observer));
        }

        @Override
        protected T getDataFromMiner(DataMiner miner) {
            return PTRDataView.this.getDataFromMiner(miner);
        }

        @Override
        protected void bindView(View contentView, T data) {
            PTRDataView.this.bindView(contentView, data);
        }
    }

    public PTRDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 应用PTRConfig配置
        PTRConfig.apply(this);
        // Decides per gesture whether a pull starts a refresh, checking the two flags first and
        // then whether the scrollable content is at its top.
        setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                boolean canDoRefresh = false;
                if (!refreshEnable) {
                    return false;
                }

                if (!canPTR) {
                    return false;
                }
                // When getScrollableContent returns null, canDoRefresh stays false and the pull is
                // refused.
                View scrollableContent = getScrollableContent(content);
                if (scrollableContent != null) {
                    canDoRefresh = PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollableContent, header);
                }
                return canDoRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (onRefreshListener != null) {
                    // The listener receives the inner view and is notified before the reload
                    // starts.
                    onRefreshListener.onPullDownToRefresh(internalDataView);
                }
                internalDataView.refresh();
            }
        });
        internalDataView = new InternalDataView(context, null);
        addView(internalDataView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        onFinishInflate();
    }

    /**
     * 创建加载视图
     */
    protected LoadingView createLoadingView(Context context) {
        // Lazily fills SimpleDataView's static provider on first use; later calls reuse it.
        if (SimpleDataView.sLoadingViewProvider == null) {
            SimpleDataView.sLoadingViewProvider = SimpleDataView.createDefaultLoadingViewProvider();
        }
        return SimpleDataView.sLoadingViewProvider.create(context);
    }

    /**
     * 子类创建 DataMiner
     */
    protected abstract DataMiner createDataMiner(DataMiner.DataMinerObserver observer);

    /**
     * 子类从 miner 中 提取数据. 如果结果是 {@link BaseDataEntity}, 则返回其 responseData, 否则 返回 miner.getData()
     */
    @SuppressWarnings("unchecked")
    protected T getDataFromMiner(DataMiner miner) {
        // getData is called up to twice, so the value it returns must not change between the type
        // test and the cast.
        if (miner.getData() instanceof BaseDataEntity) {
            return (T) ((BaseDataEntity) miner.getData()).getResponseData();
        } else {
            return (T) miner.getData();
        }
    }

    /**
     * 创建内容 View
     */
    protected abstract View createView(Context context);

    /**
     * 用 data 给 view绑定数据.
     */
    protected abstract void bindView(View contentView, T data);

    /**
     * 开始加载数据
     */
    public void startLoad() {
        // Clears the pull gate so no pull refresh can overlap the initial load until it succeeds.
        canPTR = false;
        internalDataView.startLoad();
    }

    /**
     * {@link #refresh()} 的加载信息 是 由调用者指定.
     */
    public void refreshWithLoadingMessage(String msg) {
        internalDataView.refreshWithLoadingMessage(msg);
    }

    public void refreshWithLoadingMessage() {
        internalDataView.refreshWithLoadingMessage();
    }

    /**
     * 刷新 DataView
     */
    public void refresh() {
        internalDataView.refresh();
    }

    /**
     * 清除并重新加载
     */
    public void cleanAndReload() {
        internalDataView.cleanAndReload();
    }

    /**
     * 清除数据
     */
    public void clean() {
        internalDataView.clean();
    }

    public T getData() {
        return internalDataView.getData();
    }


    /**
     * 设置数据监听器
     */
    public void setOnDataListener(DataView.OnDataListener listener) {
        internalDataView.setOnDataListener(listener);
    }


    /**
     * 设置refresh header 下拉刷新监听器
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setRefreshEnable(boolean enable) {
        // Only read in checkCanDoRefresh, so it affects pulls that start afterwards.
        refreshEnable = enable;
    }

    /**
     * 用于子类复写，返回用于判断能否下拉的可滚动View
     */
    protected View getScrollableContent(View content) {
        // Prefers the inner view's created content view and falls back to the frame's content
        // while that is still null.
        return internalDataView.contentView != null ? internalDataView.contentView : content;
    }
}
