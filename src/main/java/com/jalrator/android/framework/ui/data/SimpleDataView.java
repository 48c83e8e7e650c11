/*
 * Shows one loaded value inside a frame, with a loading view layered over a content view that is
 * created only on the first successful load. startLoad, refresh, the refreshWithLoadingMessage
 * overloads and cleanAndReload all end in load, which asks the subclass for a new miner on each
 * call and passes this view as its observer. On success the value is extracted, and through
 * TaskUtil.runOnUiThread the content view is created if needed, shown and bound while the loading
 * view is hidden. On error the message goes into the loading view only when no content is visible.
 * getLoadingView builds the loading view once, and its retry handler calls startLoad.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.TaskUtil;

/**
 * 加载一份数据并显示的 View.
 * <p>
 * {@link #startLoad()} 显示加载视图并用 {@link #createDataMiner} 创建的 miner 取数据; 成功后创建内容视图
 * ({@link #createView}) 并绑定数据 ({@link #bindView}), 失败时加载视图显示错误, 点击重试.
 * {@link #refresh()} 保留当前内容重新加载.
 */
public abstract class SimpleDataView<T> extends FrameLayout implements DataMiner.DataMinerObserver {

    /**
     * 创建加载视图
     */
    public interface LoadingViewProvider {
        LoadingView create(Context context);
    }

    /**
     * 所有 DataView 共用的加载视图创建器, 为 null 时使用 {@link DefaultLoadingView}
     */
    public static LoadingViewProvider sLoadingViewProvider;

    public static LoadingViewProvider createDefaultLoadingViewProvider() {
        return new LoadingViewProvider() {
            @Override
            public LoadingView create(Context context) {
                return new DefaultLoadingView(context);
            }
        };
    }

    /**
     * Null until the first success and again after clean; while null, refresh shows the loading
     * view and onDataError shows errors in the view.
     */
    protected View contentView;
    /**
     * Built lazily by getLoadingView and then reused for loading, error and retry states.
     */
    protected LoadingView loadingView;
    protected T data;

    /**
     * Called after each successful bind and on each error, on the thread that
     * TaskUtil.runOnUiThread posts to.
     */
    private DataView.OnDataListener onDataListener;

    public SimpleDataView(Context context) {
        this(context, null);
    }

    public SimpleDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 创建内容视图, 第一次加载成功时调用
     */
    protected abstract View createView(Context context);

    /**
     * 用 data 绑定内容视图
     */
    protected abstract void bindView(View contentView, T data);

    /**
     * 创建取数据的 miner, 结果要交给 observer
     */
    protected abstract DataMiner createDataMiner(DataMiner.DataMinerObserver observer);

    /**
     * Subclasses can override this to give one view its own loading view without touching the
     * shared provider.
     */
    protected LoadingView createLoadingView(Context context) {
        if (sLoadingViewProvider == null) {
            sLoadingViewProvider = createDefaultLoadingViewProvider();
        }
        return sLoadingViewProvider.create(context);
    }

    /**
     * 从 miner 中提取数据. 如果结果是 {@link BaseDataEntity}, 则返回其 responseData, 否则返回 miner.getData()
     */
    @SuppressWarnings("unchecked")
    protected T getDataFromMiner(DataMiner miner) {
        Object result = miner.getData();
        // A BaseDataEntity is unwrapped to its response data. The cast to T is unchecked, so a
        // wrong type only fails later where the value is used as T.
        if (result instanceof BaseDataEntity) {
            return (T) ((BaseDataEntity) result).getResponseData();
        }
        return (T) result;
    }

