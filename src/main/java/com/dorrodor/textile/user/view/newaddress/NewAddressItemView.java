/*
 * Shows one saved address as a row. bind fills in the name, the phone, the joined area and street
 * text, the default marker and the icon, then lays out either the edit controls or the plain icon
 * depending on flags set beforehand. onViewClicked handles clicks: it asks for confirmation before
 * a delete, toggles the selection, requests a default change or reports a row click. For edit, it
 * first fetches the address detail and opens the edit screen only if that succeeds. Deleting and
 * changing the default are decided outside, through OnAddressItemListener; the view itself only
 * changes the selection flag on its Address. setType, setEdit and setHighlightIcon should be
 * called before bind, because bind reads the flags they store.
 */
package com.dorrodor.textile.user.view.newaddress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.activities.NewAddressEditActivity;
import com.dorrodor.textile.user.event.AddressChangedEvent;
import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址的Item
 *
 *
 */

public class NewAddressItemView extends RelativeLayout implements Bindable<Address> {

    @BindView(R2.id.iv_address_icon) ImageView ivAddressIcon;
    @BindView(R2.id.ct_select_address) CheckedTextView ctSelectAddress;
    @BindView(R2.id.tv_name) TextView tvName;
    @BindView(R2.id.tv_phone) TextView tvPhone;
    @BindView(R2.id.tv_default_tip) TextView tvDefaultTip;
    @BindView(R2.id.tv_address) TextView tvAddress;
    @BindView(R2.id.cb_set_default_address) CheckedTextView cbSetDefaultAddress;
    @BindView(R2.id.rl_edit) RelativeLayout rlEdit;
    @BindView(R2.id.divider_edit) View dividerEdit;
    @BindView(R2.id.tv_set_default_address) TextView tvSetDefaultAddress;
    /**
     * Receives delete, click, selection and default requests. Each call site checks it for null,
     * so without a listener those actions do nothing.
     */
    private OnAddressItemListener mOnAddressItemListener;
    private Address data;
    private boolean isEdit = false;
    private boolean isNeedIcon = false;
    private boolean isHighlightIcon = false;
    /**
     * Compared against "send_address" and "receive_address" to choose the icon, the detail
     * request, and whether the default controls show.
     */
    private String type;

    public NewAddressItemView(Context context) {
        this(context, null);
    }

    public NewAddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the row layout into this view itself and then binds the annotated fields, so
        // they are usable as soon as the constructor returns.
        inflate(context, R.layout.item_new_address_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Address data) {
        this.data = data;
        tvName.setText(data.getTrue_name());
        tvPhone.setText(data.getMob_phone());
        // For example, area "Area X" and address "No. 5" display as "Area X No. 5".
        tvAddress.setText(data.getArea_info() + " " + data.getAddress());
        tvDefaultTip.setVisibility(data.isDefaultAddress() ? View.VISIBLE : View.GONE);
        // Any type other than "send_address", including null, gets the receiving icon.
        ivAddressIcon.setBackgroundResource("send_address".equals(type) ? R.drawable.selector_new_address_sender : R.drawable.selector_new_address_receive);
        if (isEdit) {
            ivAddressIcon.setVisibility(View.GONE);
            ctSelectAddress.setVisibility(View.VISIBLE);
            rlEdit.setVisibility(View.VISIBLE);
            dividerEdit.setVisibility(View.VISIBLE);
        } else {
            // When the row is neither in edit mode nor needs the icon, the icon keeps whatever
            // visibility it last had, so a reused row carries over the state from its previous
            // bind.
            if (isNeedIcon) {
                ivAddressIcon.setVisibility(View.VISIBLE);
                ivAddressIcon.setSelected(isHighlightIcon);
            }
            ctSelectAddress.setVisibility(View.GONE);
            rlEdit.setVisibility(View.GONE);
            dividerEdit.setVisibility(View.GONE);
        }
        // The checkbox mirrors the stored default flag. Clicks do not change it directly, so it
        // only updates on the next bind.
        cbSetDefaultAddress.setChecked(data.isDefaultAddress());
        tvSetDefaultAddress.setText(data.isDefaultAddress() ? "取消默认" : "设为默认");
        ctSelectAddress.setChecked(data.isCheck());
    }

