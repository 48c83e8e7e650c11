/*
 * Search landing page that combines the saved keyword history with the ad panel. The type field
 * chooses the history key: 0 uses the goods history, and any other value uses the store history.
 * The constructor inflates the layout, binds the fields with ButterKnife and forwards
 * history-keyword taps to the listener set on this view. setType should be called before startLoad
 * or refreshHistory, because both of them read the type.
 */
package com.dorrodor.textile.shoppingmall.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.search.SearchKeyView;
import com.jalrator.textile.common.ui.search.SearchKeyWordLayout;

/**
 * className：SearchPageView
 * classDescription：搜索页
 **/

public class SearchPageView extends RelativeLayout{

    private SearchKeyWordLayout.OnKeyWordClickListener onKeyWordClickListener;
    @BindView(R.id.search_history_View)
    SearchKeyView searchHistoryView;
    @BindView(R.id.tl_take_photo)
    RelativeLayout tlTakePhoto;
    @BindView(R.id.sp_adv)
    SearchPageAdvView spAdv;
    /**
     * 0 selects the goods history, and any other value selects the store history.
     */
    private int type = 0;//0:好物  1：门店

    public void addKey(String key) {
        searchHistoryView.addSearchKeyword(key);
    }


    /**
     * Reloads the same history key that startLoad uses, without reloading the ads.
     */
    public void refreshHistory() {
        if (type == 0) {
            searchHistoryView.loadHistory("GOODS_KEY_HISTORY");
        } else {
            searchHistoryView.loadHistory("STORE_KEY_HISTORY");
        }
    }

    public void setOnKeyWordClickListener(SearchKeyWordLayout.OnKeyWordClickListener onKeyWordClickListener) {
        this.onKeyWordClickListener = onKeyWordClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SearchPageView(Context context) {
        this(context, null);
    }

    public SearchPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.page_samll_search, this);
        ButterKnife.bind(this);
        // The outer listener is read at tap time, so it can be set after construction. Taps made
        // while it is null are dropped.
        searchHistoryView.setOnKeyWordClickListener(new SearchKeyWordLayout.OnKeyWordClickListener() {
            @Override
            public void onKeyWordClick(String key) {
                if (onKeyWordClickListener != null)
                    onKeyWordClickListener.onKeyWordClick(key);
            }
        });
    }

    public void startLoad() {
        if (type == 0) {
            searchHistoryView.loadHistory("GOODS_KEY_HISTORY");
            // The take-photo row is hidden for both types.
            tlTakePhoto.setVisibility(GONE);
        } else {
            searchHistoryView.loadHistory("STORE_KEY_HISTORY");
            tlTakePhoto.setVisibility(GONE);
        }
        // Starts the ad panel's own two-request load after the history is loaded.
        spAdv.startLoad();
    }
    /**
     * Wired to the take_photo view by SearchPageView_ViewBinding.
     */
    @OnClick(R.id.take_photo)
    public void onViewClicked() {
    }
}