    private LoadingView getLoadingView() {
        if (loadingView == null) {
            loadingView = createLoadingView(getContext());
            // Retry goes through startLoad, so the loading state is shown again and any hidden
            // content stays hidden.
            loadingView.setRetryHandler(new DataRetryHandler() {
                @Override
                public void doDataRetry() {
                    startLoad();
                }
            });
            // Implementations of LoadingView must also be Views for this cast to work. One that
            // already has a parent is not added here, because addView would reject it.
            View view = (View) loadingView;
            if (view.getParent() == null) {
                addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        return loadingView;
    }

    /**
     * 显示加载视图(内容视图隐藏), 开始加载
     */
    public void startLoad() {
        LoadingView lv = getLoadingView();
        lv.setLoadingState();
        ((View) lv).setVisibility(VISIBLE);
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
        // A null message makes load switch the miner's own loading dialog off, since the loading
        // view already shows progress.
        load(null, DataMiner.FetchType.FailThenStale);
    }

    /**
     * 保留当前内容重新加载
     */
    public void refresh() {
        refresh(DataMiner.FetchType.FailThenStale);
    }

    public void refresh(DataMiner.FetchType fetchType) {
        // Existing content stays visible during a refresh; the loading view is only brought up
        // when nothing has been created yet.
        if (contentView == null) {
            // nothing shown yet: the loading view tells the user that it loads
            LoadingView lv = getLoadingView();
            lv.setLoadingState();
            ((View) lv).setVisibility(VISIBLE);
        }
        load(null, fetchType);
    }

    /**
     * 同 {@link #refresh()}, 加载时显示加载对话框
     */
    public void refreshWithLoadingMessage() {
        refreshWithLoadingMessage(null);
    }

    /**
     * {@link #refresh()} 的加载信息 是 由调用者指定.
     */
    public void refreshWithLoadingMessage(String msg) {
        refreshWithLoadingMessage(msg, DataMiner.FetchType.FailThenStale);
    }

    public void refreshWithLoadingMessage(String msg, DataMiner.FetchType fetchType) {
        // Null is mapped to "" so a dialog is still shown; only the private call with null
        // suppresses it.
        load(msg == null ? "" : msg, fetchType);
    }

    /**
     * @param loadingMessage null: 不显示加载对话框
     */
    private void load(String loadingMessage, DataMiner.FetchType fetchType) {
        // A fresh miner is created on each call. A null miner makes the call a no-op, leaving the
        // loading view in whatever state it already had.
        DataMiner miner = createDataMiner(this);
        if (miner == null) {
            return;
        }
        if (loadingMessage != null) {
            miner.showLoading(getContext(), loadingMessage);
        } else {
            miner.setShowLoading(false);
        }
        miner.fetch(fetchType);
    }

    /**
     * 清除数据和内容视图, 显示加载视图
     */
    public void clean() {
        data = null;
        if (contentView != null) {
            // Removing the view, not just hiding it, makes the next success build a new one
            // through createView.
            removeView(contentView);
            contentView = null;
        }
        LoadingView lv = getLoadingView();
        lv.setLoadingState();
        ((View) lv).setVisibility(VISIBLE);
    }

    /**
     * 清除并重新加载
     */
    public void cleanAndReload() {
        clean();
        startLoad();
    }

    public T getData() {
        return data;
    }

    public void setOnDataListener(DataView.OnDataListener listener) {
        this.onDataListener = listener;
    }

    @Override
    public void onDataSuccess(DataMiner miner) {
        onDataSuccess(getDataFromMiner(miner));
    }

    /**
     * 数据到达: 在 UI 线程中创建(第一次)并绑定内容视图, 隐藏加载视图
     */
    protected void onDataSuccess(final T data) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // data is stored before bindView so getData already returns the new value inside
                // bindView and the listener.
                SimpleDataView.this.data = data;
                if (contentView == null) {
                    contentView = createView(getContext());
                    if (contentView.getParent() == null) {
                        // Index 0 puts the content beneath the loading view in the FrameLayout's
                        // drawing order, so the loading view stays on top whenever it is visible.
                        addView(contentView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
                contentView.setVisibility(VISIBLE);
                if (loadingView != null) {
                    ((View) loadingView).setVisibility(GONE);
                }
                // bindView runs on every success, so a subclass must handle rebinding a content
                // view that already shows older data.
                bindView(contentView, data);
                if (onDataListener != null) {
                    onDataListener.onDataLoaded(data);
                }
            }
        });
    }

    /**
     * 没有内容时在加载视图中显示错误(可点击重试)并返回 true; 已有内容时返回 false, 由 miner 提示错误
     */
    @Override
    public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
        // Decided on the calling thread before posting. Content is hidden after startLoad, so a
        // failed retry also shows the error in the view. The returned flag tells the miner whether
        // the view took over the error display.
        final boolean showInView = contentView == null || contentView.getVisibility() != VISIBLE;
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showInView) {
                    LoadingView lv = getLoadingView();
                    lv.setErrorState(error);
                    ((View) lv).setVisibility(VISIBLE);
                }
                if (onDataListener != null) {
                    onDataListener.onDataError(error);
                }
            }
        });
        return showInView;
    }
}
