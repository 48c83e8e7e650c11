/*
 * Shows mall consultation questions, each with its optional reply, in a pull-to-refresh list
 * fetched 20 per page through MallConsultMiners. Refresh and load-more record the page they
 * request in requestPage. getDataFromMiner copies it into page once the response is parsed and
 * takes the has-more flag from that same response. Later load-more requests therefore always build
 * on the last page that actually arrived.
 */
package com.dorrodor.textile.shoppingmall.view.consult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.counsult.MallConsult;
import com.dorrodor.textile.shoppingmall.service.MallConsultMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class MallConsultListView extends PTRListDataView<MallConsult> {

    /**
     * Reset to 1 on refresh and advanced only when a load-more response arrives, so after a
     * refresh the next load-more requests page 2.
     */
    private int page = 1;
    /**
     * Page of the most recent request, committed to page in getDataFromMiner.
     */
    private int requestPage = 1;
    /**
     * Read straight from each response's entity; until the first response arrives, hasMoreData
     * reports no further pages.
     */
    private boolean hasMore = false;

    public MallConsultListView(Context context) {
        this(context, null);
    }

    public MallConsultListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ArrayList<MallConsult> getDataFromMiner(DataMiner miner) {
        // The cast assumes the miner came from getMallConsultList, as both request methods ensure.
        // The state is updated before super parses the list.
        hasMore = ((MallConsultMiners.MallConsultListEntity)miner.getData()).hasMore();
        page = requestPage;
        return super.getDataFromMiner(miner);
    }

    @Override
    protected RecyclerViewBaseAdapter<MallConsult, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<MallConsult, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_mall_consult, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, MallConsult data, int dataIndex) {
                TextView tvAsk = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_ask);
                TextView tvReplay = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_replay);
                tvAsk.setText(data.getMc_content());
                // A blank reply hides the reply view. Visibility is set in both branches because a
                // recycled holder may still be showing an earlier item's reply.
                if (StringUtil.isNotBlank(data.getMc_reply())) {
                    tvReplay.setVisibility(View.VISIBLE);
                    tvReplay.setText(data.getMc_reply());
                } else {
                    tvReplay.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Both values are reset so that a refresh always restarts at page 1 and the following
        // load-more asks for page 2.
        page = 1;
        requestPage = 1;
        return ZData.getMiner(MallConsultMiners.class).getMallConsultList(page, 20, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The last parsed page plus one; for example, with page at 3 this requests 4, and page
        // becomes 4 only when that response is parsed.
        requestPage = page + 1;
        return ZData.getMiner(MallConsultMiners.class).getMallConsultList(requestPage, 20, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<MallConsult> data) {
        // The list argument is not consulted; the server-reported flag decides.
        return hasMore;
    }
}
