/*
 * Lists the member's message categories, each with icon, title and an unread badge. A single
 * refresh fills the list through MineMiners.getMessageTypeList, and load-more is disabled. Parsing
 * the answer is left to the base list view. Tapping a row hands its href to Router.
 */
package com.dorrodor.textile.user.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.Menu;
import com.dorrodor.textile.user.service.MineMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

/**
 * Message categories of the member (title, icon, unread count); a tap opens the category's href.
 */
public class MessageTypeListView extends PTRListDataView<Menu> {

    public MessageTypeListView(Context context) {
        this(context, null);
    }

    public MessageTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is turned off; the whole list arrives in one refresh.
        asList(0);
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<Menu, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Menu, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated against the parent without attaching, so the layout's root params
                // apply.
                return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_type, parent, false));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Menu data, int position) {
                ((ZImageView) ViewUtil.findView(holder.itemView, R.id.iv_icon)).load(data.getIcon());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_title)).setText(data.getTitle());
                TextView num = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_num);
                // The badge shows only when the count parses to a number above zero. The text is
                // still set below even while hidden.
                num.setVisibility(NumberUtil.parseIntOrZero(data.getNum()) > 0 ? VISIBLE : GONE);
                num.setText(data.getNum());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Menu>() {
            @Override
            public void onItemClick(View view, Menu data, int position) {
                // Routes by the href carried in the data; the row adds nothing of its own.
                Router.open(getContext(), data.getHref());
            }
        });
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(MineMiners.class).getMessageTypeList(observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // No load-more request exists, because load-more is turned off in the constructor.
        return null;
    }

    @Override
    protected boolean hasMoreData(ArrayList<Menu> data) {
        return false;
    }
}
