/*
 * Displays a paged, pull-to-refresh list of live-streaming goods, fetched 20 at a time with the
 * keyword and sort settings held in its fields. Refresh and load-more build requests from page and
 * requestPage. getDataFromMiner then commits requestPage into page, keeps the whole response in
 * responseData and decides hasMore from the page size, which hasMoreData reports back. The adapter
 * binds each hit into a card and also reads responseData for the activity label, so every card
 * shows the label of the most recently loaded page.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.model.goods.LiveStreamingBean;
import com.dorrodor.textile.shoppingmall.service.LiveStreamingMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;

import java.text.ParseException;
import java.util.ArrayList;

public class LiveStreamingListView extends PTRListDataView<LiveStreamingBean.HitsBean> {
    /**
     * Last response received; replaced on every page and read again during binding.
     */
    private LiveStreamingBean responseData;
    private boolean hasMore;
    private String keyword;
    /**
     * Last page whose data has been read; requestPage is the page asked for, and page only moves
     * to it when getDataFromMiner reads a response.
     */
    private int page = 1;
    private int requestPage;
    private int order;
    private String order_type;

    public LiveStreamingListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Two columns when inflated from a layout; the code-only constructor below does not call
        // asGrid.
        asGrid(2);
    }

    public LiveStreamingListView(Context context) {
        super(context);
    }

    @Override
    protected RecyclerViewBaseAdapter<LiveStreamingBean.HitsBean, ?> createAdapter() {

        return new RecyclerViewBaseAdapter<LiveStreamingBean.HitsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.live_streaming_list_view, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final LiveStreamingBean.HitsBean hitsBean, final int position) throws ParseException {
                ZImageView view = (ZImageView) holder.itemView.findViewById(R.id.image);
                view.load(hitsBean.get_source().getSku_image());
                TextView title = (TextView) holder.itemView.findViewById(R.id.title);
                title.setText(hitsBean.get_source().getSku_name());
                TextView tv_seller_name = (TextView) holder.itemView.findViewById(R.id.tv_seller_name);
                tv_seller_name.setText(hitsBean.get_source().getStore_name());
                TextView tv_seller_title = (TextView) holder.itemView.findViewById(R.id.tv_seller_title);
                tv_seller_title.setText(hitsBean.get_source().getGoods_subname());
                TextView tv_daifa_identifying = (TextView) holder.itemView.findViewById(R.id.tv_daifa_identifying);
                // The warehouse flag takes priority over store_daifa; otherwise store_daifa 1
                // picks the second label and any other value the third, so one of the three labels
                // is shown for every hit.
                if (hitsBean.get_source().isIs_yuncang()) {
                    tv_daifa_identifying.setText("云仓");
                    tv_daifa_identifying.setVisibility(View.VISIBLE);
                } else if (hitsBean.get_source().getStore_daifa() == 1) {
                    tv_daifa_identifying.setText("代发");
                    tv_daifa_identifying.setVisibility(View.VISIBLE);
                } else if (hitsBean.get_source().getStore_daifa() != 1) {
                    tv_daifa_identifying.setText("厂家直发");
                    tv_daifa_identifying.setVisibility(View.VISIBLE);
                } else {
                    tv_daifa_identifying.setVisibility(View.GONE);
                }
                TextView tv_live_identifying = (TextView) holder.itemView.findViewById(R.id.tv_live_identifying);
                // Uses the activity name of the latest response, not of the page this hit came
                // from; the label is hidden when that name is blank.
                if (!StringUtil.isBlank(responseData.getActive_name())) {
                    tv_live_identifying.setText(responseData.getActive_name());
                    tv_live_identifying.setVisibility(View.VISIBLE);
                } else {
                    tv_live_identifying.setVisibility(View.GONE);
                }

                TextView price = (TextView) holder.itemView.findViewById(R.id.price);
                price.setText("¥" + hitsBean.get_source().getSku_price());
                TextView salenum = (TextView) holder.itemView.findViewById(R.id.salenum);
                salenum.setText(hitsBean.get_source().getSpu_click() + "人浏览");
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), hitsBean.get_source().getSku_id()));
                    }
                });
            }
        };
    }


    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Asks for the page after the last one loaded; page advances once the answer is read.
        // Refresh loads page 1, so the first load-more asks for page 2.
        requestPage = page + 1;
        // The size 20 here must match the threshold in getDataFromMiner, since only a full page of
        // 20 signals more data.
        DataMiner dataMiner = ZData.getMiner(LiveStreamingMiners.class).getContractInfoList(order, order_type, requestPage, 20, 4, keyword, dataMinerObserver);
        dataMiner.setCacheEnabled(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Resetting requestPage as well keeps getDataFromMiner from committing an older load-more
        // page number when this refresh is answered.
        page = 1;
        requestPage = 1;
        DataMiner dataMiner = ZData.getMiner(LiveStreamingMiners.class).getContractInfoList(order, order_type, page, 20, 4, keyword, dataMinerObserver);
        dataMiner.setCacheEnabled(false);
        return dataMiner;
    }

    @Override
    protected boolean hasMoreData(ArrayList<LiveStreamingBean.HitsBean> result) {
        // Ignores result and returns the flag set when the latest response was read in
        // getDataFromMiner.
        return hasMore;
    }

    /**
     * These setters only store values for the next request; callers must start a load for them to
     * take effect.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    @Override
    protected ArrayList<LiveStreamingBean.HitsBean> getDataFromMiner(DataMiner dataMiner) {
        // Commits the requested page now that its answer is being read.
        page = requestPage;
        LiveStreamingMiners.LiveStreamingEntity liveStreamingEntity = (LiveStreamingMiners.LiveStreamingEntity) dataMiner.getEntity();
        responseData = liveStreamingEntity.getResponseData();
        // Fewer than 20 hits marks the last page: 45 matches come as 20, 20, then 5, and only the
        // third sets hasMore false. A total that is an exact multiple of 20 needs one more, empty,
        // request before loading stops.
        if (responseData.getHits().size() < 20) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        return responseData.getHits();
    }


}
