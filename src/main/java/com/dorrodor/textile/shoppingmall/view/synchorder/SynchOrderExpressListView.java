/*
 * Loads the couriers offered for an order and shows each one with a coloured letter badge, a name
 * and a postage price. `setData` stores the order, store, address and parcel values, and
 * `createDataMiner` copies all of them into the courier query. For that reason `setData` must come
 * before loading. Tapping a row's check view checks it and passes the courier to the callback.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderExpressItemModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.text.TextDrawable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ColorUtil;

public class SynchOrderExpressListView extends ListDataView<SynchOrderExpressItemModel> {

    private OnCallBack onCallBack;
    /**
     * Shared by every row to draw its round, bordered badge. It is created in `createAdapter`,
     * before any row is bound.
     */
    private TextDrawable.IBuilder builder;
    /**
     * The boxed ids can be null, and are then put into the query as null values. The primitive
     * fields default to 0 until `setData` runs.
     */
    private Long ecStoreId;
    private Long channelId;
    private long cityId;
    private long districtId;
    private long expressKind;
    private String orderSn;
    private int platform;
    private int sendType;
    private double weight;
    private Long storeId;
    private int volume;

    public SynchOrderExpressListView(Context context) {
        this(context, null);
    }

    public SynchOrderExpressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<SynchOrderExpressItemModel, ?> createAdapter() {
        TextDrawable.IConfigBuilder configBuilder = TextDrawable.builder().beginConfig();
        configBuilder.withBorder(2);
        builder = configBuilder.endConfig().round();
        return new RecyclerViewBaseAdapter<SynchOrderExpressItemModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_settlement_order_express, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder viewHolder, SynchOrderExpressItemModel listBean, int position) {
                CheckedTextView ct_express = viewHolder.itemView.findViewById(R.id.ct_express);
                ZImageView iv_express_icon = viewHolder.itemView.findViewById(R.id.iv_express_icon);
                TextView tv_express_name = viewHolder.itemView.findViewById(R.id.tv_express_name);
                TextView tv_express_price = viewHolder.itemView.findViewById(R.id.tv_express_price);
                TextView tv_express_remark = viewHolder.itemView.findViewById(R.id.tv_express_remark);
                tv_express_remark.setVisibility(View.GONE);
                TextDrawable drawable;
                // `expressFlag` values 1 to 4 each choose a one-character label and a colour. Any
                // other value leaves the label empty, which hides the icon, though a drawable is
                // still built and set.
                String text = "";
                int color = ColorUtil.parseColorOrBlack("#FF5555");
                if (listBean.getExpressFlag() == 1) {
                    color = ColorUtil.parseColorOrBlack("#5AA9FF");
                    text = "找";
                } else if (listBean.getExpressFlag() == 2) {
                    color = ColorUtil.parseColorOrBlack("#B23CEE");
                    text = "仓";
                } else if (listBean.getExpressFlag() == 3) {
                    color = ColorUtil.parseColorOrBlack("#FFAC54");
                    text = "用";
                } else if (listBean.getExpressFlag() == 4) {
                    color = ColorUtil.parseColorOrBlack("#FF5555");
                    text = "厂";
                }
                iv_express_icon.setVisibility(StringUtil.isNotEmpty(text) ? View.VISIBLE : View.GONE);
                drawable = builder.build(text, color);
                iv_express_icon.setImageDrawable(drawable);
                tv_express_name.setText(listBean.getExpressName());
                // The price is shown as a currency sign followed by the `toString` of
                // `getPostMoney`.
                tv_express_price.setText("\u00A5" + listBean.getPostMoney().toString());
                ct_express.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the tapped row is checked by this listener, and the courier is then
                        // passed to the callback if one is set.
                        ct_express.setChecked(true);
                        if (onCallBack != null) {
                            onCallBack.onSure(listBean);
                        }
                    }
                });
            }

        };
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Every stored field goes into the query under its own name. Caching is off, so each load
        // fetches a fresh courier list.
        ArrayMap<String, Object> vals = new ArrayMap<>();
        vals.put("ecStoreId", ecStoreId);
        vals.put("channelId", channelId);
        vals.put("cityId", cityId);
        vals.put("districtId", districtId);
        vals.put("expressKind", expressKind);
        vals.put("orderSn", orderSn);
        vals.put("platform", platform);
        vals.put("sendType", sendType);
        vals.put("weight", weight);
        vals.put("storeId", storeId);
        vals.put("volume", volume);
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).getCourierList(vals, dataMinerObserver);
        dataMiner.setCacheEnabled(false);
        return dataMiner;
    }

    /**
     * Only stores the values. Loading has to be started separately after this call for the values
     * to take effect.
     */
    public void setData(Long ecStoreId, Long channelId, long cityId, long districtId, long expressKind, String orderSn, int platform, int sendType, double weight, Long storeId, int volume) {
        this.ecStoreId = ecStoreId;
        this.channelId = channelId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.expressKind = expressKind;
        this.orderSn = orderSn;
        this.platform = platform;
        this.sendType = sendType;
        this.weight = weight;
        this.storeId = storeId;
        this.volume = volume;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBack {
        void onSure(SynchOrderExpressItemModel data);
    }
}
