/*
 * Shows a user's personal or enterprise real-name authentication details and lets them open the ID
 * card or licence images. onCreate binds views, registers for events and calls initData, which
 * picks one of two authentication queries depending on whether a picture code check succeeded in
 * the last 30 minutes. A successful query stores the model on the UI thread and chains into
 * queryUserAccountInfo; its success or error code 102 calls initView, which fills the fields and
 * shows or hides buttons from the account type and balance flags. canCheckPic, mBalanceDetailModel
 * and mNoAccountNo are shared between these callbacks, initView and the click handlers, so they
 * only reflect the latest finished query.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.dialog.CheckPicGetCodeDialog;
import com.dorrodor.textile.user.event.RealNameAuthChangeEvent;
import com.jalrator.textile.common.model.RealNameAuthenticationModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameAuthenticationDetailActivity extends TitleBarActivity {
    @BindView(R.id.tv_auth_base_info_title)
    TextView tvAuthBaseInfoTitle;
    @BindView(R.id.rl_license_name)
    RelativeLayout rlLicenseName;
    @BindView(R.id.tv_license_name)
    TextView tvLicenseName;
    @BindView(R.id.rl_social_credit_code)
    RelativeLayout rlSocialCreditCode;
    @BindView(R.id.tv_social_credit_code)
    TextView tvSocialCreditCode;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_id_card_no)
    TextView tvIdCardNo;
    @BindView(R.id.tv_term_of_validity)
    TextView tvTermOfValidity;
    @BindView(R.id.check_id_card_pic)
    RelativeLayout checkIdCardPic;
    @BindView(R.id.auth_base_info)
    LinearLayout authBaseInfo;
    @BindView(R.id.rl_check_license_pic)
    RelativeLayout rlCheckLicensePic;
    @BindView(R.id.tv_revise_auth_info)
    TextView tvReviseAuthInfo;
    @BindView(R.id.tv_up_business_auth)
    TextView tvUpBusinessAuth;
    @BindView(R.id.tv_check_id_card_pic)
    TextView tvCheckIdCardPic;
    @BindView(R.id.tv_check_license_pic)
    TextView tvCheckLicensePic;

    /**
     * The intent carries no extras, and initDataFromIntent reads nothing from it.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, RealNameAuthenticationDetailActivity.class);
    }

    /**
     * Set by either authentication query's success callback; stays null until one returns non-null
     * response data.
     */
    private RealNameAuthenticationModel mRealNameAuthenticationModel;
    //30分钟
    private long MINUTE_30 = 1800000;
    //权限图片是否可查看
    private boolean canCheckPic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication_detail);
        ButterKnife.bind(this);
        // Registers this activity so onRealNameAuthChangeEvent receives RealNameAuthChangeEvent
        // posts.
        EventBusHelper.register(this, this);
        initData();
    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Balance info from queryUserAccountInfo; stays null if that query fails or its response data
     * is null.
     */
    private BalanceInfo mBalanceDetailModel;
    /**
     * Set true only when the balance query fails with code 102; nothing in this class sets it back
     * to false.
     */
    private boolean mNoAccountNo;

    /**
     * Account type 1 is the personal layout; any other value gets the enterprise layout. The
     * revise button is shown for personal accounts when there is no account or
     * hasOpenClassIIAccount is 0. For enterprise accounts it is shown when there is no account,
     * hasOpenAccount is 0, or enterpriseAuthModifyState is 1. For example, enterprise with
     * hasOpenAccount 1 and modify state 0 hides it. If neither mNoAccountNo nor
     * mBalanceDetailModel is set, its visibility is left as the layout has it.
     */
    private void initView() {
        if (mRealNameAuthenticationModel.getAccountType() == 1) {
            //人:个人认证
            setTitle("个人认证信息");
            tvAuthBaseInfoTitle.setText("个人认证信息");
            //添加对公认证
            tvUpBusinessAuth.setVisibility(View.VISIBLE);
            //隐藏企业认证相关信息
            rlLicenseName.setVisibility(View.GONE);
            rlSocialCreditCode.setVisibility(View.GONE);
            rlCheckLicensePic.setVisibility(View.GONE);
            tvNameTitle.setText("姓名");
            if (mNoAccountNo) {
                tvReviseAuthInfo.setVisibility(View.VISIBLE);
            } else if (mBalanceDetailModel != null) {
                tvReviseAuthInfo.setVisibility(mBalanceDetailModel.getHasOpenClassIIAccount() == 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            //企:企业认证
            setTitle("企业认证信息");
            tvAuthBaseInfoTitle.setText("企业认证信息");
            //去除对公认证
            tvUpBusinessAuth.setVisibility(View.GONE);
            //显示企业认证的相关信息
            rlLicenseName.setVisibility(View.VISIBLE);
            rlSocialCreditCode.setVisibility(View.VISIBLE);
            rlCheckLicensePic.setVisibility(View.VISIBLE);
            tvLicenseName.setText(mRealNameAuthenticationModel.getLicenseName());
            tvSocialCreditCode.setText(mRealNameAuthenticationModel.getSocialCreditCode());
            tvNameTitle.setText("法人姓名");
            if (mNoAccountNo) {
                tvReviseAuthInfo.setVisibility(View.VISIBLE);
            } else if (mBalanceDetailModel != null) {
                if (mBalanceDetailModel.getHasOpenAccount() == 0) {
                    tvReviseAuthInfo.setVisibility(View.VISIBLE);
                } else {
                    tvReviseAuthInfo.setVisibility(mBalanceDetailModel.getEnterpriseAuthModifyState() == 1 ? View.VISIBLE : View.GONE);
                }
            }
        }
        tvName.setText(mRealNameAuthenticationModel.getUserName());
        tvSex.setText(mRealNameAuthenticationModel.getSex());
        tvNation.setText(mRealNameAuthenticationModel.getNation());
        // Only a masked form of the ID number is shown, via StringUtil.maskMiddle.
        tvIdCardNo.setText(StringUtil.maskMiddle(mRealNameAuthenticationModel.getIdCard()));
        // Validity is shown as issue date and expiry date joined by a dash.
        tvTermOfValidity.setText(mRealNameAuthenticationModel.getIssueDate() + "-" + mRealNameAuthenticationModel.getExpiryDate());
    }

    /**
     * Chooses the query from the time since the last successful picture code check. A stored -1
     * means never checked. Example: stored 1,000,000 and now 2,900,000 gives 1,900,000 ms, which
     * is over 1,800,000 (30 × 60 × 1000), so the plain query runs.
     */
    private void initData() {
        // Key written by getPic's dialog callback when a code check succeeds.
        Long onPicGetCodeSuccess = SettingManager.getLongWithDefault("onPicGetCodeSuccess", -1L);
        Long currentTime = System.currentTimeMillis();
        //当前时间是否在30分钟内
        if (onPicGetCodeSuccess == -1 || currentTime - onPicGetCodeSuccess > MINUTE_30) {
            // Reset so getPic goes back to the code dialog once the 30 minutes have passed, even
            // if an earlier query had enabled preview.
            canCheckPic = false;
            getRealNameAuthenticationInfo();
        } else {
            // Within the window, so the second query runs, and on success it sets canCheckPic.
            getRealNameAuthenticationInfo2();
        }
    }

    /**
     * 实名认证信息
     */
    private void getRealNameAuthenticationInfo() {
        // Results arrive through the observer; fields are only touched inside the runOnUiThread
        // block. A null response data ends the chain, so initView never runs and the layout keeps
        // its defaults.
        DataMiner dataMiner = ZData.getMiner(RealNameAuthenticationMiners.class)
                .getRealNameAuthenticationInfo(new DataMiner.DataMinerObserver<RealNameAuthenticationMiners.RealNameAuthenticationEntity>() {
                    @Override
                    public void onDataSuccess(DataMiner<RealNameAuthenticationMiners.RealNameAuthenticationEntity> dataMiner) {
                        RealNameAuthenticationMiners.RealNameAuthenticationEntity userEntity = dataMiner.getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRealNameAuthenticationModel = userEntity.getResponseData();
                                if (mRealNameAuthenticationModel == null) {
                                    return;
                                }
                                queryUserAccountInfo();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner,
                                               DataMiner.DataMinerError error) {
                        // No UI change on failure; the screen stays as laid out.
                        return false;
                    }
                });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * 实名认证信息(可查看图片)
     */
    private void getRealNameAuthenticationInfo2() {
        // Same chain as getRealNameAuthenticationInfo but through the miner's
        // getRealNameAuthenticationInfo2 request.
        DataMiner dataMiner = ZData.getMiner(RealNameAuthenticationMiners.class)
                .getRealNameAuthenticationInfo2(new DataMiner.DataMinerObserver<RealNameAuthenticationMiners.RealNameAuthenticationEntity>() {
                    @Override
                    public void onDataSuccess(DataMiner<RealNameAuthenticationMiners.RealNameAuthenticationEntity> dataMiner) {
                        RealNameAuthenticationMiners.RealNameAuthenticationEntity userEntity = dataMiner.getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRealNameAuthenticationModel = userEntity.getResponseData();
                                if (mRealNameAuthenticationModel == null) {
                                    return;
                                }
                                // Only this path enables direct preview in getPic. initData clears
                                // canCheckPic before the plain query.
                                canCheckPic = true;
                                queryUserAccountInfo();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner,
                                               DataMiner.DataMinerError error) {
                        return false;
                    }
                });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * 查询账户信息
     */
    private void queryUserAccountInfo() {
        // Without a logged-in user there is no member id to query, so a toast asks for re-login
        // and initView is not reached.
        User microUser = LoginManager.getCurrentUser();
        if (microUser == null) {
            ToastUtil.show(RealNameAuthenticationDetailActivity.this, "请重新登录");
            return;
        }
        // Queries balance info for the current member; its result decides the revise and
        // enterprise buttons in initView and onViewClicked.
        DataMiner dataMiner = ZData.getMiner(NewPayMiners.class).getBalanceInfo(microUser.getMember_id(), 1, new DataMiner.DataMinerObserver<NewPayMiners.GetBalanceInfoEntity>() {
            @Override
            public void onDataSuccess(DataMiner<NewPayMiners.GetBalanceInfoEntity> dataMiner) {
                NewPayMiners.GetBalanceInfoEntity modelEntity = dataMiner.getData();

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBalanceDetailModel = modelEntity.getResponseData();
                        // Null data skips initView, so the authentication fields stay empty even
                        // though the model is loaded.
                        if (mBalanceDetailModel == null) {
                            return;
                        }
                        initView();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 102 is treated as having no account: initView still runs, with
                        // mBalanceDetailModel possibly null, and the mNoAccountNo branches decide
                        // the buttons. Any other code only shows the error message.
                        if (error.getCode() == 102) {
                            mNoAccountNo = true;
                            initView();
                            return;
                        } else {
                            ToastUtil.show(RealNameAuthenticationDetailActivity.this, error.getMessage());
                        }
                    }
                });
                return false;
            }
        });

        dataMiner.setShowLoading(false);
        // Error toasts come from onDataError itself, which stays silent for code 102.
        dataMiner.setShowErrorToast(false);
        // Gives the miner this activity as its context.
        dataMiner.setContext(this);
        dataMiner.start();
    }


    /**
     * Runs on the main thread and repeats the whole initData chain, refreshing the model, balance
     * info and canCheckPic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealNameAuthChangeEvent(RealNameAuthChangeEvent event) {
        initData();
    }

    @OnClick({R.id.tv_up_business_auth, R.id.tv_revise_auth_info,
            R.id.tv_check_id_card_pic, R.id.tv_check_license_pic})
    public void onViewClicked(View view) {
        // Each button needs data from a finished query. The enterprise screen is opened with
        // hasOpenClassIIAccount, or 0 when there is no account. When neither is known, tapping
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_up_business_auth://上传对公认证
                if (mNoAccountNo) {
                    startActivity(CompanySubmitRealNameActivity.getIntent(this, true, 0));
                } else if (mBalanceDetailModel != null) {
                    startActivity(CompanySubmitRealNameActivity.getIntent(this, true, mBalanceDetailModel.getHasOpenClassIIAccount()));
                }

                break;
            case R.id.tv_revise_auth_info://修改认证信息
                // Dereferences the authentication model, so this branch assumes a query has
                // already succeeded.
                if (mRealNameAuthenticationModel.getAccountType() == 1) {
                    startActivity(PersonClass2OpenAccountActivity.getIntent(this, true));
                } else {
                    if (mNoAccountNo) {
                        startActivity(CompanySubmitRealNameActivity.getIntent(this, true, 0));
                    } else if (mBalanceDetailModel != null) {
                        startActivity(CompanySubmitRealNameActivity.getIntent(this, true, mBalanceDetailModel.getHasOpenClassIIAccount()));
                    }
                }
                break;
            case R.id.tv_check_id_card_pic:
                getPic(1);
                break;
            case R.id.tv_check_license_pic:
                getPic(2);
                break;
        }
    }

    /**
     * 查看图片
     */
    private void getPic(int type) {
        // Type 1 selects the ID card front and back, any other value the business licence. With
        // canCheckPic set, the JM URLs open directly in the preview starting at index 0. If the
        // model is still null, nothing happens.
        if (canCheckPic) {
            if (mRealNameAuthenticationModel != null) {
                ArrayList<String> images = new ArrayList<>();
                if (type == 1) {
                    if (StringUtil.isNotBlank(mRealNameAuthenticationModel.getIdCardFrontUrlJM()))
                        images.add(mRealNameAuthenticationModel.getIdCardFrontUrlJM());
                    if (StringUtil.isNotBlank(mRealNameAuthenticationModel.getIdCardBackUrlJM()))
                        images.add(mRealNameAuthenticationModel.getIdCardBackUrlJM());
                } else {
                    if (StringUtil.isNotBlank(mRealNameAuthenticationModel.getBusinessLicenseUrlJM()))
                        images.add(mRealNameAuthenticationModel.getBusinessLicenseUrlJM());
                }
                if (ListUtil.isEmpty(images)) {
                    ToastUtil.show(RealNameAuthenticationDetailActivity.this, "您的实名认证信息中未找到图片!");
                    return;
                }
                startActivity(PreviewImageActivity.createImagesIntent(this, images, 0));
            }
        } else {
            // Without preview rights, the plain URLs go to the code dialog instead.
            if (mRealNameAuthenticationModel == null) {
                return;
            }
            // Builds a comma-separated list that gets a comma only when the front URL is present.
            // Front "a" and back "b" give "a,b"; back alone gives "b".
            StringBuilder image = new StringBuilder();
            if (type == 1) {
                if (StringUtil.isNotBlank(mRealNameAuthenticationModel.getIdCardFrontUrl()))
                    image.append(mRealNameAuthenticationModel.getIdCardFrontUrl());
                if (StringUtil.isNotBlank(mRealNameAuthenticationModel.getIdCardBackUrl())) {
                    if (StringUtil.isNotBlank(mRealNameAuthenticationModel.getIdCardFrontUrl())) {
                        image.append(",");
                    }
                    image.append(mRealNameAuthenticationModel.getIdCardBackUrl());
                }
            } else {
                if (StringUtil.isNotBlank(mRealNameAuthenticationModel.getBusinessLicenseUrl()))
                    image.append(mRealNameAuthenticationModel.getBusinessLicenseUrl());
            }
            // No usable URL for the chosen type means there is nothing to verify, so a toast is
            // shown and no dialog opens.
            if (StringUtil.isEmpty(image.toString())) {
                ToastUtil.show(RealNameAuthenticationDetailActivity.this, "您的实名认证信息中未找到图片!");
                return;
            }
            // On a successful code check, the timestamp starts the 30-minute window and the second
            // query re-fetches with canCheckPic enabled. The preview does not open by itself; the
            // user must tap again.
            CheckPicGetCodeDialog.BuildDialog(this, image.toString(), new CheckPicGetCodeDialog.CallBack() {
                @Override
                public void onGetCodeSuccess() {
                    //记录验证成功时间,30分钟内免验证
                    SettingManager.putLong("onPicGetCodeSuccess", System.currentTimeMillis());
                    getRealNameAuthenticationInfo2();
                }
            }).show();
        }

    }
}
