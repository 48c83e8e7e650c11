/*
 * Edits a sender or recipient address and hands the result back through the EventBus as a
 * DaiFaUpdateAddressEvent. The caller builds the launch intent with getIntent, and onCreate binds
 * the views, configures them for the sender or recipient mode and pre-fills them from the passed
 * AddressBean. The three region fields are shared state: they are filled from the incoming bean,
 * from the CityDialog callback or from the text-matching service, and they seed the dialog when it
 * is reopened. The title-bar confirm item runs onSure, which validates the fields, posts the event
 * and closes the screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.DaiFaUpdateAddressEvent;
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

import org.greenrobot.eventbus.EventBus;

public class DaiFaAddressEditActivity extends TitleBarActivity {

    /**
     * Extras keys shared by getIntent and initDataFromIntent; both sides must use the same strings
     * or the mode and bean are silently lost.
     */
    private static final String KEY_IS_SENDER = "IsSender";
    private static final String KEY_DATA = "AddreaData";

    /**
     * Chooses the sender or recipient titles and hints in initView, and in onSure it skips the
     * region and detail checks when true.
     */
    private boolean isSender = false;
    @BindView(R.id.add_name_title)
    TextView nameTitle;
    @BindView(R.id.add_name_edit)
    EditText nameEdit;
    @BindView(R.id.add_phone)
    EditText phone;
    @BindView(R.id.add_area_info)
    TextView areaInfo;
    @BindView(R.id.add_address_info)
    EditText addressInfo;
    @BindView(R.id.add_tip)
    TextView tip;

    @BindView(R.id.matching_edit)
    EditText matchingEdit;

    @BindView(R.id.matching_btn)
    TextView matchingBtn;

    /**
     * Region picker created once in initView; its callback writes the three region fields below.
     */
    private CityDialog dialog;
    AddressBean addressBean;

    /**
     * Province, city and area selections, each holding an id and a name; onSure copies them into
     * the new bean's pca, and they stay null until initData, the dialog or a match fills them.
     */
    private AddressBean.CityBean provinceEntity,cityEntity,areaEntity;

    /**
     * A null entity adds no bundle, so initDataFromIntent leaves addressBean null and the form
     * starts empty.
     */
    public static Intent getIntent(Context context, boolean isSender, AddressBean entity)
    {
        Intent intent = new Intent(context, DaiFaAddressEditActivity.class);
        intent.putExtra(KEY_IS_SENDER, isSender);
        if(entity != null)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_DATA, entity);
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        this.isSender = intent.getBooleanExtra(KEY_IS_SENDER, false);
        Bundle bundle = intent.getExtras();
        if(bundle != null)
        {
            this.addressBean= (AddressBean) bundle.getSerializable(KEY_DATA);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daifa_address_edit);
        // Binding must happen before initView and initData, because both write to the bound views.
        ButterKnife.bind(this);
        initView();
        // Uses the bean that initDataFromIntent read from the launch intent; null leaves the form
        // blank.
        initData(this.addressBean);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.common_orange));
        textView.setTextSize(14);
        textView.setText("确定");
        textView.setLayoutParams(createMenuLayoutParam(getTitleBarHeight(),getTitleBarHeight()));
        menu.addView(textView);
    }

    @Override
    public void onMenuSelected(TitleBarMenuItem item) {
        // onSure runs for every selected item, and this screen adds only the confirm item.
        super.onMenuSelected(item);
        onSure();
    }

    private void initData(AddressBean addressBean)
    {
        if(addressBean == null)
        {
            return;
        }
        nameEdit.setText(StringUtil.isNotBlank(addressBean.getUsername()) ? addressBean.getUsername() : "");
        addressInfo.setText(StringUtil.isNotBlank(addressBean.getDetail()) ? addressBean.getDetail() : "");
        phone.setText(StringUtil.isNotBlank(addressBean.getPhone()) ? addressBean.getPhone() : "");
        // Without a pca block the previous region fields are kept, so a match that lacks a region
        // does not clear an earlier choice.
        if(addressBean.getPca() == null)
        {
            return;
        }
        provinceEntity = new AddressBean.CityBean();
        provinceEntity.setArea_id(addressBean.getProvinceId());
        provinceEntity.setArea_name(addressBean.getProvinceName());

        cityEntity = new AddressBean.CityBean();
        cityEntity.setArea_id(addressBean.getCityId());
        cityEntity.setArea_name(addressBean.getCityName());

        areaEntity = new AddressBean.CityBean();
        areaEntity.setArea_id(addressBean.getAreaId());
        areaEntity.setArea_name(addressBean.getAreaName());
        // The region label is shown only when a province id exists; for example "ProvinceA CityB
        // AreaC" is joined with single spaces.
        if(StringUtil.isNotBlank(addressBean.getProvinceId()))
        {
            String area = addressBean.getProvinceName() + " " + addressBean.getCityName() + " " + addressBean.getAreaName();
            areaInfo.setText(StringUtil.isNotBlank(area.trim()) ? area : "");
        }
        else
        {
            areaInfo.setText("");
        }
    }

    private void initView()
    {
        if(isSender)
        {
            setTitle(this.getString(R.string.text_address_title, this.getString(R.string.text_address_sender)));
            nameTitle.setText(this.getString(R.string.text_address_sender));
            nameEdit.setHint(this.getString(R.string.text_address_sender_tip));
            tip.setVisibility(View.VISIBLE);
        }
        else
        {
            setTitle(this.getString(R.string.text_address_title, this.getString(R.string.text_address_recipients)));
            nameTitle.setText(this.getString(R.string.text_address_recipients));
            nameEdit.setHint(this.getString(R.string.text_address_recipients_tip));
        }
        dialog = new CityDialog(this);
        // Replaces all three region fields with fresh beans on each pick, keeping onSure
        // independent of the dialog's objects.
        dialog.setCallback(new CityDialog.Callback() {
            @Override
            public void cityCallback(AreaEntity provinceEntity, AreaEntity cityResponse, AreaEntity areaEntity) {
                DaiFaAddressEditActivity.this.provinceEntity = new AddressBean.CityBean();
                DaiFaAddressEditActivity.this.provinceEntity.setArea_id(provinceEntity.id);
                DaiFaAddressEditActivity.this.provinceEntity.setArea_name(provinceEntity.name);

                DaiFaAddressEditActivity.this.cityEntity = new AddressBean.CityBean();
                DaiFaAddressEditActivity.this.cityEntity.setArea_id(cityResponse.id);
                DaiFaAddressEditActivity.this.cityEntity.setArea_name(cityResponse.name);

                DaiFaAddressEditActivity.this.areaEntity = new AddressBean.CityBean();
                DaiFaAddressEditActivity.this.areaEntity.setArea_id(areaEntity.id);
                DaiFaAddressEditActivity.this.areaEntity.setArea_name(areaEntity.name);
                areaInfo.setText(provinceEntity.name + " " + cityResponse.name + " " + areaEntity.name);
            }
        });
        areaInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no province chosen yet, the dialog opens without a preset selection.
                if(provinceEntity != null)
                {
                    String provinceId = "";
                    String cityId = "";
                    if(StringUtil.isNotBlank(provinceEntity.getArea_id()))
                    {
                        provinceId = provinceEntity.getArea_id();
                        if(cityEntity != null && StringUtil.isNotBlank(cityEntity.getArea_id()))
                        {
                            cityId = cityEntity.getArea_id();

                            // the area id, when present, takes the place of the city id
                            if(areaEntity != null && StringUtil.isNotBlank(areaEntity.getArea_id()))
                            {
                                cityId = areaEntity.getArea_id();
                            }
                        }
                    }
                    dialog.setInitCity(provinceId, cityId ,"");
                }
                dialog.show();
            }
        });

        matchingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is ignored, so no request is sent for empty or whitespace-only text.
                String edt = matchingEdit.getText().toString();
                if(StringUtil.isNotBlank(edt))
                {
                    matching(edt);
                }
            }
        });
        dialog.loadDataNew();
    }
    private void matching(String text)
    {
        ZData.create(DaiFaMiners.class)
                .matchingAddress("auto", text, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // Returning false leaves the error unhandled here, so the form stays
                        // unchanged.
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final DaiFaMiners.MarchingEntity result = (DaiFaMiners.MarchingEntity) dataMiner.getData();
                        // The success callback may not run on the main thread, so the view updates
                        // are posted to the UI thread.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initData(result.getResponseData());
                            }
                        });
                    }
                })
                .start();
    }
    private void onSure()
    {
        AddressBean addressBean = new AddressBean();
        addressBean.setUsername(nameEdit.getText().toString());
        addressBean.setPhone(phone.getText().toString());
        if(addressBean.getPca() == null)
        {
            addressBean.setPca(new AddressBean.PcaBean());
        }
        addressBean.getPca().setProvice(this.provinceEntity);
        addressBean.getPca().setCity(this.cityEntity);
        addressBean.getPca().setArea(this.areaEntity);
        addressBean.setDetail(addressInfo.getText().toString());

        if(StringUtil.isBlank(addressBean.getUsername()))
        {
            ToastUtil.show(this,"请填写名称");
            return;
        }
        if(StringUtil.isBlank(addressBean.getPhone()))
        {
            ToastUtil.show(this,"请填写联系方式");
            return;
        }
        // Only the length is checked: "1380013800" (10 chars) is rejected, but any 11 characters
        // pass.
        if(StringUtil.isNotBlank(addressBean.getPhone()) && addressBean.getPhone().length() != 11)
        {
            ToastUtil.show(this,"联系方式只能是11位的手机号码");
            return;
        }
        // Sender addresses need only a name and phone, while recipients must also have a province,
        // city, area and detail; the ids are read back through the bean's getters after pca was
        // set.
        if(!isSender)
        {
            if(StringUtil.isBlank(addressBean.getProvinceId()))
            {
                ToastUtil.show(this,"请选中省会信息");
                return;
            }
            if(StringUtil.isBlank(addressBean.getCityId()))
            {
                ToastUtil.show(this,"请选择城市信息");
                return;
            }
            if(StringUtil.isBlank(addressBean.getAreaId()))
            {
                ToastUtil.show(this,"请选择区域信息");
                return;
            }
            if(StringUtil.isBlank(addressBean.getDetail()))
            {
                ToastUtil.show(this,"请填写详细地址");
                return;
            }
        }
        // The receiver uses isSender to tell which address to replace; finish runs only once every
        // check has passed.
        EventBus.getDefault().post(new DaiFaUpdateAddressEvent(isSender,  addressBean));
        finish();
    }
}
