/*
 * Hosts the live-streaming goods list under a row of sort tabs and a search bar, and acts as a
 * pager page. Tab taps go through setSelect, which clears all tab and arrow state, marks one tab,
 * passes a sort code and direction to LiveStreamingListView and reloads it. The constructor calls
 * it once, so sort code 1 loads first. A keyword arrives from outside through setKey, while
 * tapping the search bar opens a separate search screen and the delete button clears the keyword
 * and posts ClearLiveKeyWordEvent.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.LiveSearchActivity;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.ClearLiveKeyWordEvent;

import org.greenrobot.eventbus.EventBus;

public class LiveStreamingView extends LinearLayout implements Page, View.OnClickListener {
    private TextView editSearch;
    private LiveStreamingListView liveStreamingListView;
    private TextView tvRecommend;
    private TextView tvMarket;
    private TextView tvNewProduct;
    private TextView tvPriceSort;
    /**
     * Direction the next price-tab tap will use; it flips on each such tap and is kept while other
     * tabs are chosen, so returning to price continues the alternation.
     */
    private boolean ascending = true;
    private ImageView arrowUp;
    private ImageView arrowDown;
    /**
     * Index of the selected tab, 0 to 3, matching the cases in setSelect.
     */
    int select = 0;
    private TextView tvDelete;
    private String keyWord;
    private LinearLayout vOffset;
    /**
     * Must be set through setFullScreen before the page is shown; only then does onPageShow adjust
     * for the status bar.
     */
    private boolean isFullScreen = false;

    public LiveStreamingView(Context context) {
        this(context, null);
    }

    public LiveStreamingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveStreamingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        inflate(context, R.layout.live_streaming_view, this);
        vOffset = (LinearLayout) findViewById(R.id.view_offset);
        editSearch = (TextView) findViewById(R.id.edit_search);
        liveStreamingListView = (LiveStreamingListView) findViewById(R.id.live_streaming_list_view);
        tvRecommend = (TextView) findViewById(R.id.tv_recommend);
        tvMarket = (TextView) findViewById(R.id.tv_market);
        tvNewProduct = (TextView) findViewById(R.id.tv_new_product);
        tvPriceSort = (TextView) findViewById(R.id.tv_price_sort);
        arrowUp = (ImageView) findViewById(R.id.arrow_up);
        arrowDown = (ImageView) findViewById(R.id.arrow_down);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        tvRecommend.setOnClickListener(this);
        tvMarket.setOnClickListener(this);
        tvNewProduct.setOnClickListener(this);
        tvPriceSort.setOnClickListener(this);
        editSearch.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        // Triggers the first load with tab 0, sort code 1, descending.
        setSelect(select);
    }

    private void resetAll() {
        tvRecommend.setSelected(false);
        tvMarket.setSelected(false);
        tvNewProduct.setSelected(false);
        tvPriceSort.setSelected(false);
        arrowUp.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_up));
        arrowDown.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_down));
    }

    private void setSelect(int select) {
        // Clears every tab and both arrows first so only the chosen tab shows as selected.
        resetAll();
        switch (select) {
            case 0:
                tvRecommend.setSelected(true);
                this.select = 0;
                liveStreamingListView.setOrder(1);
                liveStreamingListView.setOrder_type("desc");
                liveStreamingListView.startLoad();
                break;
            case 1:
                tvMarket.setSelected(true);
                this.select = 1;
                liveStreamingListView.setOrder(2);
                liveStreamingListView.setOrder_type("desc");
                liveStreamingListView.startLoad();
                break;
            case 2:
                tvNewProduct.setSelected(true);
                this.select = 2;
                liveStreamingListView.setOrder(3);
                liveStreamingListView.setOrder_type("desc");
                liveStreamingListView.startLoad();
                break;
            case 3:
                tvPriceSort.setSelected(true);
                this.select = 3;
                // The first tap sorts ascending with the up arrow highlighted, the next descending
                // with the down arrow, and so on; both directions use sort code 4.
                if (ascending) {
                    arrowUp.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_up_selected));
                    arrowDown.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_down));
                    ascending = false;
                    liveStreamingListView.setOrder(4);
                    liveStreamingListView.setOrder_type("asc");
                    liveStreamingListView.startLoad();
                } else {
                    arrowUp.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_up));
                    arrowDown.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_down_selected));
                    ascending = true;
                    liveStreamingListView.setOrder(4);
                    liveStreamingListView.setOrder_type("desc");
                    liveStreamingListView.startLoad();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_recommend) {
            setSelect(0);
        } else if (v.getId() == R.id.tv_market) {
            setSelect(1);
        } else if (v.getId() == R.id.tv_new_product) {
            setSelect(2);
        } else if (v.getId() == R.id.tv_price_sort) {
            setSelect(3);
        } else if (v.getId() == R.id.edit_search) {
            // The search bar is a TextView that only opens LiveSearchActivity; typing happens on
            // that screen.
            getContext().startActivity(new Intent(getContext(), LiveSearchActivity.class));
        } else if (v.getId() == R.id.tv_delete) {
            keyWord = null;
            editSearch.setText("");
            // Passes an empty string rather than null and does not reload the list here; the clear
            // reaches other code only through the posted ClearLiveKeyWordEvent.
            liveStreamingListView.setKeyword("");
            EventBus.getDefault().post(new ClearLiveKeyWordEvent());
        }
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {
        if (isFullScreen) {
            // Both calls cast the context to BaseActivity, so in full-screen mode this view must
            // sit inside one.
            StatusBarUtil.applyTopOffset((BaseActivity) getContext(), vOffset);
            StatusBarUtil.setDarkStatusBar((BaseActivity) getContext(), true);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    @Override
    public void onPageHide() {

    }

    public void setKey(String keyWord) {
        this.keyWord = keyWord;
        // A null keyword is only stored; any other value, including an empty one, updates the
        // search bar and reloads the list.
        if (keyWord != null) {
            editSearch.setText(keyWord);
            liveStreamingListView.setKeyword(this.keyWord);
            liveStreamingListView.startLoad();
        }
    }

}
