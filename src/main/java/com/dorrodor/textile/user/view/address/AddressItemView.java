/*
 * Shows one row of an address list that serves two kinds of address, chosen by the type string:
 * receiving addresses when it equals "receive_address" and sender addresses otherwise. bind fills
 * the name, phone, address line and default switch from an Address and keeps that Address for the
 * click handlers. Delete asks for confirmation and then calls the matching delete request; edit
 * opens AddressEditActivity with the id and type; the switch sends an edit that changes the
 * default flag. Both request observers dismiss the loading dialog on the UI thread and, on
 * success, post an AddressChangedEvent so listeners can reload, rather than this row updating
 * itself.
 */
package com.dorrodor.textile.user.view.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.activities.AddressEditActivity;
import com.dorrodor.textile.user.event.AddressChangedEvent;
import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.SwitchView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import org.greenrobot.eventbus.EventBus;

public class AddressItemView extends RelativeLayout implements Bindable<Address> {
    /**
     * These fields are package-private so the binding class in this package can assign them.
     */
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.switchview)
    SwitchView switchView;
    /**
     * The Address bound last; the click handlers read its id, so bind must run before any click.
     */
    private Address data;
    /**
     * Must be set before delete or the default switch is used, since both compare it with
     * type.equals.
     */
    private String type;

    public AddressItemView(Context context) {
        this(context, null);
    }

    public AddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_address_view, this);
        // Binding happens after inflation because the annotated views exist only once the layout
        // is attached to this view.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Address t) {
        this.data = t;
        tvName.setText(t.getTrue_name());
        tvPhone.setText(t.getMob_phone());
        // The area info and the street address are joined with a single space.
        tvAddress.setText(t.getArea_info() + " " + t.getAddress());
        switchView.setChecked(t.isDefaultAddress());
    }

    public void delAddress(String addressId) {
        // Receiving and sender addresses use separate delete requests; any type other than
        // "receive_address" takes the sender path.
        if (type.equals("receive_address")) {
            ZData.get(AddressMiners.class).delAddress(addressId, new DelAddressDataMiner()).start();
        } else {
            ZData.get(AddressMiners.class).delSenderAddress(addressId,new DelAddressDataMiner()).start();
        }
    }

    @OnClick({R2.id.tv_del_address, R2.id.tv_edit_address, R2.id.switchview})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_del_address) {
            final ZAlertDialog dialog = ZAlertDialog.create(getContext());
            dialog.addMessage(getResources().getString(R.string.tip_confirm_del_address));
            // The delete request is made only after the user confirms in the dialog.
            dialog.setOkClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    delAddress(data.getAddress_id());
                }
            });
            dialog.show();
        } else if (viewId == R.id.tv_edit_address) {
            getContext().startActivity(AddressEditActivity.getIntent(getContext(), data.getAddress_id(), type));
        } else if (viewId == R.id.switchview) {
            // Sends the negation of what isChecked reports when the click arrives; for example,
            // true here sends is_default "0".
            setDefaultAddress(!switchView.isChecked(), data);
        }
    }

    public void setDefaultAddress(boolean isDefault, Address address) {
        if (type.equals("receive_address")){
            ArrayMap<String, String> data = new ArrayMap<>();
            data.put("address_id", address.getAddress_id());
            // The receiving-address edit sends only the id and the flag.
            data.put("is_default", isDefault ? "1" : "0");
            LoadingDialog.show(getContext());
            ZData.get(AddressMiners.class).editAddress(data, new SetDefaultAddressDataMiner()).start();
        } else {
            // The sender edit sends the name, address and mobile along with the flag under
            // sender_* keys, and passes the address id as sender_id.
            ArrayMap<String, String> data = new ArrayMap<>();
            data.put("sender_id", address.getAddress_id());
            data.put("is_default", isDefault ? "1" : "0");
            data.put("sender_name",address.getTrue_name());
            data.put("sender_address",address.getAddress());
            data.put("sender_mobile",address.getMob_phone());
            // The dialog is shown before the request starts; the observer dismisses it on both
            // success and error.
            LoadingDialog.show(getContext());
            ZData.get(AddressMiners.class).editSenderAddress(data, new SetDefaultAddressDataMiner()).start();
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    private class DelAddressDataMiner implements DataMiner.DataMinerObserver {
        @Override
        public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
            // Dialog work is posted to the UI thread because the observer callbacks may arrive on
            // another thread.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                }
            });
            return false;
        }

        @Override
        public void onDataSuccess(final DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    EventBus.getDefault().post(new AddressChangedEvent());
                }
            });
        }
    }

    /**
     * Handled the same way as delete: the list refreshes through the event rather than this row
     * rebinding itself.
     */
    private class SetDefaultAddressDataMiner implements DataMiner.DataMinerObserver {
        @Override
        public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                }
            });
            return false;
        }

        @Override
        public void onDataSuccess(final DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    EventBus.getDefault().post(new AddressChangedEvent());
                }
            });
        }
    }
}
