/*
 * Shows the red packets of one state as a paged list, 10 a page, using RedPacketItemView rows.
 * setPosition maps a tab index to the state string and reloads. As in the other paged lists,
 * requestPage is set when a request is built, and page advances only once its answer is read.
 * hasMore comes from the response envelope. After the first page is read, the listener gets the
 * item count on the UI thread.
 */
package com.dorrodor.textile.user.view.packet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dorrodor.textile.user.model.packet.Packet;
import com.dorrodor.textile.user.service.MineMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * Red packets of one state tab: position 0 usable (state "1"), 1 used ("2"), 2 expired ("3");
 * 10 a page. OnDataCallBack gets the count of the first page after each refresh.
 */
public class RedPacketListView extends PTRListDataView<Packet> {
    /**
     * State string sent with each request and passed to every row; setPosition sets it.
     */
    private String state = "1";
    private int page = 1;
    private int requestPage;
    private boolean hasMore;
    private OnDataCallBack onDataCallBack;

    public RedPacketListView(Context context) {
        this(context, null);
    }

    public RedPacketListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    public void setPosition(int position) {
        // Tab index plus one. Example: position 2 gives state "3".
        this.state = String.valueOf(position + 1);
        // Reloads at once, so the list shows the new state's packets from page 1.
        startLoad();
    }

    public void setOnDataCallBack(OnDataCallBack onDataCallBack) {
        this.onDataCallBack = onDataCallBack;
    }

    @Override
    protected RecyclerViewBaseAdapter<Packet, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Packet, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(new RedPacketItemView(parent.getContext()));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Packet data, int position) {
                ((RedPacketItemView) holder.itemView).bind(data, state);
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh resets both counters, so the next load-more asks for page 2.
        page = 1;
        requestPage = 1;
        return ZData.create(MineMiners.class).getRedPacketList(state, page, 10, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Example: with page 2 read, this requests page 3, and page stays 2 until that answer is
        // read.
        requestPage = page + 1;
        return ZData.create(MineMiners.class).getRedPacketList(state, requestPage, 10, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<Packet> data) {
        return hasMore;
    }

    @Override
    protected ArrayList<Packet> getDataFromMiner(DataMiner miner) {
        // Committed first so the page 1 check below refers to the page just answered.
        page = requestPage;
        MineMiners.RedPacketEntity entity = (MineMiners.RedPacketEntity) miner.getData();
        // Read from the envelope before the body is used, so the flag updates even when the body
        // is null.
        hasMore = entity.hasMore();
        final ArrayList<Packet> list = entity.getResponseData();
        // Only first-page answers report a count, so the number reflects the first 10 at most, not
        // a running total.
        if (page == 1 && onDataCallBack != null) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onDataCallBack.callBack(ListUtil.size(list));
                }
            });
        }
        // Returned as parsed, so a missing body gives null.
        return list;
    }

    public interface OnDataCallBack {
        void callBack(int count);
    }
}
