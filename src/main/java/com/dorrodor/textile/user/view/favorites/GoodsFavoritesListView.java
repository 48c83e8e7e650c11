/*
 * Shows a paged, pull-to-refresh list of the user's favorites of one kind, goods or store,
 * optionally filtered by keywords, and defaults to goods. Refresh and load-more build getFavorites
 * requests. getDataFromMiner records the requested page and the server's hasMore flag when a
 * response is read, and hasMoreData reports that flag. A FavoriteListEvent whose type matches
 * favoriteType triggers a refresh; this is how deletions made in item views reach the list.
 */
package com.dorrodor.textile.user.view.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.event.FavoriteListEvent;
import com.dorrodor.textile.user.model.Favorite;
import com.dorrodor.textile.user.service.MineMiners;
import com.dorrodor.textile.user.view.favorites.adapter.FavoriteAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsFavoritesListView extends PTRListDataView<Favorite> {
    /**
     * pageIndex is the last page read; requestPage is the page most recently asked for and is
     * copied into pageIndex only in getDataFromMiner.
     */
    private int pageIndex = 1;
    private int requestPage;
    private boolean hasMore = true;
    private FavoriteAdapter adapter;
    private String favoriteType = "goods";
    private String keywords = null;

    @Override
    protected ArrayList<Favorite> getDataFromMiner(DataMiner dataMiner) {
        pageIndex = requestPage;
        // Assumes the miner's data is a FavoriteEntity; any other type throws ClassCastException.
        hasMore = ((MineMiners.FavoriteEntity) dataMiner.getData()).hasMore();
        return super.getDataFromMiner(dataMiner);
    }

    public GoodsFavoritesListView(Context context) {
        this(context, null);
    }

    public GoodsFavoritesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);

        // Lets the annotated handler below receive FavoriteListEvent on the main thread.
        EventBusHelper.register(getContext(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFavorteStatusChnage(FavoriteListEvent event) {
        // For example, an event of "store" is ignored while favoriteType is "goods".
        if (StringUtil.equalsNullSafe(event.type, favoriteType)) {
            refresh();
        }
    }


    @Override
    protected RecyclerViewBaseAdapter<Favorite,?> createAdapter() {
        adapter = new FavoriteAdapter();
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Favorite>() {
            @Override
            public void onItemClick(View view, Favorite data, int position) {
                // Tapping a row opens the entry's href through the router.
                Router.open(getContext(),data.getHref());
            }
        }).setItemBgSelector(R.drawable.ui_transparent_bg_selector);;

        return adapter;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // The first load-more after a refresh asks for page 2, with 10 per page. pageIndex
        // advances once the answer is read.
        requestPage = pageIndex + 1;
        return ZData.create(MineMiners.class).getFavorites(favoriteType,requestPage,10,keywords,dataMinerObserver);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        pageIndex =1;
        requestPage = 1;

        return ZData.create(MineMiners.class).getFavorites(favoriteType,pageIndex,10,keywords,dataMinerObserver);
    }

    @Override
    protected boolean hasMoreData(ArrayList<Favorite> datas) {
        return hasMore;
    }

    /**
     * The keywords stay in place for later refreshes and load-more pages until search is called
     * again.
     */
    public void search(String keywords) {
        this.keywords = keywords;
        refresh();
    }

    /**
     * "0" maps to "goods" and any other value, null included, to "store". The adapter gets the raw
     * code, and only if createAdapter has already run. Nothing is reloaded here, so a refresh is
     * needed to show the new kind.
     */
    public void setFavoriteType(String favoriteType) {
        if (StringUtil.equalsNullSafe("0", favoriteType)) {
            this.favoriteType = "goods";
        } else {
            this.favoriteType = "store";
        }
        if (adapter != null) {
            adapter.setType(favoriteType);
        }
    }
}
