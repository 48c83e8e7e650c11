/*
 * Lets the user create, edit or delete one receiving address or one sender address, chosen by the
 * type extra. A non-blank addressId puts the screen in edit mode. In edit mode startLoad fetches
 * the record, initAddress fills the form, and the title bar gets a delete button. The city dialog
 * and initAddress both write the shared province, city and area entities, which saveReceiveAddress
 * reads when it builds the request. Saving and deleting call AddressMiners endpoints that match
 * the type. On success the screen hides the loading dialog, posts AddressChangedEvent and
 * finishes. Network callbacks do their UI work through TaskUtil.runOnUiThread.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dorrodor.textile.user.model.address.SenderAddress;
import com.dorrodor.textile.user.service.AddressMiners;
import com.dorrodor.textile.user.view.address.CityDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.widget.SwitchView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建和编辑地址
 */
public class AddressEditActivity extends TitleBarActivity {

    /**
     * Intent extra keys; getIntent writes them and initDataFromIntent reads them back, so both
     * must use these same constants.
     */
    private static final String KEY_ADDRESS_ID = "addressId";
    private static final String KEY_ADDRESS_TYPE = "addressType";

    @BindView(R2.id.et_name)
    EditTextWithDelete etName;
    @BindView(R2.id.et_phone)
    EditTextWithDelete etPhone;
    @BindView(R2.id.tv_city)
    TextView tvCity;
    @BindView(R2.id.et_address)
    EditText etAddress;
    @BindView(R2.id.tv_address_type)
    TextView tvAddressType;
    @BindView(R2.id.switchview)
    SwitchView switchView;
    @BindView(R2.id.ll_address)
    LinearLayout llAddress;

    /**
     * City picker; it is created once in onCreate and shown each time tvCity is tapped.
     */
    private CityDialog dialog;
    /**
     * Selected region parts. cityEntity and areaEntity supply the ids sent on save, and
     * provinceEntity is only used for the displayed text.
     */
    private AreaEntity provinceEntity;
    private AreaEntity cityEntity;
    private AreaEntity areaEntity;

    /**
     * Last loaded record. It is null while creating and until the detail request succeeds, and
     * onDelAddress reads its default flag.
     */
    private Address address;
    /**
     * A blank value means create mode and a non-blank value means edit mode. It decides the title,
     * the delete menu, whether startLoad runs and what id the save request sends.
     */
    private String addressId;
    /**
     * "receive_address" selects the receiving branch in every type check here. Any other value,
     * such as the list's "send_address", takes the sender branch.
     */
    private String type;