    private void checkAddress() {
        // Without an address id there is nothing to fetch, so the edit click is ignored.
        if (StringUtil.isBlank(data.getAddress_id())) {
            return;
        }

        //检查地址
        DataMiner dataMiner;
        // Receiving and sending addresses use separate detail requests but identical callbacks.
        if (type.equals("receive_address")) {
            dataMiner = ZData.getMiner(AddressMiners.class).getNewAddressDetail(data.getAddress_id(), new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    // Error code 101 posts an AddressChangedEvent carrying this address id, so
                    // subscribers on the event bus can react. Other errors post nothing.
                    if (error.getCode() == 101) {
                        EventBus.getDefault().post(new AddressChangedEvent(data.getAddress_id()));
                    }
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner miner) {
                    // The success callback is not assumed to run on the UI thread, so starting the
                    // edit activity is posted there. The activity receives the address id and the
                    // current type.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getContext().startActivity(NewAddressEditActivity.getIntent(getContext(), data.getAddress_id(), type));
                        }
                    });

                }
            });
        } else {
            dataMiner = ZData.getMiner(AddressMiners.class).getNewSenderAddressDetail(data.getAddress_id(), new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    if (error.getCode() == 101) {
                        EventBus.getDefault().post(new AddressChangedEvent(data.getAddress_id()));
                    }
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getContext().startActivity(NewAddressEditActivity.getIntent(getContext(), data.getAddress_id(), type));
                        }
                    });

                }
            });
        }
        // No loading indicator is shown. The request starts only when work() is called, after the
        // context has been set.
        dataMiner.setShowLoading(false);
        dataMiner.setContext(getContext());
        dataMiner.work();
    }

    /**
     * Hands deletion to the listener; the row itself removes nothing.
     */
    public void delAddress(String addressId) {
        if (mOnAddressItemListener != null) {
            mOnAddressItemListener.onAddressDelete(addressId);
        }
    }

    public Address getData() {
        return data;
    }

    @OnClick({R2.id.tv_del_address, R2.id.tv_edit_address, R2.id.cb_set_default_address, R2.id.tv_set_default_address, R2.id.rl_address_content, R2.id.ct_select_address})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_del_address) {   //删除地址
            ZAlertDialog dialog = ZAlertDialog.create(getContext());
            dialog.addMessage(getResources().getString(R.string.tip_confirm_del_address));
            // Deletion happens only after the user confirms in the dialog. Dismissing the dialog
            // does nothing.
            dialog.setOkClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    delAddress(data.getAddress_id());
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.tv_edit_address) {     //修改地址
            checkAddress();
        } else if (view.getId() == R.id.rl_address_content) {  //点击地址
            if (mOnAddressItemListener != null) {
                mOnAddressItemListener.onAddressItemClick(data);
            }
        } else if (view.getId() == R.id.cb_set_default_address || view.getId() == R.id.tv_set_default_address) {
            // The requested state is the opposite of the current check. For example, a default
            // address shows checked, which yields false, a request to cancel the default. The
            // checkbox itself is left as it is.
            boolean isSet = !cbSetDefaultAddress.isChecked();
            //设为默认地址
            if (mOnAddressItemListener != null) {
                mOnAddressItemListener.onSetAddressDefault(isSet, data);
            }
        }else if (view.getId() == R.id.ct_select_address) {
            // Toggles the checkbox first and copies the new state into the Address, so the
            // listener receives data whose check flag already matches the screen.
            ctSelectAddress.setChecked(!ctSelectAddress.isChecked());
            data.setCheck(ctSelectAddress.isChecked());
            if (mOnAddressItemListener != null) {
                mOnAddressItemListener.onAddressSelectChange(data);
            }
        }
    }

    /**
     * Only stored here; it takes effect on the next bind.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }


    /**
     * Icon visibility and highlight apply only outside edit mode, and only from the next bind.
     */
    public void setHighlightIcon(boolean isNeedIcon, boolean isHighlightIcon) {
        this.isNeedIcon = isNeedIcon;
        this.isHighlightIcon = isHighlightIcon;
    }


    /**
     * Callbacks for the row's user actions. The Address passed is the one last given to bind.
     */
    public interface OnAddressItemListener {

        void onAddressItemClick(Address data);

        void onAddressDelete(String addressId);

        void onAddressSelectChange(Address data);

        void onSetAddressDefault(boolean isDefault, Address data);
    }

    public void setOnAddressItemListener(OnAddressItemListener onAddressItemListener) {
        mOnAddressItemListener = onAddressItemListener;
    }

    /**
     * Unlike the other setters, this updates the default controls at once: "receive_address" hides
     * them and any other value shows them. The stored type is also read later by bind and by the
     * edit click.
     */
    public void setType(String type){
        this.type=type;
        if(StringUtil.equalsNullSafe(type,"receive_address")){
            cbSetDefaultAddress.setVisibility(View.GONE);
            tvSetDefaultAddress.setVisibility(View.GONE);
        }else {
            cbSetDefaultAddress.setVisibility(View.VISIBLE);
            tvSetDefaultAddress.setVisibility(View.VISIBLE);
        }
    }
}
