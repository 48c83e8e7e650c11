/*
 * Shows the user's receive addresses in a list that can be refreshed but not paged. The whole
 * response is kept so that filter can narrow the list locally without a new request. Tapping a row
 * turns it into an AddressBean, posts a DaiFaUpdateAddressEvent on the default EventBus and
 * finishes the hosting activity, so the context must be a BaseActivity. Both the filtered list and
 * the empty-data toast are applied through TaskUtil.post rather than inline.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.DaiFaUpdateAddressEvent;
import com.dorrodor.textile.shoppingmall.model.daifa.AddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ReceiveAddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ReceiveAddressEntity;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DaiFaReceiveListView extends PTRListDataView<ReceiveAddressBean> {

    public DaiFaReceiveListView(Context context) {
        this(context, null);
    }

    public DaiFaReceiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        setCanRefresh(true);
    }

    /**
     * The full response from the last refresh. filter always works from its address list, so
     * clearing the key can bring back every address even after the adapter has shown a narrowed
     * list.
     */
    private ReceiveAddressEntity data;

    @Override
    protected ArrayList<ReceiveAddressBean> getDataFromMiner(DataMiner miner) {
        data = ((DaiFaMiners.ReceiveEntity) miner.getData()).getResponseData();
        // A missing response body gives the base class a null list and leaves data null, which
        // filter treats as having no addresses.
        return data != null ? data.getAddress_list() : null;
    }

    @Override
    protected RecyclerViewBaseAdapter<ReceiveAddressBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ReceiveAddressBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.daifa_item_address, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, ReceiveAddressBean data, int dataIndex) {
                TextView tvNameOne = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_name_one);
                TextView tvName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_name);
                TextView tvPhone = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_phone);
                TextView tvAddress = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_address);
                // The badge shows the first character of the name, for example the first character
                // of a three-character name. A blank name clears the badge so that a recycled row
                // does not keep the old initial.
                if (StringUtil.isNotBlank(data.getTrue_name())) {
                    tvNameOne.setText("" + data.getTrue_name().charAt(0));
                } else {
                    tvNameOne.setText("");
                }
                tvName.setText(data.getTrue_name());
                tvPhone.setText(data.getMob_phone());
                tvAddress.setText(data.getArea_info() + " " + data.getAddress());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ReceiveAddressBean>() {
            @Override
            public void onItemClick(View view, ReceiveAddressBean data, int dataIndex) {
                // Only the province entry carries a display name, namely area_info, the full area
                // text. City and area carry their ids with empty names.
                AddressBean addressBean = new AddressBean();
                addressBean.setPca(new AddressBean.PcaBean());
                addressBean.setUsername(data.getTrue_name());
                addressBean.setPhone(data.getMob_phone());
                addressBean.getPca().setProvice(new AddressBean.CityBean(data.getProvince_id(), data.getArea_info()));
                addressBean.getPca().setCity(new AddressBean.CityBean(data.getCity_id(), ""));
                addressBean.getPca().setArea(new AddressBean.CityBean(data.getArea_id(), ""));
                addressBean.setDetail(data.getAddress());
                EventBus.getDefault().post(new DaiFaUpdateAddressEvent(false, addressBean));
                ((BaseActivity) getContext()).finish();
            }
        });
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // One request with a fixed list-type argument; there is no paging.
        return ZData.getMiner(DaiFaMiners.class).getReceiveAddressList("address_list", observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    public void filter(String key) {
        // With no addresses loaded, the user gets a toast and the displayed list is left as it is.
        if (data == null || ListUtil.isEmpty(data.getAddress_list())) {
            TaskUtil.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(getContext(), "暂无地址信息可供查询");
                }
            });
            return;
        }
        // The filtered list is built where filter is called, and only the adapter update is
        // posted.
        final ArrayList<ReceiveAddressBean> resource = filterReceiveAddress(data.getAddress_list(), key);
        TaskUtil.post(new Runnable() {
            @Override
            public void run() {
                // This replaces only the displayed list; the data field keeps the full set.
                adapter.dataSetAndNotify(resource);
            }
        });
    }

    /**
     * Always returns a new list, never null. An empty source gives an empty list, a blank key
     * copies everything, and otherwise each address is kept only if its own contains check accepts
     * the key.
     */
    private ArrayList<ReceiveAddressBean> filterReceiveAddress(ArrayList<ReceiveAddressBean> resource, String key) {
        ArrayList<ReceiveAddressBean> dataSource = new ArrayList<>();
        if (ListUtil.isEmpty(resource)) return dataSource;
        // 取消查询(无关键字)
        if (StringUtil.isBlank(key)) {
            dataSource.addAll(resource);
            return dataSource;
        }
        // 加入包含查询条件的数据
        for (ReceiveAddressBean c : resource) {
            if (c.contains(key)) {
                dataSource.add(c);
            }
        }
        return dataSource;
    }
}
