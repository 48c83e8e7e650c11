/*
 * Shows one store as a list row with avatar, name, main business, address, sales volume, a call
 * button and a follow button. The call button is shown only when a phone number is present, and
 * the follow result is written back to the bound store bean. Everything is set in bind, so the row
 * can be recycled for any store.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreModelNew;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

public class StoreListItemViewNew extends RelativeLayout implements Bindable<StoreModelNew.StoreListBean.StoreBean> {

    @BindView(R.id.iv_icon)
    ZImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_zy)
    TextView tvZy;
    @BindView(R.id.view_follow)
    FavoriteButton viewFollow;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_salesVolume)
    TextView tvSalesVolume;

    public StoreListItemViewNew(Context context) {
        this(context, null);
    }

    public StoreListItemViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_store_list_new, this);
        ButterKnife.bind(this);

    }

    @Override
    public void bind(final StoreModelNew.StoreListBean.StoreBean data) {
        ivIcon.load(data.getStore_avatar());
        tvName.setText(data.getStore_name());
        // Phone and sales parts are hidden when their value is null or empty; the sales label
        // still receives its text while hidden.
        ivPhone.setVisibility(StringUtil.isNotEmpty(data.getStore_phone()) ? View.VISIBLE : View.GONE);
        tvSalesVolume.setVisibility(StringUtil.isNotEmpty(data.getStore_sales()) ? View.VISIBLE : View.GONE);
        tvSalesVolume.setText("销售量" + data.getStore_sales());
        viewFollow.setFollowText("已关注", "+关注");
        // The button shows followed only when is_collect equals 1.
        viewFollow.setFollowed(data.getIs_collect() == 1);
        viewFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, data.getStore_id() + "");
        viewFollow.IsHttpToast(false);
        viewFollow.setCallBack(new FavoriteButton.FollowCallBack() {
            @Override
            public void callBack(boolean newFollow, String errormsg) {
                if (StringUtil.isNotEmpty(errormsg)) {
                    ToastUtil.show(getContext(), errormsg);
                } else {
                    ToastUtil.show(getContext(), newFollow ? "关注成功" : "已取消关注");
                }
                // Storing the new state on the bean lets a later bind of this bean show it,
                // instead of the value the list was loaded with.
                data.setIs_collect(newFollow ? 1 : 0);
            }
        });
        tvZy.setText("主营：" + data.getStore_zy());
        // Main business and address are prefixed with fixed labels; a null value is appended as
        // the text null by string concatenation.
        tvAddress.setText("地址：" + data.getStore_address());
        ivPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.callPhone(getContext(), data.getStore_phone());
            }
        });
    }
}
