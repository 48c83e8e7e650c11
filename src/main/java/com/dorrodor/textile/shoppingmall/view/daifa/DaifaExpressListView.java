/*
 * Lists the express carriers offered for a shipment as a single-load list, and passes the tapped
 * carrier to an OnCallBack. Callers set goods_num and area_id before the list loads, because
 * createDataMiner reads both to request carriers and costs. The loading indicator is turned off
 * for this request. Each row shows a round letter badge in a random Material color, and
 * getDataFromMiner turns any missing layer of the response into an empty list.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.model.daifa.ErpListItemBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ErpTransportAndCost;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.text.ColorGenerator;
import com.jalrator.android.framework.ui.text.TextDrawable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class DaifaExpressListView extends ListDataView<ErpListItemBean> {
    /**
     * Request parameter read when the miner is created. If it is not set, 0 is sent.
     */
    private int goods_num;
    /**
     * Request parameter read when the miner is created. If it is not set, null is sent.
     */
    private String area_id;
    private OnCallBack onCallBack;
    private TextDrawable.IBuilder builder;
    private ColorGenerator generator;

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public DaifaExpressListView(Context context) {
        this(context, null);
    }

    public DaifaExpressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Only goods_num and area_id vary, and the other two numeric arguments are fixed at 0.
        DataMiner miner = ZData.getMiner(DaiFaMiners.class).getErpTransportAndCost(0, goods_num, 0, area_id, observer);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected RecyclerViewBaseAdapter<ErpListItemBean, ?> createAdapter() {
        // Badge settings are built once per adapter creation: border width 2 and a round shape,
        // reused on every bind.
        generator = ColorGenerator.MATERIAL;
        TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
        builder.withBorder(2);
        this.builder = builder.endConfig().round();
        return new RecyclerViewBaseAdapter<ErpListItemBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_select, parent, false);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, ErpListItemBean erpListItemBean, int dataIndex) {
                final ImageView ivAvatar = ViewUtil.findView(holder.itemView, R.id.iv_avatar);
                final TextView tvName = ViewUtil.findView(holder.itemView, R.id.tv_name);
                // Badge text is the first character of the carrier name, e.g. "顺丰" shows "顺". A
                // blank name falls back to "物".
                String name = StringUtil.isNotBlank(erpListItemBean.getExpress_name()) ? String.valueOf(erpListItemBean.getExpress_name().charAt(0)) : "物";
                // A new random color is drawn on every bind, so a row's badge color can change
                // when it is rebound.
                ivAvatar.setImageDrawable(DaifaExpressListView.this.builder.build(name, generator.getRandomColor()));
                tvName.setText(erpListItemBean.getExpress_name());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ErpListItemBean>() {
            @Override
            public void onItemClick(View view, ErpListItemBean item, int index) {
                // Without a callback, taps do nothing.
                if (onCallBack != null) {
                    onCallBack.onSure(item);
                }
            }
        });
    }

    @Override
    protected ArrayList<ErpListItemBean> getDataFromMiner(DataMiner miner) {
        // A missing miner, entity, response, data or transport list each gives an empty list, so
        // the view never receives null.
        if (miner == null) {
            return new ArrayList<>();
        }
        DaiFaMiners.ErpTransportAndCostEntity entity = (DaiFaMiners.ErpTransportAndCostEntity) miner.getData();
        if (entity == null) {
            return new ArrayList<>();
        }
        ErpTransportAndCost response = entity.getResponseData();
        if (response != null && response.getData() != null && response.getData().getErp_transport_list() != null) {
            return response.getData().getErp_transport_list();
        } else {
            return new ArrayList<>();
        }
    }

    public interface OnCallBack {
        void onSure(ErpListItemBean item);
    }
}
