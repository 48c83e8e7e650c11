/*
 * Shows the user header of the account page: avatar, background, names and a one-row grid of
 * dashboard counters. User data comes from LoginManager. startLoad fetches fresh user info, and
 * onDataSuccess stores it back in LoginManager and rebinds the views on the UI thread. The grid is
 * filled only when the owning page calls bind with menu items. Taps on the grid, the settings area
 * or the user info open other screens, some only after login.
 */
package com.dorrodor.textile.user.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.activities.AccountActivity;
import com.dorrodor.textile.user.model.Menu;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class UserInfoHeaderView extends RelativeLayout implements Bindable<ArrayList<Menu>>, DataMiner.DataMinerObserver {
    @BindView(R2.id.iv_bg)
    ZImageView ivBg;
    @BindView(R2.id.iv_avatar)
    ZImageView ivAvatar;
    @BindView(R2.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R2.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R2.id.gridHeaderMenu)
    SimpleGridView gridHeaderMenu;

    @BindView(R2.id.ll_setting)
    View llSetting;

    public UserInfoHeaderView(Context context) {
        this(context, null);
    }

    public UserInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout must be inflated into this view before ButterKnife.bind, because the bound
        // ids have to exist as children.
        inflate(context, R.layout.view_user_info_header, this);
        ButterKnife.bind(this);

    }

    @Override
    public void bind(final ArrayList<Menu> data) {
        // A null or empty list leaves the previous grid and its click listener unchanged.
        if(ListUtil.isEmpty(data)){
            return;
        }
        // takes a colour resource (a parsed colour value is no resource id)
        gridHeaderMenu.setLineColorResId(R.color.color_CCCCCC);
        gridHeaderMenu.setDrawVerticalLine(true);
        gridHeaderMenu.setVerticalLineMargins(DensityUtil.dip2px(getContext(), 26));
        gridHeaderMenu.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getMaxColumn() {
                // The column count equals the item count, so all items sit in one row, e.g. four
                // menus give four columns.
                return ListUtil.size(data);
            }

            @Override
            public int getCount() {
                return ListUtil.size(data);
            }

            @Override
            public View getView(Context context, int index) {
                Menu bean = data.get(index);
                View view = View.inflate(context, R.layout.item_mine_dashboard_menu, null);
                TextView title = (TextView) ViewUtil.findView(view, R.id.title);
                final TextView number = (TextView) ViewUtil.findView(view, R.id.number);
                title.setText(bean.getTitle());
                number.setText(String.valueOf(bean.getNum()));
                return view;
            }
        });

        gridHeaderMenu.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // Reads from the list captured at bind time; the item's href opens only once
                // requireLogin runs the callback.
                final Menu bean = data.get(index);
                LoginManager.requireLogin(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        Router.open(getContext(), bean.getHref());
                    }
                });
            }
        });
    }

    public void startLoad() {
        // Logged-out users trigger no request, so the header keeps whatever bindUserData last
        // showed.
        if (LoginManager.isLoggedIn()) {
            ZData.create(AccountMiners.class).getUserInfo(this).start();
        }
    }

    public void bindUserData() {
        if(LoginManager.isLoggedIn()) {
            // Fills from the cached user without a request; startLoad is needed to get fresh
            // server data.
            initUserInfo(LoginManager.getCurrentUser());
        } else {
            // Avatar, background and names are cleared.
            ivAvatar.load("");
            ivBg.load("");
            tvNickName.setText("");
            tvAccountName.setText("");
        }
    }

    public View getSettingLayout() {
        // Exposed so the owning page can apply status-bar padding to the settings area.
        return llSetting;
    }

    @OnClick({R2.id.ll_setting, R2.id.rl_user_info, R2.id.tv_nick_name, R2.id.tv_account_name})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Settings opens without a login check; the three user-info targets open AccountActivity
        // only after login.
        if (id == R.id.ll_setting) {
            Router.open(getContext(), "SettingActivity");
        } else if (id == R.id.rl_user_info || id == R.id.tv_nick_name || id == R.id.tv_account_name) {
            LoginManager.requireLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    getContext().startActivity(AccountActivity.getIntent(getContext()));
                }
            });
        }
    }

    private void initUserInfo(User currentUser) {
        ivAvatar.load(currentUser.getMember_avatar());
        ivBg.load(currentUser.getBackgroundimg());
        // The nickname is hidden when the real name is empty; the account line is a fixed prefix
        // followed by the member name.
        tvNickName.setVisibility(StringUtil.isNotEmpty(currentUser.getMember_truename()) ? VISIBLE : GONE);
        tvNickName.setText(currentUser.getMember_truename());
        tvAccountName.setText("账号："+currentUser.getMember_name());
    }

    @Override
    public void onDataSuccess(final DataMiner dataMiner) {
        final AccountMiners.UserEntity data = (AccountMiners.UserEntity) dataMiner.getData();
        // Only a non-null response body updates LoginManager; otherwise the header stays as it is.
        if(data != null && data.getResponseData() != null) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The user is stored first because bindUserData reads it back from
                    // LoginManager.
                    LoginManager.setCurrentUser(data.getResponseData());
                    bindUserData();
                }
            });
        }
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        // Errors are ignored, and the header keeps its current content.
        return false;
    }
}
