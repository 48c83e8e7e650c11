/*
 * Fills one store grid cell with the store's avatar, name and a follow button. The follow state is
 * read from the bound store bean and written back to it whenever the button reports a change, so a
 * recycled cell bound to the same bean again shows the latest state.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.content.Context;
import android.util.AttributeSet;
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

public class StoreGridItemViewNew extends RelativeLayout implements Bindable<StoreModelNew.StoreListBean.StoreBean> {

    @BindView(R.id.iv_icon)
    ZImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view_follow)
    FavoriteButton viewFollow;

    public StoreGridItemViewNew(Context context) {
        this(context, null);
    }

    public StoreGridItemViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_store_grid_new, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final StoreModelNew.StoreListBean.StoreBean data) {
        ivIcon.load(data.getStore_avatar());
        tvName.setText(data.getStore_name());
        viewFollow.setFollowText("已关注","+关注");
        // Only an is_collect value of exactly 1 counts as followed; 0 or any other value shows the
        // button as not followed.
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
                // Writing the new state back matters because bind reads is_collect from this bean;
                // without it, rebinding after a toggle would show the old state.
                data.setIs_collect(newFollow ? 1 : 0);
            }
        });
    }
}
