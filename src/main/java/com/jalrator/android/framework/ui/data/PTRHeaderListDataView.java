/*
 * Extends the list data view with a fixed number of headers above the list, each with its own
 * DataMiner and binding. A refresh builds either a list-only miner or a DataMinerGroup of all
 * header miners plus a list miner that may depend on one header. getDataFromMiner then binds every
 * header on the UI thread from that group and returns the list part. A placeholder loading view is
 * inserted as an extra header to show loading, error and empty states. Optionally one header is
 * duplicated as a sticky view shown over the list once it scrolls away. onlyRefreshList and
 * userTriggerRefresh are set by the refresh entry points and read by the miner and result
 * callbacks.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带列表的PTR View
 * 延展 {@link PTRListDataView}，你可以在列表中添加header
 */
public abstract class PTRHeaderListDataView<Data> extends PTRListDataView<Data> {
    /**
     * header刷新Strategy：只刷新列表部分
     */
    public static final int REFRESH_STRATEGY_ONLY_LIST = 0;
    /**
     * header刷新Strategy: header跟随列表部分一起刷新
     */
    public static final int REFRESH_STRATEGY_HEAD_AND_LIST = 1;

    /**
     * Sentinel meaning no header, used for the list dependency and the sticky header, and returned
     * by the position finders for unknown layout managers.
     */
    public static final int DEPEND_ON_NONE = -1;

    private int refreshStrategy = REFRESH_STRATEGY_ONLY_LIST;

    /*
     * 此标志只代表当前的刷新是不是只刷新list
     */
    private boolean onlyRefreshList = false;

    /**
     * Set by a user pull so that a failure of that pull does not put the error placeholder into
     * the list.
     */
    private boolean userTriggerRefresh = false;

    /**
     * list header 中 失败状态 和 加载中状态占位使用的 loading view
     */
    private LoadingView fakeLoadingView;
    /**
     * Created lazily on the first group result, hidden until the scroll listener shows it, and
     * added to this container only once.
     */
    private View stickView;

    public PTRHeaderListDataView(Context context) {
        this(context, null);
    }

    /**
     * 列表部分使用的Adapter，不能自带HeaderView，所有的头通过createHeaderView创建
     */
    protected abstract RecyclerViewBaseAdapter<Data, ?> createListAdapter();

    /**
     * 列表刷新使用的DataMiner
     */
    protected abstract DataMiner createListRefreshDataMiner(DataMiner dataMiner, DataMiner.DataMinerObserver observer);

    /**
     * 创建index对应Header的DataMiner
     */
    protected abstract DataMiner createHeaderMiner(int index, DataMiner.DataMinerObserver observer);

