/*
 * Lists either gift or packet goods from one DaiFaMiners request; the flag passed to starLoad
 * chooses which section of the response is shown, and load-more is turned off. Each row has a
 * check toggle and a quantity counter. Checked goods live in selectedMap, keyed by goods_id and
 * separate from the adapter data, so a selection survives holder recycling and reloads.
 * getSelectedData reads this map, setSelectedData replaces it, and reSetData clears it and resets
 * the quantities.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.daifa.GiftAndPacketBean;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.DaiFaCountView;

import java.util.ArrayList;
import java.util.HashMap;

public class DaiFaGifPacketListView extends PTRListDataView<GiftAndPacketBean.Goods> {
    /**
     * Set by starLoad just before loading and read when the response is parsed; it is never read
     * while binding rows.
     */
    private boolean isGift;

    public DaiFaGifPacketListView(Context context) {
        this(context, null);
    }
    public DaiFaGifPacketListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
    }

    @Override
    protected ArrayList<GiftAndPacketBean.Goods> getDataFromMiner(DataMiner miner) {
        GiftAndPacketBean data = ((DaiFaMiners.GiftAndPacketEntity)miner.getData()).getResponseData();
        // A missing response body or a missing gift or packet section yields null, which is handed
        // to the base class as the list.
        if (data != null) {
            if (isGift) {
                if (data.gift != null) {
                    return data.gift.goods_list;
                }
            } else {
                if (data.packet != null) {
                    return data.packet.goods_list;
                }
            }
        }
        return null;
    }

    /**
     * Goods sharing a goods_id share one entry, so checking one such row also shows the other rows
     * with that id as checked.
     */
    private HashMap<String, GiftAndPacketBean.Goods> selectedMap = new HashMap<>();

    @Override
    protected RecyclerViewBaseAdapter<GiftAndPacketBean.Goods, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GiftAndPacketBean.Goods, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_daifa_gift_packet, null);
                // Explicit params are needed because inflating without a parent leaves the row
                // with none; this makes each row full width and as tall as its content.
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, GiftAndPacketBean.Goods data, int dataIndex) {
                TextView tvTitle = (TextView) ViewUtil.findView(holder.itemView, R.id.title);
                TextView tvText = (TextView) ViewUtil.findView(holder.itemView, R.id.text);
                DaiFaCountView countView = (DaiFaCountView) ViewUtil.findView(holder.itemView, R.id.count_view);
                CheckedTextView goodsCheckBox = (CheckedTextView) ViewUtil.findView(holder.itemView, R.id.goods_check_box);
                // The old listener is removed before setCount, so that if setCount notifies a
                // listener, the one left over from the row this holder showed before cannot write
                // the new row's quantity into the old item.
                countView.setOnCountChangedListener(null);
                countView.setCount(data.number);
                tvTitle.setText(data.goods_name);
                tvText.setText("¥" + data.goods_price);
                // The checked state comes from the map and not from the view, since a recycled
                // holder may still show the previous row's state.
                goodsCheckBox.setChecked(selectedMap.containsKey(data.goods_id));
                goodsCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckedTextView checkbox = (CheckedTextView) v;
                        // Toggles membership by goods_id. The view is flipped afterwards; it
                        // started in sync with the map, so both keep matching.
                        if (selectedMap.containsKey(data.goods_id)) {
                            selectedMap.remove(data.goods_id);
                        } else {
                            selectedMap.put(data.goods_id, data);
                        }
                        checkbox.setChecked(!checkbox.isChecked());
                    }
                });
                countView.setOnCountChangedListener(new DaiFaCountView.OnCountChangedListener() {
                    @Override
                    public void onCountChanged(int count) {
                        // This mutates the list's own Goods object and the selected entry with the
                        // same id, which may be another object, so getSelectedData sees the new quantity.
                        dataGet(dataIndex).number = count;
                        GiftAndPacketBean.Goods selected = selectedMap.get(data.goods_id);
                        if (selected != null) {
                            selected.number = count;
                        }
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        DataMiner dataMiner = ZData.getMiner(DaiFaMiners.class).getGiftAndPacketPhp(observer);
        // This request runs without the miner's loading indicator.
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Never used, since the constructor disables load-more.
        return null;
    }

    public ArrayList<GiftAndPacketBean.Goods> getSelectedData() {
        // A fresh list on each call; its order follows HashMap iteration, not the display order.
        ArrayList<GiftAndPacketBean.Goods> selectData = new ArrayList<>();
        for (String goods_id : selectedMap.keySet()) {
            selectData.add(selectedMap.get(goods_id));
        }
        return selectData;
    }

    public void reSetData() {
        // When there is no adapter or no data, the method returns at once and selectedMap keeps
        // its entries.
        if (adapter == null || ListUtil.isEmpty(adapter.dataGetAll())) return;
        selectedMap.clear();
        for (GiftAndPacketBean.Goods goods : adapter.dataGetAll()) {
            // Every listed item goes back to quantity 1. This mutates the adapter's own objects,
            // so the rebind that follows shows the new counts.
            goods.number = 1;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Objects are stored as given. Quantity edits in the list reach them through their goods_id.
     */
    public void setSelectedData(ArrayList<GiftAndPacketBean.Goods> data) {
        selectedMap.clear();
        if (ListUtil.isNotEmpty(data)) {
            for (GiftAndPacketBean.Goods goods : data) {
                selectedMap.put(goods.goods_id, goods);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void starLoad(boolean isGift) {
        // The flag must be set before startLoad, because getDataFromMiner reads it to pick the
        // section.
        this.isGift = isGift;
        startLoad();
    }
}