    /**
     * Callers pass "" as addressId to open an empty form for a new address, as AddressListActivity
     * does.
     */
    public static Intent getIntent(Context context, String addressId, String type) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra(KEY_ADDRESS_ID, addressId);
        intent.putExtra(KEY_ADDRESS_TYPE, type);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // onCreate calls type.equals, so the type extra must be present. addressId may be blank.
        this.addressId = intent.getStringExtra(KEY_ADDRESS_ID);
        this.type = intent.getStringExtra(KEY_ADDRESS_TYPE);
    }

    @Override
    protected void doSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle bundle) {

    }

    /**
     * Backing out always asks for confirmation first. The activity closes only through finish() in
     * the OK listener, and cancelling leaves the form open.
     */
    @Override
    protected boolean onActivityBack() {
        ZAlertDialog dialog = ZAlertDialog.create(this);
        dialog.addMessage("您还没有保存地址信息，确定要退出吗");
        dialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        // The binding must follow setContentView so the bound views exist before they are used
        // below.
        ButterKnife.bind(this);
        if (StringUtil.isNotBlank(addressId)) {
            setTitle(getString(R.string.activity_title_edit_address));
        } else {
            setTitle(getString(R.string.activity_title_add_address));
        }
        // Receiving addresses show llAddress, while sender addresses hide it.
        if(type.equals("receive_address")) {
            tvAddressType.setText("收件人");
            llAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddressType.setText("寄件人");
            llAddress.setVisibility(View.GONE);
        }

        // Runs after binding because initAddress writes into the bound views. It does nothing in
        // create mode.
        startLoad();

        // The callback replaces the three entities and shows their names joined by spaces. For
        // example, names A, B and C produce "A B C". That text is later sent as area_info.
        dialog = new CityDialog(this);
        dialog.setCallback(new CityDialog.Callback() {
            @Override
            public void cityCallback(AreaEntity provinceEntity,
                                     AreaEntity cityEntity,
                                     AreaEntity areaEntity) {
                AddressEditActivity.this.provinceEntity = provinceEntity;
                AddressEditActivity.this.cityEntity = cityEntity;
                AddressEditActivity.this.areaEntity = areaEntity;
                tvCity.setText(provinceEntity.name + " " + cityEntity.name + " " + areaEntity.name);
            }
        });
        dialog.loadDataNew();

        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
    }

    /**
     * Edit mode adds a 14sp text button labelled 删除 ("delete"), sized as a square of the title-bar
     * height. Create mode keeps the base menu.
     */
    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        if (StringUtil.isNotBlank(addressId)) {
            TextView rightBtn = new TextView(this);
            rightBtn.setGravity(Gravity.CENTER);
            rightBtn.setTextColor(getResources().getColor(R.color.common_text));
            rightBtn.setTextSize(14);
            rightBtn.setText("删除");
            rightBtn.setLayoutParams(createMenuLayoutParam(getTitleBarHeight(), getTitleBarHeight()));
            menu.addMenuView(rightBtn);
        } else {
            super.onCreateMenu(menu);
        }
    }

    /**
     * Every menu selection leads to onDelAddress after the base class has handled it.
     */
    @Override
    public void onMenuSelected(TitleBarMenuItem view) {
        super.onMenuSelected(view);
        onDelAddress();
    }

    /**
     * A loaded default address cannot be deleted: the info dialog has no OK listener, so nothing
     * is removed. In any other case, including before the record has loaded, a confirmation dialog
     * calls delAddress.
     */
    private void onDelAddress() {
        if (address != null && address.isDefaultAddress()) {
            ZAlertDialog dialog = ZAlertDialog.create(this);
            dialog.addMessage(getResources().getString(R.string.tip_delete_default_address_must));
            dialog.show();
        } else {
            ZAlertDialog dialog = ZAlertDialog.create(this);
            dialog.addMessage(getResources().getString(R.string.tip_confirm_del_address));
            dialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delAddress(addressId);
                }
            });
            dialog.show();
        }
    }

    /**
     * Picks the detail endpoint by type. Both success paths end in initAddress. Error paths only
     * hide the loading dialog, so the form stays empty.
     */
    private void startLoad() {
        if (StringUtil.isBlank(addressId)) {
            return;
        }
        LoadingDialog.showLoading(this);
        if(type.equals("receive_address")) {
            ZData.getMiner(AddressMiners.class).getAddressDetail(addressId, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.hideLoading();
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.hideLoading();
                            AddressMiners.AddressDetailEntity addressDetailEntity = (AddressMiners.AddressDetailEntity) dataMiner.getData();
                            Address resultAddress = addressDetailEntity.getResponseData();
                            initAddress(resultAddress);
                        }
                    });
                }
            }).execute();
        } else {
            ZData.getMiner(AddressMiners.class).getSenderAddressDetail(addressId, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.hideLoading();
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.hideLoading();
                            AddressMiners.SenderAddressDetailEntity senderAddressDetailEntity = (AddressMiners.SenderAddressDetailEntity) dataMiner.getData();
                            SenderAddress senderAddress = senderAddressDetailEntity.getResponseData();
                            // A sender record is converted with ToAddress, so initAddress can fill
                            // both kinds of address through one Address shape.
                            initAddress(senderAddress.ToAddress());
                        }
                    });
                }
            }).execute();
        }

    }

    /**
     * Puts the loaded record into the form and seeds cityEntity and areaEntity with its ids but no
     * names. This lets saveReceiveAddress pass its city checks without the user reopening the
     * picker.
     */
    private void initAddress(Address address) {
        this.address = address;
        etName.setText(this.address.getTrue_name());
        // Moves the cursor to the end of the name. getTrue_name must not be null here.
        etName.setSelection(this.address.getTrue_name().length());
        etPhone.setText(this.address.getMob_phone());
        // Shows the stored area text as it is. On save it is sent back as area_info unless the
        // picker replaced it.
        tvCity.setText(this.address.getArea_info());
        switchView.setChecked(this.address.isDefaultAddress());
        if (cityEntity == null) {
            cityEntity = new AreaEntity();
        }
        cityEntity.id = this.address.getCity_id();

        if (areaEntity == null) {
            areaEntity = new AreaEntity();
        }
        areaEntity.id = this.address.getArea_id();
        etAddress.setText(this.address.getAddress());
    }

    /**
     * Only the name and phone are checked. The detailed address text may be empty, and no city
     * selection is used.
     */
    private void saveSenderAddress() {
        ArrayMap<String, Object> senderAddress = new ArrayMap<>();
        // The name is trimmed, so spaces alone count as empty. The phone and address are sent as
        // typed.
        String sender = etName.getText().toString().trim();
        String phone = etPhone.getText().toString();
        String cityInfo = etAddress.getText().toString();

        if (StringUtil.isEmpty(sender)) {
            ToastUtil.show(this, "寄件人不能为空");
            return;
        }

        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, "联系方式不能为空");
            return;
        }
        // "0" as sender_id marks a new sender address, and an existing id updates that record.
        if (StringUtil.isNotBlank(addressId)) {
            senderAddress.put("sender_id", addressId);
        } else {
            senderAddress.put("sender_id", "0");
        }
        senderAddress.put("sender_name", sender);
        senderAddress.put("sender_address", cityInfo);
        senderAddress.put("sender_mobile", phone);
        // The default flag travels as the string "1" or "0".
        senderAddress.put("is_default", switchView.isChecked() ? "1" : "0");

        LoadingDialog.showLoading(this);
        ZData.getMiner(AddressMiners.class)
                .editSenderAddress(senderAddress, new EditAddressDataMinerObserver())
                .execute();
    }

    /**
     * Checks run in a fixed order, and the first failing check shows its toast and stops. For
     * example, a new address with no city picked fails at the entity check before the name is
     * looked at.
     */
    public void saveReceiveAddress() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();

        // The entities stay null until the picker is used or initAddress runs, so this check
        // blocks saving when no region has been chosen.
        if (cityEntity == null || areaEntity == null || StringUtil.isEmpty(tvCity.getText().toString())) {
            ToastUtil.show(this, "城市信息不能为空");
            return;
        }

        String consignee = etName.getText().toString().trim();
        String phone = etPhone.getText().toString();
        String addressInfo = etAddress.getText().toString();
        String areaId = areaEntity.id;
        String cityId = cityEntity.id;

        // address_id is present only when editing; a create request goes out without it.
        if (StringUtil.isNotBlank(addressId)) {
            arrayMap.put("address_id", addressId);
        }

        if (StringUtil.isEmpty(consignee)) {
            ToastUtil.show(this, "收件人不能为空");
            return;
        }

        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, "联系方式不能为空");
            return;
        }

        if (StringUtil.isEmpty(cityId)) {
            ToastUtil.show(this, "城市信息不能为空");
            return;
        }

        if (StringUtil.isEmpty(areaId)) {
            ToastUtil.show(this, "区域信息不能为空");
            return;
        }

        if (StringUtil.isEmpty(addressInfo)) {
            ToastUtil.show(this, "详细地址不能为空");
            return;
        }

        arrayMap.put("true_name", consignee);
        arrayMap.put("city_id", cityId);
        arrayMap.put("area_id", areaId);
        // area_info is the text shown in tvCity, either the picker's "province city area" string
        // or the loaded value.
        arrayMap.put("area_info", tvCity.getText().toString());
        arrayMap.put("address", addressInfo);
        arrayMap.put("mob_phone", phone);
        arrayMap.put("is_default", switchView.isChecked() ? "1" : "0");

        LoadingDialog.showLoading(this);
        ZData.getMiner(AddressMiners.class)
                .editAddress(arrayMap,
                        new EditAddressDataMinerObserver()).execute();
    }

    /**
     * Called from the save button. It runs the save routine for the current type.
     */
    public void save() {
        if(type.equals("receive_address")) {
            saveReceiveAddress();
        } else {
            saveSenderAddress();
        }
    }

    /**
     * Picks the delete endpoint by type. On success, DelAddressDataMinerObserver posts
     * AddressChangedEvent and closes the screen.
     */
    private void delAddress(String deleteAddressId) {
        if(type.equals("receive_address")) {
            ZData.getMiner(AddressMiners.class)
                    .delAddress(deleteAddressId, new DelAddressDataMinerObserver())
                    .execute();
        } else {
            ZData.getMiner(AddressMiners.class)
                    .delSenderAddress(deleteAddressId, new DelAddressDataMinerObserver())
                    .execute();
        }
    }

    /**
     * Handles both bound clicks. The save button triggers save, and each click on the switch flips
     * its checked state here.
     */
    @OnClick({R2.id.tv_save, R2.id.switchview})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.tv_save) {
            save();

        } else if (id == R.id.switchview){
            switchView.setChecked(!switchView.isChecked());
        }

    }

    /**
     * Handles delete results. UI work goes through TaskUtil.runOnUiThread. Success posts
     * AddressChangedEvent, which AddressListActivity uses to refresh its visible list, then
     * finishes.
     */
    private class DelAddressDataMinerObserver implements DataMiner.DataMinerObserver {

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.hideLoading();
                }
            });
            return false;
        }

        @Override
        public void onDataSuccess(final DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.hideLoading();
                    EventBus.getDefault().post(new AddressChangedEvent());
                    finish();
                }
            });
        }
    }

    /**
     * Handles save results. Success shows 保存成功 ("saved successfully"), posts AddressChangedEvent
     * and finishes. An error only hides the loading dialog, so the user can correct the form and
     * try again.
     */
    private class EditAddressDataMinerObserver implements DataMiner.DataMinerObserver {

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.hideLoading();
                }
            });
            return false;
        }

        @Override
        public void onDataSuccess(final DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(AddressEditActivity.this, "保存成功");
                    EventBus.getDefault().post(new AddressChangedEvent());
                    finish();
                }
            });

        }
    }
}
