/*
 * Loads a store's detail and its contact information through two grouped requests, then fills a
 * layout with a store header, info rows, a WeChat QR code, a business-license entry and phone and
 * QQ lists. startLoad(storeId) sets the id that the request creators read when they build their
 * miners. getDataFromMiner passes the whole group through. bindView then takes the detail result
 * from index 0 and the contact result from index 1. Follow events arriving on the event bus update
 * the header's follow state.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.StoreBusinessLicenseActivity;
import com.dorrodor.textile.shoppingmall.model.store.StoreContactModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreInfoInfoAdapter;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreInfoPhoneAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.StoreFollowEvent;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view's data type is the request group itself, so bindView has to unpack and cast each result
 * by its position.
 */
public class StoreInfoView extends SimpleDataView<DataMinerGroup> {

    private RecyclerView recyclerviewInfo;

    private RecyclerView recyclerviewPhone;
    private RecyclerView recyclerviewQq;
    private RecyclerView recyclerviewQqGroup;
    private ZImageView ivCode;
    private TextView tvMemo;
    private LinearLayout llLayoutWx;
    private LinearLayout llBusinessLicenseLayout;
    private StoreInfoInfoAdapter storeInfoInfoAdapter;
    private TextView tvCopyAll;
    private StoreDetailesInfoHeaderView infoHeaderView;

    public StoreInfoView(Context context) {
        this(context, null,"");
    }


