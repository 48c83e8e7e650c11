/*
 * Builds the account page: it fetches the settings menu groups through
 * AccountMiners.getSettingMenus and rebuilds the whole content on each bind. The header shows the
 * logged-in user from LoginManager, with either a masked phone number or a notice that no phone is
 * bound, and opens AccountInfoActivity when tapped. Below it, each AccountSetting group becomes an
 * inflated section with its title and one row per item. Tapping a row hands that item's href to
 * Router.open.
 */
package com.dorrodor.textile.user.view.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.activities.AccountInfoActivity;
import com.dorrodor.textile.user.model.account.AccountSetting;
import com.dorrodor.textile.user.model.account.AccountSettingItem;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class AccountInfoView extends PTRDataView<ArrayList<AccountSetting>> {

    public AccountInfoView(Context context) {
        super(context);
    }

    public AccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Only the menu groups come from this request; the user header is read locally at bind
        // time.
        return ZData.get(AccountMiners.class).getSettingMenus(observer);
    }

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_account_info, null);
    }

    @Override
    protected void bindView(View container, ArrayList<AccountSetting> data) {
        ZImageView ivAvatar = (ZImageView) ViewUtil.findView(container, R.id.iv_avatar);
        TextView tvNickname = (TextView) ViewUtil.findView(container, R.id.tv_nickname);
        TextView tvContact = (TextView) ViewUtil.findView(container, R.id.tv_contact);
        View viewUserInfo = ViewUtil.findView(container, R.id.rl_user_info);
        LinearLayout llGroup = (LinearLayout) ViewUtil.findView(container, R.id.ll_group);
        // Cleared first so that repeated binds replace the groups instead of stacking them, and so
        // no old groups remain when there is no user.
        llGroup.removeAllViews();
        User user = LoginManager.getCurrentUser();
        // With no logged-in user the header keeps its previous content and no groups are shown,
        // even if data is non-empty.
        if (user == null) {
            return;
        }
        ivAvatar.load(user.getMember_avatar());
        tvNickname.setText(user.getMember_truename());
        // An empty or missing mobile number shows the fixed not-bound notice instead of a masked
        // number.
        if (StringUtil.isNotEmpty(user.getMember_mobile())) {
            tvContact.setText(StringUtil.maskPhone(user.getMember_mobile()));
        } else {
            tvContact.setText("暂未绑定手机");
        }

        // A new listener is set on every bind and replaces the previous one.
        viewUserInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(AccountInfoActivity.getIntent(getContext()));
            }
        });
        // Null or empty data leaves the group container empty under the user header.
        if (ListUtil.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                final AccountSetting group = data.get(i);
                View groupView = View.inflate(container.getContext(), R.layout.view_account_info_group, null);
                TextView tvTitle = (TextView) ViewUtil.findView(groupView, R.id.tv_title);
                LinearLayout llItems = (LinearLayout) ViewUtil.findView(groupView, R.id.ll_items);
                tvTitle.setText(group.getTitle());
                // When the item count is zero, the group shows only its title.
                int itemSize = ListUtil.size(group.getItems());
                for (int j = 0; j < itemSize; j++) {
                    // Declared final so the click listener below can capture this item.
                    final AccountSettingItem item = group.getItems().get(j);
                    View itemView = View.inflate(container.getContext(), R.layout.include_user_info_item, null);
                    ZImageView ivIcon = (ZImageView) ViewUtil.findView(itemView, R.id.iv_item_icon);
                    TextView tvItemTitle = (TextView) ViewUtil.findView(itemView, R.id.tv_item_title);
                    TextView tvItemSubTitle = (TextView) ViewUtil.findView(itemView, R.id.tv_item_sub_title);
                    ivIcon.load(item.getIcon());
                    tvItemTitle.setText(item.getTitle());
                    tvItemSubTitle.setText(item.getSub_title());
                    itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The navigation target is the href the server sent for this item.
                            Router.open(getContext(), item.getHref());
                        }
                    });
                    llItems.addView(itemView);
                }
                llGroup.addView(groupView);
            }

        }
    }
}
