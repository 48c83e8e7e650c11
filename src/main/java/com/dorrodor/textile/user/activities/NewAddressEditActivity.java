/*
 * Runs the screen that creates or edits one receive or sender address. The type and id arrive
 * through initDataFromIntent; onCreate then sets the titles, loads any existing record through
 * startLoad, and wires a CityDialog whose callback fills the three AreaEntity fields. Those
 * fields, filled by the dialog or by initAddress, are what save() checks and sends. save() builds
 * an Address and hands it to saveReceiveAddress or saveSenderAddress, whose shared
 * EditAddressDataMinerObserver posts AddressChangedEvent and returns the saved address as JSON.
 * For receive addresses with showTempAddress "1", up to five existing addresses are listed, and
 * tapping one returns it at once without saving.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.AddressChangedEvent;
import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.model.address.AreaEntity;
import com.dorrodor.textile.user.model.address.AutoAddressModel;
import com.dorrodor.textile.user.model.address.EditNewAddressModel;
import com.dorrodor.textile.user.model.address.NewAddressListModel;
import com.dorrodor.textile.user.model.address.SenderAddress;
import com.dorrodor.textile.user.service.AddressMiners;
import com.dorrodor.textile.user.view.address.CityDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewAddressEditActivity extends TitleBarActivity {
    /**
     * Intent extra keys; KEY_ADDRESS_TYPE is also put on the result intents so the caller can tell
     * which kind of address came back.
     */
    private static final String KEY_ADDRESS_ID = "addressId";
    private static final String KEY_ADDRESS_TYPE = "address_type";
    /**
     * Public extra the caller sets itself, because getIntent does not set it; initTempAddress
     * shows the list only when its value is "1".
     */
    public static final String SHOW_TEMP_ADDRESS = "showTempAddress";
    /**
     * Optional label for the save button; a blank or absent value keeps the default label.
     */
    public static final String SAVE_TITLE = "saveTitle";

    /**
     * A blank or null addressId means a new address. The type "receive_address" selects receive
     * mode, and any other value selects sender mode.
     */
    public static Intent getIntent(Context context, String addressId, String addressType) {
        Intent intent = new Intent(context, NewAddressEditActivity.class);
        intent.putExtra(KEY_ADDRESS_ID, addressId);
        intent.putExtra(KEY_ADDRESS_TYPE, addressType);
        return intent;
    }


    /**
     * Region picks from the dialog or placeholders made by initAddress; save() refuses to send
     * while cityEntity or areaEntity is null.
     */
    private AreaEntity cityEntity;
    private AreaEntity provinceEntity;
    private AreaEntity areaEntity;
    private String addressId;
    private String addressType;
    private CityDialog dialog;
    /**
     * The "0" default is replaced by the extra in initDataFromIntent, which may be null;
     * initTempAddress compares with equalsNullSafe, so null simply hides the list.
     */
    private String showTempAddress = "0";
    private String saveTitle;

    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.tv_city)
    TextView tvCity;
    @BindView(R2.id.et_address)
    EditText etAddress;
    @BindView(R2.id.tv_address_type)
    TextView tvAddressType;
    @BindView(R2.id.switchview)
    CheckedTextView switchView;
    @BindView(R2.id.et_address_discriminate)
    EditText etAddressDiscriminate;
    @BindView(R2.id.et_telephone)
    EditText etTelephone;
    @BindView(R2.id.ll_temp_list)
    LinearLayout llTempList;
    @BindView(R2.id.temp_address_title)
    TextView tempAddressTitle;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.rl_set_default_address)
    RelativeLayout rlSetDefaultAddress;


    /**
     * Nothing is saved; after recreation the form is rebuilt from the intent and the server.
     */
    @Override
    protected void doSaveInstanceState(Bundle state) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * onCreate calls equals on addressType, so the intent must carry a non-null type by then.
     */
    @Override
    protected void initDataFromIntent(Intent intent) {
        addressId = intent.getStringExtra(KEY_ADDRESS_ID);
        addressType = intent.getStringExtra(KEY_ADDRESS_TYPE);
        showTempAddress = intent.getStringExtra(SHOW_TEMP_ADDRESS);
        saveTitle = intent.getStringExtra(SAVE_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address_edit);
        ButterKnife.bind(this);
        // Receive mode hides the default-address row, but is_default is still sent from the switch
        // state in saveReceiveAddress.
        if (addressType.equals("receive_address")) {
            tvAddressType.setText("收货人");
            if(StringUtil.isNotBlank(addressId)){
                setTitle("编辑收货地址");
            } else {
                setTitle("新建收货地址");
            }
            rlSetDefaultAddress.setVisibility(View.GONE);
        } else {
            tvAddressType.setText("寄件人");
            if(StringUtil.isNotBlank(addressId)){
                setTitle("编辑寄件地址");
            } else {
                setTitle("新建寄件地址");
            }
            rlSetDefaultAddress.setVisibility(View.VISIBLE);
        }
        if(StringUtil.isNotBlank(saveTitle)) {
            tvSave.setText(saveTitle);
        } else {
            tvSave.setText("保存");
        }

        // Returns at once for a new address; for an existing one the detail request fills the form
        // later on the UI thread.
        startLoad();
        dialog = new CityDialog(this);
        dialog.setCallback(new CityDialog.Callback() {
            @Override
            public void cityCallback(AreaEntity p, AreaEntity city, AreaEntity area) {
                provinceEntity = p;
                cityEntity = city;
                areaEntity = area;
                // The label joins province, city and area names with single spaces; save() later
                // stores this text as area_info.
                tvCity.setText(p.name + " " + city.name + " " + area.name);
            }
        });
        // The dialog loads its area data up front, so it is ready when tvCity is tapped.
        dialog.loadDataNew();
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        initTempAddress();
    }

    /**
     * Also runs again after an edit launched from a list row returns RESULT_OK, which is why the
     * rows are rebuilt rather than appended.
     */
    private void initTempAddress() {
        if(StringUtil.equalsNullSafe("receive_address",addressType) && StringUtil.equalsNullSafe("1",showTempAddress)) {
            tempAddressTitle.setVisibility(View.VISIBLE);
            DataMiner dataMiner = ZData.create(AddressMiners.class).getNewAddressList(new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AddressMiners.NewAddressEntity data = (AddressMiners.NewAddressEntity) dataMiner.getData();
                            NewAddressListModel responseData = data.getResponseData();
                            // A null response leaves the list and its visibility as they were.
                            if (responseData != null) {
                                ArrayList<Address> list = new ArrayList<>();
                                ArrayList<Address> addressList = responseData.getAddress_list();
                                // show at most five addresses
                                if (ListUtil.size(addressList) > 5) {
                                    for (int index = 0; index < 5; index++) {
                                        list.add(addressList.get(index));
                                    }
                                } else if (ListUtil.size(addressList) > 0) {
                                    list.addAll(addressList);
                                }

                                if (ListUtil.size(list) > 0) {
                                    llTempList.setVisibility(View.VISIBLE);
                                    // Clears the rows of any earlier load so that a refresh does
                                    // not duplicate them.
                                    llTempList.removeAllViews();
                                    for (int i = 0; i < list.size(); i++) {
                                        final Address addressBean = list.get(i);
                                        // Null entries are skipped, so fewer rows than list
                                        // entries may be shown.
                                        if(addressBean == null){
                                            continue;
                                        }
                                        View itemView = LayoutInflater.from(NewAddressEditActivity.this)
                                                .inflate(R.layout.item_temp_address_view, null);
                                        TextView tvName = itemView.findViewById(R.id.tv_name);
                                        tvName.setText(addressBean.getTrue_name());
                                        TextView tvPhone = itemView.findViewById(R.id.tv_phone);
                                        tvPhone.setText(addressBean.getMob_phone());

                                        TextView tvAddress = itemView.findViewById(R.id.tv_address);
                                        tvAddress.setText(addressBean.getArea_info() + " " + addressBean.getAddress());

                                        // The edit icon opens this same activity in edit mode for
                                        // that address under request code 10001. A RESULT_OK from
                                        // it reloads the list, not this form.
                                        ImageView tvTempAddress = itemView.findViewById(R.id.tv_edit_address);
                                        tvTempAddress.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                final Intent intent = NewAddressEditActivity.getIntent(NewAddressEditActivity.this, addressBean.getAddress_id(), addressType);
                                                startActivityForResult(intent, 10001, new OnActivityResultListener() {
                                                    @Override
                                                    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                                                        if (resultCode == RESULT_OK) {
                                                            initTempAddress();
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        // Tapping a row returns that address as-is, as JSON under
                                        // "data" along with the type, and closes without any save
                                        // request.
                                        itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent();
                                                intent.putExtra("data", ZJson.toJson(addressBean));
                                                intent.putExtra(KEY_ADDRESS_TYPE, addressType);
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                        });

                                        llTempList.addView(itemView);
                                    }
                                } else {
                                    llTempList.setVisibility(View.GONE);
                                }
                            }

                        }
                    });
                }

                // Load failures leave the list hidden or unchanged.
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            });
            // The list loads silently, with no loading indicator.
            dataMiner.setShowLoading(false);
            dataMiner.start();
        } else {
            llTempList.setVisibility(View.GONE);
            tempAddressTitle.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves the three bound views and dispatches on the id. The switch is toggled by
     * hand here because a CheckedTextView does not change its own checked state on click.
     */
    @OnClick({R2.id.tv_save, R2.id.switchview, R2.id.tv_address_discriminate})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            save();
        } else if (id == R.id.switchview) {
            switchView.setChecked(!switchView.isChecked());
        } else if (id == R.id.tv_address_discriminate) {
            addressDiscriminate();
        }
    }

    /**
     * Sends the free-text address to autoAddress, converts the response with ToAddress, and fills
     * the form through initAddress. Blank input shows a toast and sends nothing.
     */
    private void addressDiscriminate() {
        final String addressText = etAddressDiscriminate.getText().toString().trim();
        if(StringUtil.isBlank(addressText)){
            ToastUtil.show(this, "请输入地址信息后再进行识别操作！");
            return;
        }
        DataMiner dataMiner = ZData.create(AddressMiners.class).autoAddress(addressText, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AddressMiners.AutoAddressEntity data = (AddressMiners.AutoAddressEntity) dataMiner.getData();
                        AutoAddressModel responseData = data.getResponseData();
                        if(responseData != null) {
                            // The recognised address goes through initAddress, so the region
                            // placeholders are set and save() can pass its region check without
                            // the dialog.
                            Address address = responseData.ToAddress();
                            initAddress(address);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.attachActivity(this);
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * Checks the name, mobile number, region and detail address in that order; the first failure
     * shows a toast and stops. The landline number is optional and may be empty.
     */
    public void save() {
        final String trueName = etName.getText().toString().trim();
        if (StringUtil.isEmpty(trueName)) {
            if (addressType.equals("receive_address")) {
                ToastUtil.show(this, "请输入收货人姓名");
            } else {
                ToastUtil.show(this, "请输入寄件人姓名");
            }
            return;
        }
        String address_phone = etPhone.getText().toString();
        if (StringUtil.isEmpty(address_phone)) {
            ToastUtil.show(this, "请输入手机号码");
            return;
        }
        // Both the city and area picks and a non-empty region label are required. The province is
        // not checked here, because the dialog callback and initAddress set all three together.
        if (cityEntity == null || areaEntity == null || StringUtil.isEmpty(tvCity.getText().toString())) {
            ToastUtil.show(this, "请选择地区");
            return;
        }
        String areaId = areaEntity.id;
        String cityId = cityEntity.id;
        String provinceId = provinceEntity.id;
        String address = etAddress.getText().toString();
        if (StringUtil.isEmpty(address)) {
            ToastUtil.show(this, "请输入详细地址");
            return;
        }
        String telephone = etTelephone.getText().toString();
        Address addressBean = new Address();
        addressBean.setTrue_name(trueName);
        addressBean.setMob_phone(address_phone);
        addressBean.setTel_phone(telephone);
        addressBean.setArea_id(areaId);
        addressBean.setCity_id(cityId);
        addressBean.setProvince_id(provinceId);
        // is_default is read from the switch both here and again in the request parameters, so
        // both agree.
        addressBean.setIs_default(switchView.isChecked() ? 1 : 0);
        addressBean.setAddress(address);
        addressBean.setArea_info(tvCity.getText().toString().trim());
        // The same type test as onCreate picks the endpoint and field names.
        if (addressType.equals("receive_address")) {
            saveReceiveAddress(addressBean);
        } else {
            saveSenderAddress(addressBean);
        }
    }

    /**
     * address_id is sent only when editing; leaving it out asks for a new record. The Address is
     * passed on so the observer can return it with the new id.
     */
    public void saveReceiveAddress(final Address addressBean) {
        ArrayMap<String, String> params = new ArrayMap<>();
        if (StringUtil.isNotBlank(addressId)) {
            params.put("address_id", addressId);
        }
        params.put("true_name", addressBean.getTrue_name());
        params.put("city_id", addressBean.getCity_id());
        params.put("area_id", addressBean.getArea_id());
        params.put("province_id", addressBean.getProvince_id());
        params.put("address", addressBean.getAddress());
        params.put("tel_phone", addressBean.getTel_phone());
        params.put("mob_phone", addressBean.getMob_phone());
        params.put("is_default", switchView.isChecked() ? "1" : "0");
        DataMiner dataMiner = ZData.create(AddressMiners.class).editNewAddress(params, new EditAddressDataMinerObserver(addressBean));
        dataMiner.attachActivity(this);
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * Sends the same data under sender field names, with sender_id marking an edit.
     */
    private void saveSenderAddress(final Address addressBean) {
        ArrayMap<String, String> params = new ArrayMap<>();
        if (StringUtil.isNotBlank(addressId)) {
            params.put("sender_id", addressId);
        }
        params.put("sender_name", addressBean.getTrue_name());
        params.put("city_id", addressBean.getCity_id());
        params.put("area_id", addressBean.getArea_id());
        params.put("province_id", addressBean.getProvince_id());
        params.put("sender_address", addressBean.getAddress());
        params.put("sender_telephone", addressBean.getTel_phone());
        params.put("sender_mobile", addressBean.getMob_phone());
        params.put("is_default", switchView.isChecked() ? "1" : "0");
        DataMiner dataMiner = ZData.create(AddressMiners.class).editNewSenderAddress(params, new EditAddressDataMinerObserver(addressBean));
        dataMiner.attachActivity(this);
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * Does nothing for a new address. Otherwise it fetches the detail for the current type and
     * fills the form through initAddress.
     */
    private void startLoad() {
        if (StringUtil.isBlank(addressId)) {
            return;
        }
        if (addressType.equals("receive_address")) {
            DataMiner dataMiner = ZData.create(AddressMiners.class).getNewAddressDetail(addressId, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AddressMiners.AddressDetailEntity data = (AddressMiners.AddressDetailEntity) dataMiner.getData();
                            // The receive detail is passed to initAddress without a null check,
                            // while the sender branch below checks for null first.
                            Address responseData = data.getResponseData();
                            initAddress(responseData);
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    // On error code 101 it posts AddressChangedEvent for this id and closes the
                    // screen; other error codes leave the screen open.
                    if (error.getCode() == 101) {
                        EventBus.getDefault().post(new AddressChangedEvent(addressId));
                        finish();
                    }
                    return false;
                }
            });
            dataMiner.setShowLoading(false);
            dataMiner.start();
        } else {
            DataMiner dataMiner = ZData.create(AddressMiners.class).getNewSenderAddressDetail(addressId, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AddressMiners.SenderAddressDetailEntity data = (AddressMiners.SenderAddressDetailEntity) dataMiner.getData();
                            SenderAddress responseData = data.getResponseData();
                            if (responseData != null) {
                                // Sender records are converted to Address so both types share
                                // initAddress.
                                initAddress(responseData.ToAddress());
                            }
                        }
                    });

                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    if (error.getCode() == 101) {
                        EventBus.getDefault().post(new AddressChangedEvent(addressId));
                        finish();
                    }
                    return false;
                }
            });
            dataMiner.setShowLoading(false);
            dataMiner.start();
        }
    }

    /**
     * Fills the form and creates AreaEntity placeholders that carry only ids, so save() passes its
     * region check without the dialog. The region label comes from getArea_info2 instead of names,
     * and the recognition text box is left untouched.
     */
    private void initAddress(Address addressBean) {
        etName.setText(addressBean.getTrue_name());
        etPhone.setText(addressBean.getMob_phone());
        tvCity.setText(addressBean.getArea_info2());
        etTelephone.setText(addressBean.getTel_phone());
        switchView.setChecked(addressBean.isDefaultAddress());
        if (cityEntity == null) {
            cityEntity = new AreaEntity();
        }
        cityEntity.id = addressBean.getCity_id();
        if (areaEntity == null) {
            areaEntity = new AreaEntity();
        }
        areaEntity.id = addressBean.getArea_id();
        if (provinceEntity == null) {
            provinceEntity = new AreaEntity();
        }
        provinceEntity.id = addressBean.getProvince_id();
        etAddress.setText(addressBean.getAddress());
    }

    /**
     * Shared result handler for both save paths. It keeps the Address built in save() so that the
     * result sent back includes the id the server returns.
     */
    private class EditAddressDataMinerObserver implements DataMiner.DataMinerObserver {
        Address addressBean;

        public EditAddressDataMinerObserver(Address addressBean) {
            this.addressBean = addressBean;
        }

        @Override
        public void onDataSuccess(final DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AddressMiners.EditNewAddressEntity data = (AddressMiners.EditNewAddressEntity) dataMiner.getData();
                    EditNewAddressModel responseData = data.getResponseData();
                    if (responseData != null) {
                        ToastUtil.show(NewAddressEditActivity.this, "保存成功");
                        // The event carries the original addressId, which is blank for a new
                        // address, while the returned Address gets getDo_id from the response.
                        EventBus.getDefault().post(new AddressChangedEvent(addressId));
                        addressBean.setAddress_id(responseData.getDo_id());
                        Intent intent = new Intent();
                        intent.putExtra("data", ZJson.toJson(addressBean));
                        intent.putExtra(KEY_ADDRESS_TYPE, addressType);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // A null response shows a toast and keeps the screen open so the user can
                        // retry.
                        ToastUtil.show(NewAddressEditActivity.this, "address_id为空");
                    }
                }
            });

        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            // Handles error code 101 the same way as the detail loaders: it posts the change event
            // and closes the screen.
            if (error.getCode() == 101) {
                EventBus.getDefault().post(new AddressChangedEvent(addressId));
                finish();
            }
            return false;
        }
    }
}