    /**
     * Read by the request creators when each miner is built, so it must be set before a load
     * starts; the one-argument constructor sets it to an empty string.
     */
    private String storeId;

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        DataMinerGroup group = new DataMinerGroup(observer);
        // The order in which creators are added fixes the result positions: this one is added
        // first and becomes getResult(0), and the contact creator becomes getResult(1).
        DataMinerGroup.MinerCreator storeDetailCreator = new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner lastMiner, DataMiner.DataMinerObserver lastObserver) {
                StoreMiners storeMiners = ZData.create(StoreMiners.class);
                DataMiner miner = storeMiners.getStoreHomePhp(storeId,lastObserver);
                miner.setShowLoading(false);
                return miner;
            }
        };

        DataMinerGroup.MinerCreator contactCreator = new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner lastMiner, DataMiner.DataMinerObserver lastObserver) {
                StoreMiners storeMiners = ZData.create(StoreMiners.class);
                DataMiner miner = storeMiners.getStoreContactInfoPhp(storeId, lastObserver);
                miner.setShowLoading(false);
                return miner;
            }
        };

        group.addCreator(storeDetailCreator);
        group.addCreator(contactCreator);

        return group;
    }

    @Override
    protected View createView(Context context) {
        // The subscriber is registered when the layout is created; the handler uses
        // infoHeaderView, which is assigned a few lines below in this same call.
        EventBusHelper.register(getContext(),this);
        View view = View.inflate(context, R.layout.view_store_info, null);
        infoHeaderView = (StoreDetailesInfoHeaderView) ViewUtil.findView(view, R.id.info_header_view);
        tvCopyAll = (TextView) ViewUtil.findView(view, R.id.tv_copy_all);
        recyclerviewInfo = (RecyclerView) ViewUtil.findView(view, R.id.recyclerview_info);
        recyclerviewPhone = (RecyclerView) ViewUtil.findView(view, R.id.recyclerview_phone);
        recyclerviewQq = (RecyclerView) ViewUtil.findView(view, R.id.recyclerview_qq);
        recyclerviewQqGroup = (RecyclerView) ViewUtil.findView(view, R.id.recyclerview_qq_group);
        llBusinessLicenseLayout = (LinearLayout) ViewUtil.findView(view, R.id.ll_business_license_layout);
        ivCode = (ZImageView) ViewUtil.findView(view, R.id.iv_code);
        tvMemo = (TextView) ViewUtil.findView(view, R.id.tv_memo);
        llLayoutWx = (LinearLayout) ViewUtil.findView(view, R.id.ll_layout_wx);
        return view;
    }

    /**
     * Stores the new id before reloading, so the miners created for this load request that store.
     */
    public void startLoad(String storeId) {
        this.storeId = storeId;
        startLoad();
    }

    public StoreInfoView(Context context, AttributeSet attrs,String storeId) {
        super(context, attrs);
        this.storeId = storeId;
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where touching the header view is
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeFollowEvent(StoreFollowEvent storeFollowEven){
        infoHeaderView.setFollowed(storeFollowEven);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindView(View view, DataMinerGroup data) {
        // These casts depend on the creator order in createDataMiner: detail at 0, contact at 1.
        StoreMiners.StoreDetailEntity storeDetailEntity = (StoreMiners.StoreDetailEntity) data.getResult(0);
        StoreMiners.ContactEntity contactEntity = (StoreMiners.ContactEntity) data.getResult(1);

        StoreDetailModel storeInfo = storeDetailEntity.getResponseData();
        StoreContactModel storeContactModel = contactEntity.getResponseData();

        // If either response body is missing, nothing is bound and every section keeps its current
        // state.
        if(storeInfo==null||storeContactModel==null) {
            return;
        }
        infoHeaderView.initData(storeInfo,storeId);

        // The WeChat section appears only when store_wx is non-empty; the same value is loaded as
        // the QR image and later used as the download URL.
        if(StringUtil.isNotEmpty(storeContactModel.getStore_wx())){
            llLayoutWx.setVisibility(VISIBLE);
            ivCode.load(storeContactModel.getStore_wx());
            tvMemo.setText(storeContactModel.getStore_wx_msg());
            ivCode.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press requests storage write permission before saving the QR image;
                    // the interceptor casts the context to Activity, so this view must be created
                    // with an Activity context.
                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                    XXPermissions.with(getContext())
                        .permission(permissions)
                        .interceptor(new PermissionInterceptor((Activity) getContext(),"权限使用说明：\n存储权限:用于保存图片等场景"))
                        .unchecked()
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // On a partial grant, a toast is shown and nothing is saved; only
                                // a full grant downloads the one image, starting at index 0.
                                if (!all) {
                                    ToastUtil.show(getContext(),"获取部分权限成功，但部分权限未正常授予");
                                    return;
                                }

                                ArrayList<String> imageUrls = new ArrayList<>();
                                imageUrls.add(storeContactModel.getStore_wx());
                                ActivityFunction.downloadImages(getContext(),0, imageUrls);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never distinguishes a permanent denial, which gets a toast
                                // pointing to the app settings, from an ordinary refusal.
                                if (never) {
                                    ToastUtil.show(getContext(),"请在设置中开启应用权限");
                                } else {
                                    ToastUtil.show(getContext(),"获取权限失败");
                                }
                            }
                        });
                    return false;
                }
            });
        } else {
            llLayoutWx.setVisibility(GONE);
        }


        // The listener is attached again on each bind and captures this bind's storeContactModel,
        // so it always shows the latest license data.
        llBusinessLicenseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to log in, and the view reloads after login; the
                // original click is not repeated.
                if (LoginManager.isLoggedOut()) {
                    LoginManager.requireLogin(getContext(), new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                    return;
                }

                StoreContactModel.BusinessImageBean businessImage = storeContactModel.getBusiness_image();
                // A null license object makes the click do nothing, while an empty image string
                // shows a toast instead of opening the license screen.
                if (businessImage != null) {
                    if (TextUtils.isEmpty(businessImage.getImage())) {
                        ToastUtil.show(getContext(), "暂未设置");
                        return;
                    }

                    getContext().startActivity(StoreBusinessLicenseActivity.getIntent(getContext(), businessImage.getImage()));
                }
            }
        });

        final ArrayList<StoreContactModel.AppStoreContentinfos> app_store_contentinfos =  storeContactModel.getApp_store_contentinfos();
        if (app_store_contentinfos != null) {
            // Created once and reused, so later binds only replace its data.
            if(null == storeInfoInfoAdapter) {
                storeInfoInfoAdapter = new StoreInfoInfoAdapter();
            }

            // A location value containing a comma gets an extra navigation row. It is inserted at
            // index 1 so it follows the first entry, or at index 0 when the list is empty.
            if(StringUtil.containsText(storeContactModel.getStore_lng_lag(),",")) {
                StoreContactModel.AppStoreContentinfos AppStoreContentinfos = new StoreContactModel.AppStoreContentinfos();
                AppStoreContentinfos.setTitle("定位导航");
                AppStoreContentinfos.setContent("使用地图软件导航去门市");
                AppStoreContentinfos.setStore_lng_lag(storeContactModel.getStore_lng_lag());

                // The row is inserted into the model's own list, so the copy-all text below
                // includes it too; with 3 entries, the navigation row becomes item 1 of 4.
                app_store_contentinfos.add(Math.min(1, app_store_contentinfos.size()),AppStoreContentinfos);
            }

            recyclerviewInfo.setAdapter(storeInfoInfoAdapter);
            RecyclerViewUtil.setVerticalListLayout(recyclerviewInfo, 0);
            storeInfoInfoAdapter.dataSetAndNotify(app_store_contentinfos);

            tvCopyAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row adds its title, then its content, then a newline; two rows give
                    // "T1C1\nT2C2\n".
                    String copyText = "";
                    for (StoreContactModel.AppStoreContentinfos infosBean : app_store_contentinfos) {
                        copyText += infosBean.getTitle() + infosBean.getContent() + "\n";
                    }
                    Utils.copyToClipboard(copyText, getContext());
                    ToastUtil.show(getContext(),"复制成功");
                }
            });
        }

        // Contacts are read by position: entry 0 fills the phone list, which uses
        // StoreInfoPhoneAdapter(false), and entries 1 and 2 fill the QQ and QQ-group lists, which
        // use StoreInfoPhoneAdapter(true).
        ArrayList<StoreContactModel.AppStoreContacts> app_store_contacts =  storeContactModel.getApp_store_contacts();
        if( app_store_contacts != null ) {
            StoreContactModel.AppStoreContacts appStoreContacts = app_store_contacts.get(0);
            if(null != appStoreContacts){
                // Content holds comma-separated values, and each value becomes one row; for
                // example, "111,222" gives two phone rows.
                String[] split = appStoreContacts.getContent().split(",");
                ArrayList<String> list = new ArrayList<>(Arrays.asList(split));

                RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new StoreInfoPhoneAdapter(false);
                recyclerviewPhone.setAdapter(adapter);
                RecyclerViewUtil.setVerticalListLayout(recyclerviewPhone,0);

                adapter.dataSetAndNotify (list);
            }

            StoreContactModel.AppStoreContacts appStoreContacts1 = app_store_contacts.get(1);
            if(null != appStoreContacts1){
                String[] split1 = appStoreContacts1.getContent().split(",");
                ArrayList<String> list1 = new ArrayList<>(Arrays.asList(split1));

                RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new StoreInfoPhoneAdapter(true);
                recyclerviewQq.setAdapter(adapter);
                RecyclerViewUtil.setVerticalListLayout(recyclerviewQq,0);

                adapter.dataSetAndNotify (list1);
            }

            StoreContactModel.AppStoreContacts appStoreContacts2 = app_store_contacts.get(2);
            if(null != appStoreContacts2){
                String[] split2 = appStoreContacts2.getContent().split(",");
                ArrayList<String> list2 = new ArrayList<>(Arrays.asList(split2));

                RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new StoreInfoPhoneAdapter(true);
                recyclerviewQqGroup.setAdapter(adapter);
                RecyclerViewUtil.setVerticalListLayout(recyclerviewQqGroup,0);

                adapter.dataSetAndNotify (list2);
            }
        }

    }


    @Override
    protected DataMinerGroup getDataFromMiner(DataMiner miner) {
        // The group itself is the view's data; any other miner type yields null.
        if(miner instanceof DataMinerGroup) {
            return (DataMinerGroup) miner;
        }

        return null;
    }
}