    /**
     * 加载更多的 DataMiner
     */
    protected abstract DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver observer);

    /**
     * 加载更多使用列表的 DataMiner
     */
    @Override
    protected final DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Final so load-more always uses the list-only miner; subclasses supply
        // createListLoadMoreDataMiner.
        return createListLoadMoreDataMiner(observer);
    }

    /**
     * 从Miner中获取列表数据
     */
    protected ArrayList<Data> getListDataFromMiner(DataMiner miner) {
        // Calls the parent's extraction directly because this class's own getDataFromMiner is
        // final and unwraps groups.
        return super.getDataFromMiner(miner);
    }

    /**
     * 列表部分使用的Adapter，所有的Header Item请使用createHeaderView来添加
     */
    @Override
    protected final RecyclerViewBaseAdapter<Data, ?> createAdapter() {
        RecyclerViewBaseAdapter<Data, ?> adapter = createListAdapter();
        // Rejecting preexisting headers keeps adapter header position i equal to header index i,
        // which the binding loop in getDataFromMiner relies on.
        if (adapter.getHeaderCount() != 0) {
            throw new RuntimeException("PTRHeaderListDataView的header必须通过createHeaderView创建");
        }
        for (int i = 0; i < getHeaderCount(); i++) {
            adapter.addHeaderView(createHeaderView(i));
        }
        return adapter;
    }

    /**
     * 创建和Header一一对应的View
     */
    protected abstract View createHeaderView(int index);

    /**
     * Called repeatedly during miner building, binding and stick index calculation, so it must
     * return the same count each time.
     */
    protected abstract int getHeaderCount();

    /**
     * 绑定View，指定viewIndex的itemView指定dependOn的miner
     *
     * @param index          Header的下标, 从0开始
     * @param itemView       index 指定的Header
     * @param dependOnMiners dataView组合刷新后，获取到的数据组集合
     */
    protected abstract void bindHeaderView(int index, View itemView, DataMinerGroup dependOnMiners);

    /**
     * 如果createListRefreshDataMiner 依赖于某个Header，则返回依赖的Header所在的下标
     * <p>
     * 如果返回{@link #DEPEND_ON_NONE}，那么只刷新列表时list的miner就会收到null
     */
    protected int getListRefreshDataMinerDependOn() {
        return DEPEND_ON_NONE;
    }

    /**
     * 返回Header中哪一个当做吸顶View，返回{@link #DEPEND_ON_NONE}表示没有吸顶View
     */
    protected int getStickHeader() {
        return DEPEND_ON_NONE;
    }

    /**
     * 设置刷新策略，只能是{@link #REFRESH_STRATEGY_ONLY_LIST} 或 {@link #REFRESH_STRATEGY_HEAD_AND_LIST}
     */
    public void setRefreshStrategy(int strategy) {
        // Any other value throws instead of being stored.
        if (strategy == REFRESH_STRATEGY_ONLY_LIST || strategy == REFRESH_STRATEGY_HEAD_AND_LIST) {
            refreshStrategy = strategy;
        } else {
            throw new IllegalArgumentException("请参考src");
        }
    }

    public PTRHeaderListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 创建
        fakeLoadingView = createListLoadingView(context);
        // Retry from the placeholder's error state triggers a refresh with FailThenStale.
        fakeLoadingView.setRetryHandler(new DataRetryHandler() {
            @Override
            public void doDataRetry() {
                refresh(DataMiner.FetchType.FailThenStale);
            }
        });
        // Gives the placeholder RecyclerView layout params when it has none, because it is later
        // inserted into the adapter as a header item.
        if (((View) fakeLoadingView).getLayoutParams() == null) {
            ((View) fakeLoadingView).setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 创建刷新使用的DataMiner
     */
    @Override
    protected final DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // 如果是只刷新列表，那么直接调用
        if (onlyRefreshList) {
            // Without a dependency the list miner is built alone and its group miner argument is
            // null.
            if (getListRefreshDataMinerDependOn() == DEPEND_ON_NONE) {
                return createListRefreshDataMiner(null, observer);
            }
            // With a dependency the group holds only the depended-on header miner and the list
            // miner, added in that order, and the list miner receives the group miner.
            DataMinerGroup res = new DataMinerGroup(observer);
            DataMinerGroup.MinerCreator headerCreator = new DataMinerGroup.MinerCreator() {

                @Override
                public DataMiner createMiner(DataMiner groupMiner, DataMiner.DataMinerObserver observer2) {
                    return createHeaderMiner(getListRefreshDataMinerDependOn(), observer2);
                }
            };
            res.addCreator(headerCreator);
            res.addDependentCreator(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner groupMiner, DataMiner.DataMinerObserver observer2) {
                    return createListRefreshDataMiner(groupMiner, observer2);
                }
            }, headerCreator);
            return res;
        }
        // 要刷新Header和list，用DataMinerGroup
        DataMinerGroup.MinerCreator listMinerCreator;
        DataMinerGroup res = new DataMinerGroup(observer);
        DataMinerGroup.MinerCreator hintDependonMinerCreator = null;
        // Full refresh: one creator per header, then the list creator depending on the header
        // whose index equals dependOn. With 3 headers and dependOn 1, creators 0, 1 and 2 are
        // added and the list creator depends on creator 1. When dependOn is DEPEND_ON_NONE the
        // dependency passed stays null.
        int dependOn = getListRefreshDataMinerDependOn();
        for (int i = 0; i < getHeaderCount(); i++) {
            final int headerIndex = i;
            DataMinerGroup.MinerCreator creator = new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner groupMiner, DataMiner.DataMinerObserver observer2) {
                    DataMiner dataMiner = createHeaderMiner(headerIndex, observer2);
                    // A null header miner is replaced by a local job that returns true, so every
                    // header slot still gets a miner that reports to the group observer.
                    if (dataMiner == null) {
                        DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
                        builder.setLocalJob(new DataMiner.DataMinerLocalJob() {
                            @Override
                            public Object execute() {
                                return true;
                            }
                        });
                        builder.setObserver(observer2);
                        dataMiner = builder.build();
                    }
                    return dataMiner;
                }

            };
            res.addCreator(creator);
            if (i == dependOn) {
                hintDependonMinerCreator = creator;
            }
        }
        listMinerCreator = new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner groupMiner, DataMiner.DataMinerObserver observer) {
                return createListRefreshDataMiner(groupMiner, observer);
            }
        };
        res.addDependentCreator(listMinerCreator, hintDependonMinerCreator);
        return res;
    }

    /**
     * 加载失败且不是用户下拉刷新时，在列表头部显示错误状态
     */
    @Override
    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
        // The parent handles the error first; the header only changes for fetch type codes 1 or 2,
        // and its result is returned unchanged.
        boolean isHandle = super.onDataError(dataMiner, error);
        int fetchType = dataMiner.getFetchTypeCode();
        // 在UI线程中修改Header
        if (fetchType == 2 || fetchType == 1) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A user pull skips the error placeholder; the flag is cleared either way so
                    // the next load behaves normally.
                    if (!userTriggerRefresh) {
                        fakeLoadingView.setErrorState(error);
                        adapter.addHeaderView((View) fakeLoadingView);
                    }
                    userTriggerRefresh = false;
                }
            });
        }
        return isHandle;
    }

    /**
     * 如果数据为空，那么在列表头部显示空状态，否则移除占位的loading view
     */
    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // The flag is cleared here for every fetch type, and on the error path only for codes 1
        // and 2.
        super.onDataSuccess(dataMiner);
        userTriggerRefresh = false;
        int fetchType = dataMiner.getFetchTypeCode();
        // 在UI线程中修改Header
        if (fetchType == 2 || fetchType == 1) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reads the data field after the parent's success handling; an empty list
                    // keeps the placeholder as a header, set to empty state only when it is a
                    // ListLoadingView.
                    if (ListUtil.isEmpty((List) data)) {
                        if (fakeLoadingView instanceof ListLoadingView) {
                            ((ListLoadingView) fakeLoadingView).setEmptyState();
                        }
                        adapter.addHeaderView((View) fakeLoadingView);
                    } else {
                        adapter.removeHeaderView((View) fakeLoadingView);
                    }
                }
            });
        }
    }

    @Override
    protected final ArrayList<Data> getDataFromMiner(final DataMiner dataMiner) {
        // Only refresh miners are groups; other miners, such as load-more, are read directly as
        // list data.
        if (dataMiner instanceof DataMinerGroup) {
            final DataMinerGroup minerGroup = (DataMinerGroup) dataMiner;
            if (onlyRefreshList) {
                // In the dependent only-list group the header miner was added first and the list
                // miner second, so the list result is read at index 1.
                return getListDataFromMiner(minerGroup.getMiner(1));
            }
            // 在UI线程里bindView防止多线程的问题
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < getHeaderCount(); i++) {
                        // The bounds check skips indexes the adapter has no header view for
                        // instead of failing.
                        if (adapter.getHeaders() != null && i < adapter.getHeaders().size() && i >= 0) {
                            bindHeaderView(i, adapter.getHeaders().get(i), minerGroup);
                        }
                        if (i == getStickHeader()) {
                            // The sticky copy is a separate view created once from the same
                            // factory, bound from the same group on every refresh.
                            if (stickView == null) {
                                // 用作吸顶的Header需要独立创建
                                stickView = createHeaderView(getStickHeader());
                                stickView.setVisibility(View.GONE);
                            }
                            bindHeaderView(i, stickView, minerGroup);
                        }
                    }
                }
            });
            // list数据
            return getListDataFromMiner(minerGroup.getMiner(getHeaderCount()));
        }
        return getListDataFromMiner(dataMiner);
    }


    /**
     * 用户下拉刷新时，Header和列表一起刷新
     */
    @Override
    public void onPtrRefresh() {
        // A pull always refreshes headers and list, whatever refreshStrategy says.
        userTriggerRefresh = true;
        onlyRefreshList = false;
        super.onPtrRefresh();
    }

    /**
     * 清除数据并在列表头部显示加载中状态，根据refreshStrategy决定是否只刷新列表
     */
    @Override
    public void refreshWithLoadingMessage(String msg, DataMiner.FetchType fackFetchType) {
        // The list is cleared and the placeholder shown in loading state before any new data
        // arrives.
        adapter.dataClearAndNotify();
        fakeLoadingView.setLoadingState();
        adapter.addHeaderView((View) fakeLoadingView);
        // Load-more is turned off while the placeholder stands in for the list.
        if (contentView != null) {
            ((PTRRecyclerView) contentView).setLoadMoreEnabled(false);
        }
        // Set before the parent call so miner creation and result handling for this refresh see
        // the strategy.
        if (refreshStrategy == REFRESH_STRATEGY_ONLY_LIST) {
            onlyRefreshList = true;
        } else {
            onlyRefreshList = false;
        }
        super.refreshWithLoadingMessage(msg, fackFetchType);
        // If the sticky copy is showing, the list is scrolled to the sticky header's position.
        if (getStickHeader() != DEPEND_ON_NONE && stickView != null && stickView.getVisibility() == View.VISIBLE) {
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView != null) {
                recyclerView.scrollToPosition(getStickHeader());
            }
        }
    }


    /**
     * 找到当前列表完全可见的最顶部的Item Position
     */
    private int findFirstCompleteVisibleItemPosition(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // GridLayoutManager is tested before LinearLayoutManager because it extends it; staggered
        // layouts report the last span's entry here.
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayout = (StaggeredGridLayoutManager) layoutManager;
            int[] into = new int[staggeredLayout.getSpanCount()];
            staggeredLayout.findFirstCompletelyVisibleItemPositions(into);
            return into[into.length - 1];
        }
        return DEPEND_ON_NONE;
    }

    /**
     * 找到当前列表可见的第一个最顶部的Item position
     */
    private int findFirstVisibleItemPosition(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayout = (StaggeredGridLayoutManager) layoutManager;
            int[] into = new int[staggeredLayout.getSpanCount()];
            staggeredLayout.findFirstVisibleItemPositions(into);
            // For staggered layouts the first span's entry is used, unlike the completely visible
            // variant.
            return into[0];
        }
        return DEPEND_ON_NONE;
    }

    @Override
    protected View createAdapterView(RecyclerViewBaseAdapter<Data, ?> adapter) {
        View res = super.createAdapterView(adapter);
        RecyclerView recyclerView = getRecyclerView(res);
        // 吸顶Header处理
        if (getStickHeader() != DEPEND_ON_NONE) {
            // Converts the header index to an adapter position by adding headers the adapter holds
            // beyond getHeaderCount. With sticky index 1, 4 adapter headers and 3 declared
            // headers, the position is 2.
            final int stickIndex = getStickHeader() + adapter.getHeaderCount() - getHeaderCount();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    int firstPos = findFirstVisibleItemPosition(recyclerView);
                    int firstCompletelyPos = findFirstCompleteVisibleItemPosition(recyclerView);
                    // 吸顶的Header滚出可见区域时，显示吸顶View
                    if (firstPos >= stickIndex && firstCompletelyPos > stickIndex) {
                        if (stickView != null) {
                            if (stickView.getParent() == null) {
                                addView(stickView);
                            }
                            stickView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 否则隐藏吸顶View
                        if (firstCompletelyPos != DEPEND_ON_NONE && stickView != null) {
                            stickView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        return res;
    }

    /**
     * Defaults to PTRDataView's loading view; overriding changes only the list placeholder.
     */
    protected LoadingView createListLoadingView(Context context) {
        return createLoadingView(context);
    }
}
