/*
 * Shows a pull-to-refresh list of either receiving or sending addresses, chosen by the type
 * string, and handles deleting, setting defaults, checking and picking entries. A refresh asks
 * AddressMiners for the list matching the type, and getDataFromMiner turns sender entries into
 * Address objects and moves the preselected address to the top. Delete and default actions start
 * DataMiners whose observers, back on the UI thread, show a toast and post an AddressChangedEvent
 * on the default EventBus. setType must be called before any refresh or action, because those
 * paths call type.equals and fail on a null type.
 */
package com.dorrodor.textile.user.view.newaddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.event.AddressChangedEvent;
import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.model.address.SenderAddress;
import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewUserAddressListView extends PTRListDataView<Address> {

    private boolean isEdit = false;
    /**
     * Deletion and default-setting branch on RECEIVE_ADDRESS, while loading branches on
     * SEND_ADDRESS, so type should be one of these two constants for both paths to use the same
     * kind of address.
     */
    public static final String RECEIVE_ADDRESS = "receive_address"; // 收货地址
    public static final String SEND_ADDRESS = "send_address";
    private String type;
    private boolean is_need_icon = false;
    private NewUserAddressListViewListener mNewUserAddressListViewListener;
    /**
     * Compared with each item's id both to highlight a row and to move that row to the top after
     * loading; the empty default matches no real id.
     */
    private String selectAddressId = "";

    public NewUserAddressListView(Context context) {
        this(context, null);
        // Only this constructor sets list mode and turns off load-more, so a view built through
        // the two-argument constructor keeps the base class defaults.
        asList(0);
        setCanLoadMore(false);
    }

    public NewUserAddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 创建列表适配器
     */

    @Override
    protected RecyclerViewBaseAdapter<Address, ?> createAdapter() {
        RecyclerViewBaseAdapter<Address, SimpleViewHolder> adapter =
                new RecyclerViewBaseAdapter<Address, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                        NewAddressItemView view = new NewAddressItemView(parent.getContext());
                        view.setType( type);
                        view.setOnAddressItemListener(new NewAddressItemView.OnAddressItemListener() {
                            @Override
                            public void onAddressDelete(String addressId) {
                                deleteAddress(addressId);
                            }

                            @Override
                            public void onAddressItemClick(Address address) {
                                // Picking only happens when is_need_icon is on and the view sits
                                // directly in an Activity; the address goes back as JSON under
                                // "data" with the list type under "address_type", and the Activity
                                // then finishes.
                                if(getContext() instanceof Activity&&is_need_icon){ // 点击这个地址，设置回调，选中该地址。
                                        Activity activity = (Activity) getContext();
                                        Intent intent = new Intent();
                                        intent.putExtra("data", ZJson.toJson(address));
                                        intent.putExtra("address_type", type);
                                        activity.setResult(Activity.RESULT_OK, intent);
                                        activity.finish();
                                }
                            }

                            // 设置或取消默认地址
                            @Override
                            public void onSetAddressDefault(boolean isDefault, Address address) {
                                setDefaultAddress(isDefault, address);
                            }

                            @Override
                            public void onAddressSelectChange(Address address) {
                                // The listener is optional, so the change is dropped when none has
                                // been set.
                                if (mNewUserAddressListViewListener != null) {
                                    mNewUserAddressListViewListener.onAddressSelectChange();
                                }
                            }
                        });
                        return new SimpleViewHolder(view);
                    }

                    @Override
                    protected void onBindDataViewHolder(SimpleViewHolder holder, Address model, int position) {
                        ((NewAddressItemView) holder.itemView).setEdit(isEdit);
                        ((NewAddressItemView) holder.itemView).setHighlightIcon(is_need_icon,StringUtil.equalsNullSafe(selectAddressId,model.getAddress_id()));
                        ((Bindable) holder.itemView).bind(model);
                    }
                };
        return adapter;
    }

    /**
     * addressId may be one id or the comma-joined ids built by getSelectAddressId. Loading and
     * error display are off because the observer shows its own toasts.
     */
    private void deleteAddress(String addressId) {
        if (type.equals(RECEIVE_ADDRESS)) {
            DataMiner miner = ZData.create(AddressMiners.class).delAddressNew(addressId, new DelAddressDataMiner(addressId));
            miner.setShowLoading(false);
            miner.setShowError(false);
            miner.work();
        } else {
            DataMiner miner = ZData.create(AddressMiners.class).delSenderAddressNew(addressId, new DelAddressDataMiner(addressId));
            miner.setShowLoading(false);
            miner.setShowError(false);
            miner.work();
        }
    }

    public void setEdit(boolean flag) {
        isEdit = flag;
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置或取消默认地址（收货地址或发货地址）
     */
    public void setDefaultAddress(boolean isDefault, Address address) {
        if (type.equals(RECEIVE_ADDRESS)) {
            ArrayMap<String, Object> param = new ArrayMap<>();
            param.put("address_id", address.getAddress_id());
            // The flag is sent as 1 or 0. The receive call keys the id as address_id, while the
            // sender call below sends the same getAddress_id value as sender_id.
            param.put("is_default", (isDefault ? 1 : 0));
            DataMiner miner = ZData.create(AddressMiners.class).setReceiveDefaultAddress(param, new SetDefaultAddressDataMiner(isDefault ? 1 : 0, address));
            miner.setShowLoading(false);
            miner.setShowError(false);
            miner.work();
        } else {
            ArrayMap<String, Object> param = new ArrayMap<>();
            param.put("sender_id", address.getAddress_id());
            param.put("is_default", (isDefault ? 1 : 0));
            DataMiner miner = ZData.create(AddressMiners.class).setSenderDefaultAddress(param, new SetDefaultAddressDataMiner(isDefault ? 1 : 0, address));
            miner.setShowLoading(false);
            miner.setShowError(false);
            miner.work();
        }
    }

    /**
     * Keeps the requested state and the address so that the callbacks can choose a toast text and,
     * on code 101, post an event carrying the address id.
     */
    private class SetDefaultAddressDataMiner implements DataMiner.DataMinerObserver {
        Address address;
        int is_default;

        public SetDefaultAddressDataMiner(int is_default, Address address) {
            this.address = address;
            this.is_default = is_default;
        }

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            // Success posts an event with no id and a toast that depends on is_default; the
            // callback is moved to the UI thread through TaskUtil before any toast is shown.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new AddressChangedEvent());
                    String data_text = is_default == 1 ? "设为默认地址成功！" : "取消默认地址成功！";
                    ToastUtil.show(getContext(), data_text);
                }
            });
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Error code 0 is handled like a success. Code 101 posts an event with this
                    // address id and shows the server message, and every other code only shows the
                    // message.
                    if (dataMinerError.getCode() == 0) {
                        String data_text = is_default == 1 ? "设为默认地址成功！" : "取消默认地址成功！";
                        ToastUtil.show(getContext(), data_text);
                        EventBus.getDefault().post(new AddressChangedEvent());
                    } else if (dataMinerError.getCode() == 101) {
                        EventBus.getDefault().post(new AddressChangedEvent(address.getAddress_id()));
                        ToastUtil.show(getContext(), dataMinerError.getMessage());
                    } else {
                        ToastUtil.show(getContext(), dataMinerError.getMessage());
                    }
                }
            });
            return false;
        }
    }

    /**
     * Holds the id string that was sent, so every event from this observer carries exactly what
     * was deleted, which may be several comma-joined ids.
     */
    private class DelAddressDataMiner implements DataMiner.DataMinerObserver {
        private String addressId;

        public DelAddressDataMiner(String addressId) {
            this.addressId = addressId;
        }

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new AddressChangedEvent(addressId));
                    ToastUtil.show(getContext(), "删除成功！");
                }
            });
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike setting a default, both code 0 and code 101 post the event with the
                    // id here, so listeners treat the address as removed in either case; other
                    // codes only show the message.
                    if (dataMinerError.getCode() == 0) {
                        ToastUtil.show(getContext(), "删除成功！");
                        EventBus.getDefault().post(new AddressChangedEvent(addressId));
                    } else if (dataMinerError.getCode() == 101) {
                        ToastUtil.show(getContext(), dataMinerError.getMessage());
                        EventBus.getDefault().post(new AddressChangedEvent(addressId));
                    } else {
                        ToastUtil.show(getContext(), dataMinerError.getMessage());
                    }
                }
            });
            return false;
        }
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Returns no miner, matching the one-argument constructor, which turns load-more off, so
        // this list loads only by refresh.
        return null;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Any type other than SEND_ADDRESS, including RECEIVE_ADDRESS, loads the receiving list.
        if (type.equals(SEND_ADDRESS)) {
            DataMiner sendMiner = ZData.create(AddressMiners.class).getNewSendAddressList(dataMinerObserver);
            sendMiner.setShowLoading(false);
            return sendMiner;
        } else {
            DataMiner receiveMiner = ZData.create(AddressMiners.class).getNewAddressList(dataMinerObserver);
            receiveMiner.setShowLoading(false);
            return receiveMiner;
        }
    }

    @Override
    protected ArrayList<Address> getDataFromMiner(DataMiner miner) {
        ArrayList<Address> addresslist = new ArrayList<>();
        // Index in addresslist of the row whose id equals selectAddressId; -1 means no row matched
        // and the order is kept.
        int find_res = -1;
        if (type.equals(SEND_ADDRESS)) {
            AddressMiners.NewSendAddressEntity entity = (AddressMiners.NewSendAddressEntity) miner.getResult();
            List list = entity.getResponseData().getAddress_list();
            // Null entries are skipped, so the match index is taken from addresslist, not from i.
            // With [A, null, B] and B selected, i is 2 but B sits at index 1.
            for(int i=0;i<list.size();i++){
                SenderAddress item = (SenderAddress) list.get(i);
                if (item != null) {
                    addresslist.add(item.ToAddress());
                    if(StringUtil.equalsNullSafe(selectAddressId,""+item.getSender_id())){ // 这个地址与id一样 选中它。
                        find_res = addresslist.size() - 1;
                    }
                }
            }
        } else {
            AddressMiners.NewAddressEntity entity = (AddressMiners.NewAddressEntity) miner.getResult();
            // The receiving list is used as returned, so null entries stay in place and i lines up
            // with addresslist directly. If several rows match, the last one wins.
            addresslist = entity.getResponseData().getAddress_list();

            for(int i=0;i<addresslist.size();i++){
                Address item = addresslist.get(i);
                if (item != null) {
                    if (StringUtil.equalsNullSafe(selectAddressId,""+item.getAddress_id())){ // 这个地址与id一样 选中它。
                        find_res = i;
                    }
                }
            }
        }
        // 选中的地址移到列表首位
        if(find_res>-1){
            // Moves the matched row to the front: for [A, B, C] with find_res 2, removing C leaves
            // [A, B] and inserting it at 0 gives [C, A, B].
            addresslist.add(0, addresslist.remove(find_res));
        }
        return addresslist;
    }


    /**
     * Sets the check flag on every non-null row and then redraws all rows so the checkboxes
     * follow.
     */
    public void setCheckAll(boolean checked) {
        for(Address addressItem: adapter.dataGetAll() ){
            if(addressItem!=null){
                addressItem.setCheck(checked);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Joins the ids of checked rows with commas, for example "A1,A3" when the first and third of
     * three rows are checked. It returns "" when the list is empty or no row is checked.
     */
    public String getSelectAddressId(){
        String ret = "";
        if(ListUtil.isNotEmpty(getData())){
            for(Address it :  getData()){
                if(it!=null){
                    if(it.isCheck()){
                        // The first id is added without a comma because ret is still blank; each
                        // later id gets a leading comma.
                        ret+=(StringUtil.isBlank(ret)?it.getAddress_id():","+it.getAddress_id());
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Sends all checked ids as a single comma-joined string through the normal delete path, using
     * the endpoint that matches the current type. Nothing is sent when no row is checked.
     */
    public void deleteSelectAddress() {
        String ids = getSelectAddressId();
        if(StringUtil.isNotBlank(ids)){
            deleteAddress(ids);
        }
    }

    /**
     * An empty list counts as not all checked, and null rows are ignored, so the result is true
     * only when the list has rows and every non-null row is checked.
     */
    public boolean isCheckAll() {
        ArrayList<Address> data = adapter.dataGetAll();
        int size = ListUtil.size(data);
        if(size==0){
            return false;
        }
        for(Address it : data){
            if(it!=null){
               if(!it.isCheck()){
                  return  false;
               }
            }
        }
        return true;
    }

    public void setNewUserAddressListViewListener(NewUserAddressListViewListener mNewUserAddressListViewListener) {
        this.mNewUserAddressListViewListener = mNewUserAddressListViewListener;
    }

    /**
     * Must be set before a refresh for the matching address to be moved to the top. Turning
     * is_need_icon on also makes a row tap return that address to the Activity.
     */
    public void setSelectAddressId(String selectAddressId, boolean is_need_icon) {
        this.selectAddressId = selectAddressId;
        this.is_need_icon = is_need_icon;
    }

    /**
     * Notified when a row reports that its selection changed, so a host can update controls such
     * as a check-all state or a delete button.
     */
    public interface NewUserAddressListViewListener {
        void onAddressSelectChange();

    }




}
