/*
 * Row view for one store. It binds the Store's avatar, name, follow button, a column of info
 * lines, extra text, and optional WeChat, QQ and phone icons. The follow button reports each
 * follow change through a callback, which shows a toast and writes the new state back into the
 * bound Store. The info lines are rebuilt as plain text views on every bind.
 */
package com.dorrodor.textile.shoppingmall.view.store.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.Store;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ActivityFunction;

public class StoreListItemView extends RelativeLayout implements Bindable<Store> {

    @BindView(R.id.iv_icon)
    ZImageView      ivIcon;

    @BindView(R.id.tv_name)
    TextView        tvName;

    @BindView(R.id.view_follow)
    FavoriteButton  viewFollow;

    @BindView(R.id.ll_store_info)
    LinearLayout    llStoreInfo;

    @BindView(R.id.tv_other_info)
    TextView        tvOtherInfo;

    @BindView(R.id.iv_wx)
    ZImageView      ivWx;

    @BindView(R.id.iv_qq)
    ZImageView      ivQq;

    @BindView(R.id.iv_phone)
    ZImageView      ivPhone;

    public StoreListItemView(Context context) {
        this(context, null);
    }

    public StoreListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        RelativeLayout.inflate(context, R.layout.item_store_list, this);

        ButterKnife.bind(this);
    }

    @Override
    public void bind(final Store data) {

        ivIcon.load(data.getStore_avatarurl());
        tvName.setText(data.getStore_name());
        // These are the button labels: the first means unfollow and the second means follow.
        viewFollow.setFollowText("取消关注", "关注");
        viewFollow.setFollowed(data.isCollection());
        viewFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, data.getStore_id());
        viewFollow.IsHttpToast(false);
        viewFollow.setCallBack(new FavoriteButton.FollowCallBack() {
            @Override
            public void callBack(boolean isFollowed, String msg) {
                // A non-empty message from the follow request is shown as it is. Otherwise a local
                // text meaning "followed" or "unfollowed" is shown.
                if (StringUtil.isNotEmpty(msg)) {
                    ToastUtil.show(getContext(), msg);
                } else {
                    ToastUtil.show(getContext(), isFollowed ? "关注成功" : "已取消关注");
                }
                // Writing the new state into the Store keeps that object in step with the button
                // if this row is bound to it again.
                data.setIscollection(isFollowed);
            }
        });

        // llStoreInfo is passed as contentView, so the clearing and hiding done on llStoreInfo
        // inside initStoreInfo apply to the same layout that receives the lines.
        initStoreInfo(llStoreInfo, data.getStore_infos());

        tvOtherInfo.setText(data.getStore_otherinfo());

        // Each contact icon is shown only when its link or number is non-empty, while its image
        // comes from a separate icon field.
        ivWx.setVisibility(StringUtil.isNotEmpty(data.getStore_weixin_href()) ? View.VISIBLE : View.GONE);
        ivWx.load(data.getStore_weixin_icon());
        ivWx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ivQq.setVisibility(StringUtil.isNotEmpty(data.getStore_qq_href()) ? View.VISIBLE : View.GONE);
        ivQq.load(data.getStore_qq_icon());
        ivQq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store's QQ link through ActivityFunction.
                ActivityFunction.openUrl(getContext(), data.getStore_qq_href());
            }
        });

        ivPhone.setVisibility(StringUtil.isNotEmpty(data.getStore_tel()) ? View.VISIBLE : View.GONE);
        ivPhone.load(data.getStore_tel_icon());
        ivPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a phone dial with the store's number.
                ActivityFunction.dialPhone(getContext(), data.getStore_tel());
            }
        });
    }

    /**
     * Removes the previous lines first, so a rebind does not keep the earlier store's lines.
     */
    private void initStoreInfo(LinearLayout contentView, String[] infos) {
        llStoreInfo.removeAllViews();

        // A null or empty array hides the whole block.
        if (infos == null || infos.length == 0) {
            llStoreInfo.setVisibility(GONE);
            return;
        } else {
            llStoreInfo.setVisibility(VISIBLE);
        }

        for (String str : infos) {
            TextView view = new TextView(getContext());
            view.setText(str);
            view.setTextSize(12);
            view.setMaxLines(1);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextColor(getResources().getColor(R.color.color_4a));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentView.addView(view, params);
        }
    }
}
