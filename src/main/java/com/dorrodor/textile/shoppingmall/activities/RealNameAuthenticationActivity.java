/*
 * Shows whether the logged-in user has completed real-name verification and routes them to the
 * right verification page. The screen loads on creation and again whenever a
 * RealNameAuthChangeEvent arrives. The verification info is fetched first, then the wallet balance
 * for the member. The UI is drawn only after the balance call ends, either with the balance or
 * with error code 102. That second call also decides the target page: no-account users and users
 * whose bigAccount is not 1 go to SelectRealNameAuthActivity, while bigAccount 1 goes to
 * CompanySubmitRealNameActivity.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.user.event.RealNameAuthChangeEvent;
import com.jalrator.textile.common.model.RealNameAuthenticationModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameAuthenticationActivity extends TitleBarActivity {
    @BindView(R.id.tv_authentication_status)
    TextView tvAuthenticationStatus;
    @BindView(R.id.tv_authentication_type)
    TextView tvAuthenticationType;
    @BindView(R.id.tv_no_authentication_tip)
    TextView tvNoAuthenticationTip;
    @BindView(R.id.tv_go_authentication)
    TextView tvGoAuthentication;
    @BindView(R.id.tv_check_authentication)
    TextView tvCheckAuthentication;
    /**
     * Null or a model with a null id means not verified.
     */
    private RealNameAuthenticationModel mRealNameAuthenticationModel;
    /**
     * Stays null if the balance call fails with any code other than 102, and then the go-verify
     * button does nothing.
     */
    private BalanceInfo mBalanceDetailModel;//当前的余额对象
    /**
     * Set to true on balance error 102 and not cleared anywhere in this class. It takes precedence
     * over the balance model in onViewClicked.
     */
    private boolean mNoAccountNo;//是否为无实名认证开户的用户

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication);
        ButterKnife.bind(this, this);
        // Registration lets onRealNameAuthChangeEvent receive change events and reload this
        // screen.
        EventBusHelper.register(this, this);
        setTitle("实名认证");
        // 获取该用户的实名认证信息
        getRealNameAuthenticationInfo();
    }

    /**
     * 获取该用户的实名认证信息
     */
    private void getRealNameAuthenticationInfo() {
        User loginUser = LoginManager.getCurrentUser();
        // Without a logged-in user, no request is made and the views keep their layout defaults.
        if (loginUser == null) {
            ToastUtil.show(this, "请重新登录");
            return;
        }
        DataMiner dataMiner = ZData.create(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                RealNameAuthenticationMiners.RealNameAuthenticationEntity entity = (RealNameAuthenticationMiners.RealNameAuthenticationEntity) dataMiner.getEntity();
                mRealNameAuthenticationModel = entity.getResponseData();
                // 获取钱包信息
                DataMiner balanceInfo = ZData.create(NewPayMiners.class).getBalanceInfo(loginUser.getMember_id(), 1, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner newDataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Code 102 marks a user who opened an account without real-name
                                // verification. Any other error only shows its message, so the
                                // status views are never updated in that case.
                                if (error.getCode() == 102) {
                                    // 说明该用户是无实名认证开户的用户
                                    mNoAccountNo = true;
                                    initRealNameAuth(mRealNameAuthenticationModel);
                                } else {
                                    ToastUtil.show(RealNameAuthenticationActivity.this, error.getMessage());
                                }
                            }
                        });
                        // The error is handled here by the toast above; the framework's own error
                        // toast is turned off below.
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner balanceMiner) {
                        NewPayMiners.GetBalanceInfoEntity balanceEntity = (NewPayMiners.GetBalanceInfoEntity) balanceMiner.getEntity();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both the field write and the redraw run on the UI thread, so
                                // onViewClicked sees the balance that the displayed state was
                                // built from.
                                mBalanceDetailModel = balanceEntity.getResponseData();
                                initRealNameAuth(mRealNameAuthenticationModel);
                            }
                        });
                    }
                });
                balanceInfo.setShowLoading(false);
                balanceInfo.setShowErrorToast(false);
                balanceInfo.start();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * 设置实名认证信息
     */
    private void initRealNameAuth(RealNameAuthenticationModel realNameAuthenticationModel) {
        if (realNameAuthenticationModel == null || realNameAuthenticationModel.getId() == null) {
            // The text is eight characters long, so colouring 5 to 8 covers just the three status
            // characters after the full-width colon, here in red.
            CharSequence sequence = CharSequenceUtil.colorText("认证状态：未认证", ColorUtil.parseColorOrBlack("#ff4040"), 5, 8);
            tvAuthenticationStatus.setText(sequence);
            tvAuthenticationType.setVisibility(View.GONE);
            tvNoAuthenticationTip.setVisibility(View.VISIBLE);
            tvGoAuthentication.setVisibility(View.VISIBLE);
            tvCheckAuthentication.setVisibility(View.GONE);
        } else {
            // Same span as above, coloured green for the verified state.
            CharSequence sequence = CharSequenceUtil.colorText("认证状态：已认证", ColorUtil.parseColorOrBlack("#05C46D"), 5, 8);
            tvAuthenticationStatus.setText(sequence);
            tvAuthenticationType.setVisibility(View.VISIBLE);
            // Account type 1 is shown as personal verification; every other value is shown as
            // enterprise.
            if (realNameAuthenticationModel.getAccountType() == 1) {
                tvAuthenticationType.setText("认证类型：个人认证");
            } else {
                tvAuthenticationType.setText("认证类型：企业认证");
            }
            tvNoAuthenticationTip.setVisibility(View.GONE);
            tvGoAuthentication.setVisibility(View.GONE);
            tvCheckAuthentication.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 实名认证信息变动后重新获取
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealNameAuthChangeEvent(RealNameAuthChangeEvent realNameAuthChangeEvent) {
        // 获取该用户的实名认证信息
        getRealNameAuthenticationInfo();
    }

    @OnClick({R.id.tv_go_authentication, R.id.tv_check_authentication})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_go_authentication) {
            // Users without a real-name account go straight to the selection page, whatever the
            // balance model holds.
            if (mNoAccountNo) {
                // 无实名认证开户的用户进入到认证界面
                Router.open(this, "SelectRealNameAuthActivity");
                return;
            }
            // A null balance model here means the balance call failed with a code other than 102,
            // and the click is ignored.
            if (mBalanceDetailModel != null) {
                if (mBalanceDetailModel.getBigAccount() == 1) {
                    // 已升级为大账户
                    Router.open(this, "CompanySubmitRealNameActivity");
                } else {
                    Router.open(this, "SelectRealNameAuthActivity");
                }
            }
        } else if (id == R.id.tv_check_authentication) {
            // The detail screen builds its own launch intent through getIntent.
            startActivity(RealNameAuthenticationDetailActivity.getIntent(this));
        }
    }
}
