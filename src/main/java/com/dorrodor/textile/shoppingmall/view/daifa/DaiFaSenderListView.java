/*
 * Shows the sender addresses from one refresh request as a pull-to-refresh list, and returns a
 * tapped address through the default EventBus. The refresh miner fetches the list, and
 * getDataFromMiner keeps the whole response in the data field. filter later reads that cached list
 * and narrows the rows by keyword on a background thread. Tapping a row turns it into an
 * AddressBean, posts it in a DaiFaUpdateAddressEvent and finishes the host activity, so the list
 * works as a one-shot picker.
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
import com.dorrodor.textile.shoppingmall.model.daifa.SenderAddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.SenderAddressEntity;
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

/**
 * 地址列表
 *
 */

public class DaiFaSenderListView extends PTRListDataView<SenderAddressBean> {

    /**
     * Whole response from the last refresh. filter reads its sender list. It stays null until a
     * refresh delivers data, or when that response carries none.
     */
    private SenderAddressEntity data;

    public DaiFaSenderListView(Context context) {
        this(context, null);
    }

    public DaiFaSenderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the refresh request exists, so with paging off the load-more miner below is not
        // needed.
        setCanLoadMore(false);
        setCanRefresh(true);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // No miner, because load-more was switched off in the constructor.
        return null;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Fetches the whole sender list under the "load_sender" key, and the result comes back
        // through getDataFromMiner.
        return ZData.getMiner(DaiFaMiners.class).getSenderAddressList("load_sender", observer);
    }

    @Override
    protected RecyclerViewBaseAdapter<SenderAddressBean, ?> createAdapter() {

        return new RecyclerViewBaseAdapter<SenderAddressBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Inflating with a null parent gives the row no parent layout params, so full
                // width and wrap height are set explicitly on the next line.
                View itemView = View.inflate(parent.getContext(), R.layout.daifa_item_address, null);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, SenderAddressBean data, final int dataIndex) {
                final TextView tv_name_one = ViewUtil.findView(holder.itemView, R.id.tv_name_one);
                final TextView tv_name = ViewUtil.findView(holder.itemView, R.id.tv_name);
                final TextView tv_phone = ViewUtil.findView(holder.itemView, R.id.tv_phone);
                final TextView tv_address = ViewUtil.findView(holder.itemView, R.id.tv_address);

                if (StringUtil.isNotBlank(data.getSender_name())) {
                    // Avatar letter is the first character of the name, e.g. "Li Ming" shows "L".
                    // A blank name gets an empty badge instead of reaching charAt.
                    tv_name_one.setText(data.getSender_name().charAt(0) + "");
                } else {
                    tv_name_one.setText("");
                }
                tv_name.setText(data.getSender_name());
                tv_phone.setText(data.getSender_mobile());
                tv_address.setText(data.getSender_address());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<SenderAddressBean>() {
            @Override
            public void onItemClick(View view, SenderAddressBean item, int index) {
                // Maps the sender fields onto the shape the event carries: name to username,
                // mobile to phone, address to detail.
                AddressBean addressBean = new AddressBean();
                addressBean.setUsername(item.getSender_name());
                addressBean.setPhone(item.getSender_mobile());
                addressBean.setDetail(item.getSender_address());
                // The event is posted before the activity closes, so listeners get the chosen
                // address. The cast below requires the view's context to be a BaseActivity.
                EventBus.getDefault().post(new DaiFaUpdateAddressEvent(true, addressBean));
                //finish他自己
                ((BaseActivity) getContext()).finish();
            }
        });

    }

    @Override
    protected ArrayList<SenderAddressBean> getDataFromMiner(DataMiner miner) {
        // The cast requires the refresh miner to deliver a SenderEntity. A null response data
        // leaves the cache null and returns no list.
        DaiFaMiners.SenderEntity senderEntity = (DaiFaMiners.SenderEntity) miner.getData();
        data = senderEntity.getResponseData();
        return data != null ? data.getSender_list() : null;
    }

    public void filter(final String keyWord) {

        // With nothing cached (no successful refresh yet, or an empty sender list), a toast is
        // shown and the list is left as it is.
        if (data == null || ListUtil.isEmpty(data.getSender_list())) {
            ToastUtil.show(getContext(), "暂无地址信息可供查询");
            return;
        }

        // The list reference is taken on the main thread, so the background task filters this list
        // even if a later refresh replaces data.
        final ArrayList<SenderAddressBean> senderList = data.getSender_list();
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                final ArrayList<SenderAddressBean> resource = filterSenderAddress(senderList, keyWord);
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Adapter updates go back to the UI thread, because RecyclerView adapters
                        // must be changed and notified on the main thread.
                        adapter.dataSetAndNotify(resource);
                    }
                });
            }
        });
    }

    /**
     * Always returns a new list, never null. Empty input gives an empty result. A blank keyword
     * such as "  " copies every address. Any other keyword keeps the beans whose contains(keyword)
     * is true, in their original order.
     */
    private ArrayList<SenderAddressBean> filterSenderAddress(ArrayList<SenderAddressBean> senderAddresses, String keyword) {
        ArrayList<SenderAddressBean> list = new ArrayList<SenderAddressBean>();
        if (ListUtil.isNotEmpty(senderAddresses)) {
            if (StringUtil.isBlank(keyword)) {
                list.addAll(senderAddresses);
            } else {
                for (SenderAddressBean addressBean : senderAddresses) {
                    if (addressBean.contains(keyword)) {
                        list.add(addressBean);
                    }
                }
            }
        }
        return list;
    }
}
