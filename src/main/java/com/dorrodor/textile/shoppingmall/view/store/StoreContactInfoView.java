/*
 * Shows a store's contact page: the framework loads a StoreContactModel through the store contact
 * miner for the id from setStoreId, and bindView fills the inflated layout with it. The phone,
 * address and main-business lines each get a trailing copy icon that copies the text without its
 * label prefix. Coordinates enable a map navigation link, a store_wx image can be downloaded with
 * a long press, and each contact entry becomes a row that routes to its link. Each bind also
 * starts a separate business-licence request, whose result shows the licence row and supplies the
 * image URL previewed on tap. setStoreId must be called before onPageInit starts loading.
 */
package com.dorrodor.textile.shoppingmall.view.store;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sobot.chat.widget.LinkMovementClickMethod;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreBusinessInfoModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreContactModel;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.MapUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class StoreContactInfoView extends SimpleDataView<StoreContactModel> implements Page {

    private String storeId;
    private View business_licence;
    private TextView tvContent;
    private ZImageView iv_icon_business_licence;
    /**
     * The licence image URL from the latest successful business-info response; until one succeeds
     * it is null, and tapping the licence row shows a message instead of the preview.
     */
    private String mStoreBusinessUrl;
    /**
     * The copy icon shared by the three copyable lines. It gets 12dp square bounds once in
     * createView, since a drawable embedded in text is drawn at its bounds.
     */
    private Drawable diIconDrawable;

    public StoreContactInfoView(Context context) {
        this(context, null);
    }
    public StoreContactInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context) {
        diIconDrawable = getContext().getResources().getDrawable(R.mipmap.icon_copy_gray);
        diIconDrawable.setBounds(0, 0, DensityUtil.dpToPx(getContext(), 12),
                DensityUtil.dpToPx(getContext(), 12));// 设置边界
        return View.inflate(context, R.layout.view_store_contact_info, null);
    }

    @Override
    protected void bindView(View view, final StoreContactModel dataModel) {
        ZImageView ivStoreImage = (ZImageView) ViewUtil.findView(view, R.id.iv_store_image);
        TextView tvStoreName = (TextView) ViewUtil.findView(view, R.id.tv_store_name);
        final TextView tvPhone = (TextView) ViewUtil.findView(view, R.id.tv_phone);
        final TextView tvAddress = (TextView) ViewUtil.findView(view, R.id.tv_address);
        TextView tvStoreInfo = (TextView) ViewUtil.findView(view, R.id.tv_store_info);
        TextView tvAddressNavigation = (TextView) ViewUtil.findView(view, R.id.tv_address_navigation);
        TextView tvCopyAll = (TextView) ViewUtil.findView(view, R.id.tv_copy_all);
        final LinearLayout llContacts = (LinearLayout) ViewUtil.findView(view, R.id.ll_contacts);
        View llCode = ViewUtil.findView(view, R.id.ll_code);
        ZImageView ivCode = (ZImageView) ViewUtil.findView(view, R.id.iv_code);
        TextView tvTip = (TextView) ViewUtil.findView(view, R.id.tv_tip);

        ivStoreImage.load(dataModel.getStore_avatarurl());
        tvStoreName.setText(dataModel.getStore_name());



        // Entries are read by position: 0 the phone, 1 the address, 2 the main-business info. A
        // non-empty list must therefore hold at least three entries. An empty entry leaves its
        // text view untouched.
        final ArrayList<String> store_contentinfos = dataModel.getStore_contentinfos();
        if (ListUtil.isNotEmpty(store_contentinfos)) {
            final String phone = store_contentinfos.get(0);
            String address = store_contentinfos.get(1);
            final String info = store_contentinfos.get(2);
            if (!TextUtils.isEmpty(phone)){
                // Builds the text followed by two spaces and a placeholder shown as the copy icon.
                // Its click span copies the phone without its label prefix and shows a toast.
                RxTextTool.Builder builder = RxTextTool.newBuilder(phone+"  ");
                builder.setText("图片");
                builder.setImageDrawable(diIconDrawable);
                builder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Utils.copyToClipboard(phone.replace("联系我们：", ""),getContext());
                        ToastUtil.show(getContext(),"复制成功");
                    }
                });
                builder.applyTo(tvPhone);
            }
            // Lets the clickable span in the text receive taps; it is set even when the phone text
            // is empty.
            tvPhone.setMovementMethod(LinkMovementClickMethod.getInstance());

            if (!TextUtils.isEmpty(address)){
                RxTextTool.Builder builder = RxTextTool.newBuilder(address+"  ");
                builder.setText("图片");
                builder.setImageDrawable(diIconDrawable);
                builder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Utils.copyToClipboard(address.replace("门市地址：", ""),getContext());
                        ToastUtil.show(getContext(),"复制成功");
                    }
                });
                builder.applyTo(tvAddress);
            }
            tvAddress.setMovementMethod(LinkMovementClickMethod.getInstance());

            if (!TextUtils.isEmpty(info)){
                RxTextTool.Builder builder = RxTextTool.newBuilder(info+"  ");
                builder.setText("图片");
                builder.setImageDrawable(diIconDrawable);
                builder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Utils.copyToClipboard(info.replace("主营信息：", ""),getContext());
                        ToastUtil.show(getContext(),"复制成功");
                    }
                });
                builder.applyTo(tvStoreInfo);
            }
            tvStoreInfo.setMovementMethod(LinkMovementClickMethod.getInstance());
        }

        // Coordinates arrive as two values joined by a comma and are passed in that order to the
        // map navigator; "120.1,30.2" gives "120.1" and "30.2".
        if (StringUtil.containsText(dataModel.getStore_lng_lag(),",")) {
            final String[] split = dataModel.getStore_lng_lag().split(",");
            if (split != null && split.length > 1) {
                tvAddressNavigation.setVisibility(View.VISIBLE);
                tvAddressNavigation.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MapUtil.navigateToAmap(getContext(), split[0], split[1], "");
                    }
                });
            }
        }

        // Copies the whole store text; when that text is empty, the tap does nothing.
        tvCopyAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(StringUtil.isEmpty(dataModel.getStoreInfo())){
                    return;
                }
                Utils.copyToClipboard(dataModel.getStoreInfo(),getContext());
                ToastUtil.show(getContext(), "复制成功");
            }
        });

        if (StringUtil.isNotEmpty(dataModel.getStore_wx())) {
            llCode.setVisibility(View.VISIBLE);
            ivCode.load(dataModel.getStore_wx());
            tvTip.setText(dataModel.getStore_wx_msg());
            llCode.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(dataModel.getStore_wx());
                    // Sends the code image as a one-item list starting at index 0. Returning false
                    // leaves the long press unconsumed.
                    ActivityFunction.downloadImages(getContext(), 0, list);
                    return false;
                }
            });
        } else {
            llCode.setVisibility(View.GONE);
        }

        // Cleared first, so binding again does not add duplicate contact rows.
        llContacts.removeAllViews();
        // With no contacts the count is 0, which hides the container and skips the loop.
        int contactCount = ListUtil.size(dataModel.getStore_contacts());
        final int verticalSpace = DensityUtil.dpToPx(getContext(), 10);
        llContacts.setVisibility(contactCount > 0 ? VISIBLE : GONE);
        for (int i = 0; i < contactCount; i++) {
            final StoreContactModel.ContactInfo contact = dataModel.getStore_contacts().get(i);
            View contactView = View.inflate(getContext(), R.layout.item_store_contact, null);
            ZImageView ivIcon = (ZImageView) ViewUtil.findView(contactView, R.id.iv_icon);
            TextView tvContent = (TextView) ViewUtil.findView(contactView, R.id.tv_content);
            ivIcon.load(contact.getIcon());
            // Blank content shows placeholder text instead of an empty row.
            tvContent.setText(StringUtil.isNotBlank(contact.getContent()) ?
                    contact.getContent() : "暂无信息");
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each contact row gets a 10dp bottom margin as spacing.
            lp.setMargins(0, 0, 0, verticalSpace);
            contactView.setLayoutParams(lp);
            contactView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.open(getContext(), contact.getHref());
                }
            });
            llContacts.addView(contactView);
        }


        // Kept in fields because the asynchronous licence callback and the click listener below
        // use them after this method returns.
        business_licence = ViewUtil.findView(view, R.id.business_licence);
        tvContent = (TextView) ViewUtil.findView(view, R.id.tv_content_business_licence);
        iv_icon_business_licence = (ZImageView) ViewUtil.findView(view, R.id.iv_icon_business_licence);
        // A second request is made on every bind, for the same storeId as the main miner, and its
        // view changes are posted to the UI thread. On success it stores the image URL, shows the
        // row and fills the text and icon. On error it hides the row and shows the error message.
        DataMiner storeBusinessInfo = ZData.create(StoreMiners.class).getStoreBusinessInfo(storeId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                StoreMiners.StoreBusinessInfoEntity entity = (StoreMiners.StoreBusinessInfoEntity) dataMiner.getEntity();
                final StoreBusinessInfoModel model = entity.getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mStoreBusinessUrl = model.getImage();
                        business_licence.setVisibility(VISIBLE);
                        tvContent.setText(model.getContent());
                        iv_icon_business_licence.load(model.getIcon());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        business_licence.setVisibility(GONE);
                    }
                });
                ToastUtil.show(getContext(), error.getMessage());
                return false;
            }
        });
        // Runs without a loading indicator, so the contact page appears without waiting on it.
        storeBusinessInfo.setShowLoading(false);
        storeBusinessInfo.start();

        business_licence.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview opens only once a non-blank URL has arrived; before that, or after a
                // failed request, a toast is shown instead.
                if (StringUtil.isNotBlank(mStoreBusinessUrl)) {
                    getContext().startActivity(PreviewImageActivity.getIntent(getContext(), mStoreBusinessUrl));
                } else {
                    ToastUtil.show(getContext(), "正在联系商家维护");
                }
            }
        });
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver ob) {
        // The main contact load also runs without a loading indicator.
        DataMiner miner = ZData.create(StoreMiners.class).getStoreContactInfoPhp(storeId, ob);
        miner.setShowLoading(false);
        return miner;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageInit() {
        // Starts the contact load; the storeId set by setStoreId is read when the miner is
        // created.
        startLoad();
    }
}
