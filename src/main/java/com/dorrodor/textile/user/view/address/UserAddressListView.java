/*
 * Lists the member's receiving or sender addresses as AddressItemView rows. Only a refresh loads
 * anything: load-more is off, with no load-more miner and no further data. The type field picks
 * the request in createRefreshDataMiner and is also handed to every row. getDataFromMiner picks
 * the parsing by the class of the answer, and sender addresses are converted into Address. Calling
 * setType stores the type and starts a load at once.
 */
package com.dorrodor.textile.user.view.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.model.address.NewAddressListModel;
import com.dorrodor.textile.user.model.address.NewSenderAddressListModel;
import com.dorrodor.textile.user.model.address.SenderAddress;
import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.data.PTRListDataView;

import java.util.ArrayList;

/**
 * Receiving ("receive_address") or sender addresses of the member as AddressItemView rows; the
 * list loads when its type is set.
 */
public class UserAddressListView extends PTRListDataView<Address> {
    /**
     * Any value other than this exact string selects the sender list.
     */
    private String type = "receive_address";

    public UserAddressListView(Context context) {
        this(context, null);
    }

    public UserAddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is turned off, so the list only ever comes from a refresh.
        asList(0);
        setCanLoadMore(false);
    }

    /**
     * Starts a load straight away; rows already shown get the new type when they are rebound.
     */
    public void setType(String type) {
        this.type = type;
        startLoad();
    }

    @Override
    protected RecyclerViewBaseAdapter<Address, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Address, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                AddressItemView view = new AddressItemView(parent.getContext());
                // Set here and again on bind, because a recycled holder may have been made under
                // an earlier type.
                view.setType(type);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Address data, int position) {
                AddressItemView view = (AddressItemView) holder.itemView;
                view.setType(type);
                view.bind(data);
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Exact string match; any other value, null included, requests the sender list.
        if ("receive_address".equals(type)) {
            return ZData.create(AddressMiners.class).getNewAddressList(observer);
        }
        return ZData.create(AddressMiners.class).getNewSendAddressList(observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Load-more is disabled in the constructor, so no miner is built for it.
        return null;
    }

    @Override
    protected boolean hasMoreData(ArrayList<Address> data) {
        return false;
    }

    @Override
    protected ArrayList<Address> getDataFromMiner(DataMiner miner) {
        // Never returns null: a missing body or list yields an empty result.
        ArrayList<Address> result = new ArrayList<>();
        Object entity = miner.getData();
        // Chooses parsing by the class of the answer, not by the current type, so an answer is
        // parsed to match its own request even if type changed in the meantime.
        if (entity instanceof AddressMiners.NewAddressEntity) {
            NewAddressListModel model = ((AddressMiners.NewAddressEntity) entity).getResponseData();
            if (model != null && model.getAddress_list() != null) {
                result.addAll(model.getAddress_list());
            }
        } else if (entity instanceof AddressMiners.NewSendAddressEntity) {
            NewSenderAddressListModel model = ((AddressMiners.NewSendAddressEntity) entity).getResponseData();
            if (model != null && model.getAddress_list() != null) {
                for (SenderAddress sender : model.getAddress_list()) {
                    // Each sender address is converted with ToAddress, so both kinds share one row
                    // type.
                    result.add(sender.ToAddress());
                }
            }
        }
        return result;
    }
}
