/*
 * Lets the user edit the name, phone, province/city/district and detailed address of an order's
 * sender or recipient, then posts the result on the default EventBus as an OrderUpdateAddressEvent
 * and closes. The launch intent carries a sender flag, a free-text address and an optional
 * AddressBean, which initDataFromIntent stores for onCreate to use. initView sets up the screen
 * for sender or recipient mode and wires the region picker, the text-matching button and the
 * address search icon. The three CityBean fields hold the current region choice. initData, the
 * CityDialog callback, the matching result and DaiFaUpdateAddressEvent write them, and onSure
 * reads them. Recipient mode validates far more strictly than sender mode.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.DaiFaUpdateAddressEvent;
import com.dorrodor.textile.shoppingmall.events.OrderUpdateAddressEvent;
import com.dorrodor.textile.shoppingmall.model.daifa.AddressBean;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.dorrodor.textile.user.model.address.AreaEntity;
import com.dorrodor.textile.user.view.address.CityDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单寄件人、收件人信息编辑界面
 */
public class OrderAddressEditActivity extends TitleBarActivity {
    /**
     * Extra keys shared by getIntent and initDataFromIntent; both sides must use the same constant
     * or the value reads back as missing.
     */
    private static final String KEY_ADDRESS = "AddressInfo";
    private static final String KEY_IS_SENDER = "IsSender";
    private static final String KEY_DATA = "AddressData";
    /**
     * Row with the free-text matching input and button; initView shows it only in recipient mode.
     */
    @BindView(R.id.ll_daifa_addressedit_matching_group)
    LinearLayout groupAuto;

    @BindView(R.id.tv_daifa_addressedit_matching_btn)
    TextView matchingBtn;
    @BindView(R.id.et_daifa_addressedit_matching)
    EditText  matchingEdit;
    @BindView(R.id.et_daifa_addressedit_name)
    EditText  nameEdit;
    @BindView(R.id.et_daifa_addressedit_phone)
    EditText  phone;
    @BindView(R.id.tv_daifa_addressedit_area_info)
    TextView  areaInfo;
    @BindView(R.id.et_daifa_addressedit_address_info)
    EditText  addressInfo;
    @BindView(R.id.tv_daifa_addressedit_tip)
    TextView  tip;
    @BindView(R.id.tv_daifa_addressedit_name_title)
    TextView  nameTitle;
    /**
     * Address search icon; initView makes it visible only in sender mode.
     */
    @BindView(R.id.iv_daifa_address_edit_sel_address)
    ImageView ivSelAddress;

    /**
     * Region picker created in initView; its callback replaces all three region beans at once.
     */
    private CityDialog         dialog;
    /**
     * Region the saved address will carry. It stays null until initData sees a non-null pca, the
     * dialog returns a choice, or a match result is applied.
     */
    private AddressBean.CityBean     provinceEntity;
    private AddressBean.CityBean     cityEntity;
    private AddressBean.CityBean     areaEntity;
    /**
     * Chooses sender or recipient mode; stays false when the intent has no such extra.
     */
    private boolean            isSender  = false;
    /**
     * Free text handed in by the caller; in recipient mode it prefills the matching input.
     */
    private String             addressStr;
    private AddressBean addressBean;

    /**
     * The AddressBean goes into the Bundle with putSerializable, so it must be Serializable. The
     * matching text is stored as a plain string and the sender flag as a boolean extra.
     */
    public static Intent getIntent(
            Context context, boolean isSender, String matchingAddress, AddressBean addressEntity) {
        Intent intent = new Intent(context, OrderAddressEditActivity.class);
        intent.putExtra(KEY_IS_SENDER, isSender);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, addressEntity);
        bundle.putString(KEY_ADDRESS, matchingAddress);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * A null bean changes nothing. Blank name, detail or phone become empty text. When pca is null
     * it returns after the text fields, so the previous region beans and area label stay as they
     * were. Otherwise all three beans are rebuilt from the bean's ids and names, even if those are
     * blank.
     */
    private void initData(AddressBean addressEntity) {
        if (addressEntity == null) return;
        nameEdit.setText(
                StringUtil.isNotBlank(addressEntity.getUsername()) ? addressEntity.getUsername() : "");
        addressInfo.setText(
                StringUtil.isNotBlank(addressEntity.getDetail()) ? addressEntity.getDetail() : "");
        phone.setText(
                StringUtil.isNotBlank(addressEntity.getPhone()) ? addressEntity.getPhone() : "");
        if (addressEntity.getPca() == null) return;
        provinceEntity = new AddressBean.CityBean();
        provinceEntity.setArea_id(addressEntity.getProvinceId());
        provinceEntity.setArea_name(addressEntity.getProvinceName());

        cityEntity = new AddressBean.CityBean();
        cityEntity.setArea_id(addressEntity.getCityId());
        cityEntity.setArea_name(addressEntity.getCityName());

        areaEntity = new AddressBean.CityBean();
        areaEntity.setArea_id(addressEntity.getAreaId());
        areaEntity.setArea_name(addressEntity.getAreaName());
        // The label is the three names joined by spaces, e.g. "Zhejiang Hangzhou Xihu". If all
        // three names are empty, data is "  ", which trims to blank, so the label is cleared.
        if (StringUtil.isNotBlank(addressEntity.getProvinceId())) {
            String data = addressEntity.getProvinceName()
                    + " "
                    + addressEntity.getCityName()
                    + " "
                    + addressEntity.getAreaName();
            areaInfo.setText(StringUtil.isNotBlank(data.trim()) ? data : "");
        } else {
            areaInfo.setText("");
        }
    }

    /**
     * Reads the bound views and isSender, so it needs ButterKnife.bind and the intent data first;
     * onCreate calls it in that order.
     */
    private void initView() {
        if (isSender) {
            setTitle(getString(R.string.text_address_title, getString(R.string.text_address_sender)));
            nameTitle.setText(getString(R.string.text_address_sender));
            nameEdit.setHint(getString(R.string.text_address_sender_tip));
            tip.setVisibility(View.VISIBLE);
            groupAuto.setVisibility(View.GONE);
            ivSelAddress.setVisibility(View.VISIBLE);
        } else {
            setTitle(
                    getString(R.string.text_address_title, getString(R.string.text_address_recipients)));
            nameTitle.setText(getString(R.string.text_address_recipients));
            nameEdit.setHint(getString(R.string.text_address_recipients_tip));
            groupAuto.setVisibility(View.VISIBLE);
            ivSelAddress.setVisibility(View.GONE);
            matchingEdit.setText(addressStr);
        }
        dialog = new CityDialog(this);
        dialog.setCallback(
                new CityDialog.Callback() {
                    @Override
                    public void cityCallback(
                            AreaEntity provinceBean, AreaEntity cityBean, AreaEntity areaBean) {
                        provinceEntity = new AddressBean.CityBean();
                        provinceEntity.setArea_id(provinceBean.id);
                        provinceEntity.setArea_name(provinceBean.name);
                        cityEntity = new AddressBean.CityBean();
                        cityEntity.setArea_id(cityBean.id);
                        cityEntity.setArea_name(cityBean.name);
                        areaEntity = new AddressBean.CityBean();
                        areaEntity.setArea_id(areaBean.id);
                        areaEntity.setArea_name(areaBean.name);
                        areaInfo.setText(provinceBean.name + " " + cityBean.name + " " + areaBean.name);
                    }
                });
        // Preselects the dialog only as a chain of ids: city only when the province id is set, and
        // district only when the city id is also set. For example, province "33" with a null
        // cityEntity gives ("33", "", ""). With no province chosen the dialog opens without a
        // preset.
        areaInfo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (provinceEntity != null) {
                            String province = "";
                            String city = "";
                            String area = "";
                            if (StringUtil.isNotBlank(provinceEntity.getArea_id())) {
                                province = provinceEntity.getArea_id();
                                if (cityEntity != null && StringUtil.isNotBlank(cityEntity.getArea_id())) {
                                    city = cityEntity.getArea_id();
                                    if (areaEntity != null && StringUtil.isNotBlank(areaEntity.getArea_id())) {
                                        area = areaEntity.getArea_id();
                                    }
                                }
                            }
                            dialog.setInitCity(province, city, area);
                        }
                        dialog.show();
                    }
                });
        matchingBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank input is ignored, so no matching request is sent for empty or
                        // whitespace-only text.
                        String info = matchingEdit.getText().toString();
                        if (StringUtil.isNotBlank(info)) {
                            matching(info);
                        }
                    }
                });
        ivSelAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 1 in sender mode and 0 otherwise. Because the icon is hidden in recipient
                // mode, taps normally come with 1.
                if (isSender) {
                    startActivity(DaiFaSearchAddressActivity.getIntent(OrderAddressEditActivity.this, 1));
                } else {
                    startActivity(DaiFaSearchAddressActivity.getIntent(OrderAddressEditActivity.this, 0));
                }
            }
        });
        dialog.loadDataNew();
    }

    /**
     * Sends the text with the type "auto" through DaiFaMiners and starts the request at once. On
     * success the result is applied with initData, which fills name, phone, detail and, if
     * present, the region.
     */
    private void matching(String address) {
        final DaiFaMiners addressMiner = ZData.getMiner(DaiFaMiners.class);
        addressMiner.matchingAddress("auto", address, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final DaiFaMiners.MarchingEntity entity =
                        (DaiFaMiners.MarchingEntity) dataMiner.getData();
                // The success callback hands the result to the UI thread before initData touches
                // the views.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null response leaves the form unchanged, because initData returns on
                        // null.
                        initData(entity.getResponseData());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).start();
    }

    /**
     * Builds a new AddressBean from the current views and region fields. The first failing check
     * shows a toast and returns, leaving the screen open. Sender mode requires only a name.
     * Recipient mode also needs a phone of exactly 11 characters, province, city and district ids,
     * and a detailed address. On success the event carries isSender so the receiver knows which
     * party changed, and the screen finishes.
     */
    private void onSure() {
        AddressBean addressBean = new AddressBean();
        addressBean.setUsername(nameEdit.getText().toString());
        addressBean.setPhone(phone.getText().toString());
        // Makes sure the pca holder exists before the region beans are stored in it.
        if (addressBean.getPca() == null) addressBean.setPca(new AddressBean.PcaBean());
        // The region beans are stored as they are, possibly null, and the id checks below read
        // them back through the bean.
        addressBean.getPca().setProvice(provinceEntity);
        addressBean.getPca().setCity(cityEntity);
        addressBean.getPca().setArea(areaEntity);
        addressBean.setDetail(addressInfo.getText().toString());


        if (StringUtil.isBlank(addressBean.getUsername())) {
            ToastUtil.show(OrderAddressEditActivity.this, "请填写名称");
            return;
        }
        if (!isSender) {
            if (StringUtil.isBlank(addressBean.getPhone())) {
                ToastUtil.show(OrderAddressEditActivity.this, "请填写联系方式");
                return;
            }

            // Exactly 11 characters are required; for example, a 10-character entry such as
            // "1380013800" stops here.
            if (StringUtil.isNotBlank(addressBean.getPhone()) && addressBean.getPhone().length() != 11) {
                ToastUtil.show(OrderAddressEditActivity.this, "联系方式只能是11位的手机号码");
                return;
            }

            if (StringUtil.isBlank(addressBean.getProvinceId())) {
                ToastUtil.show(OrderAddressEditActivity.this, "请选中省会信息");
                return;
            }
            if (StringUtil.isBlank(addressBean.getCityId())) {
                ToastUtil.show(OrderAddressEditActivity.this, "请选择城市信息");
                return;
            }
            if (StringUtil.isBlank(addressBean.getAreaId())) {
                ToastUtil.show(OrderAddressEditActivity.this, "请选择区域信息");
                return;
            }
            if (StringUtil.isBlank(addressBean.getDetail())) {
                ToastUtil.show(OrderAddressEditActivity.this, "请填写详细地址");
                return;
            }
        }

        // Posted on the default EventBus, and the screen finishes right after; whoever handles
        // OrderUpdateAddressEvent applies the new address.
        EventBus.getDefault().post(new OrderUpdateAddressEvent(isSender, addressBean));
        finish();
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        isSender = intent.getBooleanExtra(KEY_IS_SENDER, false);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            addressStr = bundle.getString(KEY_ADDRESS, "");
            addressBean = (AddressBean) bundle.getSerializable(KEY_DATA);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daifa_address_edit);
        ButterKnife.bind(this);
        EventBusHelper.register(this, this);
        initView();
        initData(addressBean);
    }

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        TextView titleBarMenuTextView = new TextView(this);
        titleBarMenuTextView.setGravity(Gravity.CENTER);
        titleBarMenuTextView.setTextColor(getResources().getColor(R.color.common_orange));
        titleBarMenuTextView.setTextSize(14);
        titleBarMenuTextView.setText("确定");
        titleBarMenuTextView.setLayoutParams(
                createMenuLayoutParam(getTitleBarHeight(), getTitleBarHeight()));
        menu.addItem(titleBarMenuTextView);
    }

    @Override
    public void onMenuSelected(TitleBarMenuItem item) {
        super.onMenuSelected(item);
        onSure();
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Subscribe
    public void updateAddressEvent(DaiFaUpdateAddressEvent addressEvent) {
        this.addressBean = addressEvent.data;
        initData(addressBean);
    }
}
