/*
 * Shows the logged-in user's real-name authentication record and, from the user's balance info,
 * decides which actions to offer: revising the record, upgrading to business authentication, or
 * opening an account. onCreate fetches the authentication record, and on success that chains into
 * the balance query for the current member. Only that query fills the screen through initView:
 * either when it returns data, or when it fails with code 102, which sets mNoAccountNo. The shared
 * fields (auth model, balance model, mNoAccountNo, mCanShowPic and the three intent flags) drive
 * both rendering and click handling. Event-bus subscribers close the page after an account is
 * opened and rerun the fetch chain when the authentication record changes.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.events.OpenAccountSuccessEvent;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SubmitCardModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankJzbMiners;
import com.dorrodor.textile.shoppingmall.view.AccountTypeListView;
import com.dorrodor.textile.shoppingmall.view.dialog.CheckPicGetCodeDialog;
import com.dorrodor.textile.shoppingmall.view.dialog.OpenAccountDialog;
import com.dorrodor.textile.user.event.RealNameAuthChangeEvent;
import com.jalrator.textile.common.model.RealNameAuthenticationModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameAuthenticationDetailActivity2 extends TitleBarActivity{
    /**
     * Intent extra key for isGoRecharge; the other two extras read in initDataFromIntent use
     * literal keys.
     */
    private static final String IS_GO_RECHARGE="isGoRecharge";
    @BindView(R2.id.tv_up_business_auth)
    TextView tvUpBusinessAuth;
    @BindView(R2.id.tv_auth_base_info_title)
    TextView tvAuthBaseInfoTitle;
    @BindView(R2.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_sex)
    TextView tvSex;
    @BindView(R2.id.tv_nation)
    TextView tvNation;
    @BindView(R2.id.tv_id_card_no)
    TextView tvIdCardNo;
    @BindView(R2.id.tv_term_of_validity)
    TextView tvTermOfValidity;
    @BindView(R2.id.tv_occupation_name)
    TextView tvOccupationName;
    @BindView(R2.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R2.id.tv_license_name)
    TextView tvLicenseName;
    @BindView(R2.id.tv_social_credit_code)
    TextView tvSocialCreditCode;
    @BindView(R2.id.tv_license_pic_title)
    TextView tvLicensePicTitle;
    @BindView(R2.id.iv_id_car_front)
    ZImageView ivIdCarFront;
    @BindView(R2.id.iv_id_car_back)
    ZImageView ivIdCarBack;
    @BindView(R2.id.iv_license_pic)
    ZImageView ivLicensePic;
    @BindView(R2.id.rl_license_name)
    RelativeLayout rlLicenseName;
    @BindView(R2.id.rl_social_credit_code)
    RelativeLayout rlSocialCreditCode;
    @BindView(R2.id.tv_revise_auth_info)
    TextView tvReviseAuthInfo;

    /**
     * Assigned on the UI thread from each authentication fetch, null or not, so a refresh can
     * replace it; it stays null until the first fetch returns.
     */
    private RealNameAuthenticationModel mRealNameAuthenticationModel;

    /**
     * 余额详情
     */
    private BalanceInfo mBalanceDetailModel;

    /**
     * Set to true only when the balance query fails with code 102 and never reset here. While
     * true, rendering and the open/revise paths ignore the balance model and treat the user as
     * having no account.
     */
    private boolean mNoAccountNo;
    /**
     * "1" makes a successful jzbOpenAccount route to SelectRechargeActivity before finishing. It
     * is also forwarded to the class II account screen.
     */
    private String isGoRecharge="0";
    /**
     * Passed through unchanged, both in the recharge route query string and to the class II
     * account screen.
     */
    private String isCloseNewZPayDialog="0";
    /**
     * When "1" and the user already has a class II account, initView and goOpenAccount show a
     * toast; in goOpenAccount the toast also blocks opening for personal accounts.
     */
    private String upCompany="0";

    // 是否可以显示图片
    private boolean mCanShowPic = false;

    /**
     * Joins the non-blank front, back and licence URLs with commas. For example, front "a", blank
     * back and licence "c" give "a,c". An empty result shows a toast and opens no dialog.
     * Otherwise the verification dialog gets the list, and its success callback reloads all three
     * images. Does nothing while the model is null.
     */
    private void checkPic(){
        if (mRealNameAuthenticationModel != null) {
            StringBuilder stringBuilder = new StringBuilder();
            if (StringUtil.isNotBlank(mRealNameAuthenticationModel.getIdCardFrontUrlJM())) {
                stringBuilder.append(mRealNameAuthenticationModel.getIdCardFrontUrlJM());
            }

            if (StringUtil.isNotBlank(mRealNameAuthenticationModel.getIdCardBackUrlJM())) {
                // A comma is added only when something is already in the builder, so the joined
                // list never starts with a separator.
                if (StringUtil.isNotBlank(stringBuilder.toString())) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(mRealNameAuthenticationModel.getIdCardBackUrlJM());
            }

            if (StringUtil.isNotBlank(mRealNameAuthenticationModel.getBusinessLicenseUrlJM())) {
                if (StringUtil.isNotBlank(stringBuilder.toString())) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(mRealNameAuthenticationModel.getBusinessLicenseUrlJM());
            }
            if(StringUtil.isEmpty(stringBuilder.toString())){
                ToastUtil.show(RealNameAuthenticationDetailActivity2.this,"您的实名认证信息中未找到图片!");
                return;
            }

            CheckPicGetCodeDialog.BuildDialog(RealNameAuthenticationDetailActivity2.this
                    , stringBuilder.toString()
                    , new CheckPicGetCodeDialog.CallBack() {
                        @Override
                        public void onGetCodeSuccess() {
                            // Stays true for the activity's lifetime, so later initView calls use
                            // processor 0 and taps on the ID images open the preview instead of
                            // this dialog.
                            mCanShowPic = true;

                            ivIdCarFront.processor(0);
                            ivIdCarFront.load(mRealNameAuthenticationModel.getIdCardFrontUrlJM());

                            ivIdCarBack.processor(0);
                            ivIdCarBack.load(mRealNameAuthenticationModel.getIdCardBackUrlJM());

                            ivLicensePic.processor(0);
                            ivLicensePic.load(mRealNameAuthenticationModel.getBusinessLicenseUrlJM());
                        }
                    })
                    .show();
        }

    }

    /**
     * After the dialog returns a SubmitCardModel, starts the class II bind-and-open screen. It
     * passes the auth record's user name and address, a literal "1", the dialog's card upload
     * serial and region codes, and the two pass-through flags.
     */
    private void class2OpenAccount(){
        OpenAccountDialog.create(RealNameAuthenticationDetailActivity2.this)
                .submit(new OpenAccountDialog.CallBack() {
                    @Override
                    public void onSuccess(SubmitCardModel model) {
                        startActivity(PingAnClass2BindAndAccountActivity.getIntent(RealNameAuthenticationDetailActivity2.this, mRealNameAuthenticationModel.getUserName(),
                                "1", model.getPanCardUploadSn(),
                                model.getProvinceCode(), model.getCityCode(), model.getCountyCode(),
                                mRealNameAuthenticationModel.getAddress(),isGoRecharge,isCloseNewZPayDialog));
                    }
                }).show();
    }

    /**
     * Runs without a loading indicator, and its error callback does nothing but return false. A
     * success with null response data stores null and stops the chain, so the screen is not
     * redrawn.
     */
    private void getRealNameAuthenticationInfo() {
        DataMiner dataMiner = ZData.getMiner(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo2(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final RealNameAuthenticationMiners.RealNameAuthenticationEntity realNameAuthenticationEntity = ((RealNameAuthenticationMiners.RealNameAuthenticationEntity) dataMiner.getData());
                // The field assignment and the chained query are posted to the UI thread, because
                // the chain ends in view updates.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRealNameAuthenticationModel = realNameAuthenticationEntity.getResponseData();
                        if (mRealNameAuthenticationModel != null) {
                            queryUserAccountInfo();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.work();
    }

    /**
     * 弹窗提示开通类型，开通
     */
    private void goOpenAccount() {
        // Checks run in this order: no account opens by account type before the balance model is
        // even needed; a null balance model stops here; the upCompany toast can block; and only a
        // balance with BigAccount other than 1 reaches an open flow.
        if (mNoAccountNo) {
            if (mRealNameAuthenticationModel.getAccountType() == 1) {
                class2OpenAccount();
                return;
            }else{
                jzbOpenAccount();
                return;
            }
        }
        if (mBalanceDetailModel == null) {
            return;
        }
        // For a personal account upgrading to a company that already holds a class II account,
        // only a toast is shown and no open flow starts.
        if (StringUtil.equalsNullSafe(upCompany, "1")) {
            if(mRealNameAuthenticationModel.getAccountType()==1){
                if(mBalanceDetailModel.getHasOpenClassIIAccount()==1){
                    ToastUtil.show(this,"您已开通二类户，可以操作企业认证升级企业账户");
                    return;
                }
            }
        }

        // When BigAccount equals 1, the method falls through and the tap has no effect.
        if (mBalanceDetailModel.getBigAccount() != 1) {
            // An opened account whose enterprise modify state is 1 goes to the class II flow
            // whatever its account type.
            if (mBalanceDetailModel.getBigAccount() != 1 && mBalanceDetailModel.getHasOpenAccount() == 1 && mBalanceDetailModel.getEnterpriseAuthModifyState() == 1) {
                class2OpenAccount();
                return;
            }
            if (mRealNameAuthenticationModel.getAccountType() == 1) {
                //个人
                class2OpenAccount();
                return;
            }else{
                //企业
                jzbOpenAccount();
                return;
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        //账户类型 1：个人；其他：企业
        if (mRealNameAuthenticationModel.getAccountType() == 1) {
            // initView reads mRealNameAuthenticationModel without a null check. Its only callers
            // are in queryUserAccountInfo, which is called only after that model was found
            // non-null.
            setTitle("个人认证信息");
            tvAuthBaseInfoTitle.setText("个人认证信息");
            tvUpBusinessAuth.setVisibility(View.VISIBLE);
            rlLicenseName.setVisibility(View.GONE);
            rlSocialCreditCode.setVisibility(View.GONE);
            tvNameTitle.setText("姓名");
            tvLicensePicTitle.setVisibility(View.GONE);
            ivLicensePic.setVisibility(View.GONE);

            // The personal revise button shows when there is no account, or when the balance
            // reports no class II account (0). With a null balance and an existing account, its
            // visibility is left unchanged.
            if (mNoAccountNo) {
                tvReviseAuthInfo.setVisibility(View.VISIBLE);
            } else if (mBalanceDetailModel != null) {
                tvReviseAuthInfo.setVisibility(mBalanceDetailModel.getHasOpenClassIIAccount() == 0 ? View.VISIBLE : View.GONE);
            }

            // Runs on every render, so each refresh through onRealNameAuthChangeEvent can show
            // this toast again.
            if (StringUtil.equalsNullSafe(upCompany, "1") && mBalanceDetailModel != null) {
                if(mBalanceDetailModel.getHasOpenClassIIAccount()==1){
                    ToastUtil.show(this,"您已开通二类户，可以操作企业认证升级企业账户");
                }
            }

        } else {
            setTitle("企业认证信息");
            tvAuthBaseInfoTitle.setText("企业认证信息");
            tvUpBusinessAuth.setVisibility(View.GONE);
            rlLicenseName.setVisibility(View.VISIBLE);
            rlSocialCreditCode.setVisibility(View.VISIBLE);
            tvLicenseName.setText(mRealNameAuthenticationModel.getLicenseName());
            tvSocialCreditCode.setText(mRealNameAuthenticationModel.getSocialCreditCode());
            tvNameTitle.setText("法人姓名");
            tvLicensePicTitle.setVisibility(View.VISIBLE);
            ivLicensePic.setVisibility(View.VISIBLE);
            // The licence image uses processor 0 only after a successful verification in checkPic,
            // and 1 before it.
            ivLicensePic.processor(mCanShowPic ? 0 : 1);
            ivLicensePic.placeholder(R.mipmap.icon_license_bg).load(mRealNameAuthenticationModel.getBusinessLicenseUrlJM());

            if (mNoAccountNo) {
                tvReviseAuthInfo.setVisibility(View.VISIBLE);
            } else if (mBalanceDetailModel != null) {
                // For a company, revising is allowed with no opened account, and after opening
                // only while the enterprise modify state is 1.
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
        tvIdCardNo.setText(StringUtil.maskMiddle(mRealNameAuthenticationModel.getIdCard()));//隐藏身份证号 中间加密显示
        // Issue and expiry values are shown joined by a hyphen, exactly as the record holds them.
        tvTermOfValidity.setText(mRealNameAuthenticationModel.getIssueDate() + "-" + mRealNameAuthenticationModel.getExpiryDate());
        //职业
        StringBuilder occupationNameStringBuilder = new StringBuilder();
        // The name comes first and the code follows in parentheses. Name "Teacher" with code "X1"
        // gives "Teacher(X1)", and a code alone gives "(X1)".
        if (StringUtil.isNotEmpty(mRealNameAuthenticationModel.getOccupationName())) {
            occupationNameStringBuilder.append(mRealNameAuthenticationModel.getOccupationName());
        }
        if (StringUtil.isNotEmpty(mRealNameAuthenticationModel.getOccupation())) {
            occupationNameStringBuilder.append("(");
            occupationNameStringBuilder.append(mRealNameAuthenticationModel.getOccupation());
            occupationNameStringBuilder.append(")");
        }
        tvOccupationName.setText(occupationNameStringBuilder.toString());
        //地址
        StringBuilder addressStringBuilder = new StringBuilder();
        if (StringUtil.isNotEmpty(mRealNameAuthenticationModel.getProvinceName())) {
            addressStringBuilder.append(mRealNameAuthenticationModel.getProvinceName());
        }
        if (StringUtil.isNotEmpty(mRealNameAuthenticationModel.getCityName())) {
            addressStringBuilder.append(mRealNameAuthenticationModel.getCityName());
        }
        // Only the province and city are shown, followed by six fixed asterisks; the detailed
        // address is never displayed.
        addressStringBuilder.append("******");
        tvDetailAddress.setText(addressStringBuilder.toString());

        // The processor is set only for a non-empty URL, but load is still called below, so a
        // missing image shows its placeholder.
        if(StringUtil.isNotEmpty(mRealNameAuthenticationModel.getIdCardFrontUrlJM())){
            ivIdCarFront.processor(mCanShowPic ? 0 : 1);
        }

        if(StringUtil.isNotEmpty(mRealNameAuthenticationModel.getIdCardBackUrlJM())){
            ivIdCarBack.processor(mCanShowPic ? 0 : 1);
        }

        ivIdCarFront.placeholder(R.mipmap.bg_id_car_front).load(mRealNameAuthenticationModel.getIdCardFrontUrlJM());
        ivIdCarBack.placeholder(R.mipmap.bg_id_car_back).load(mRealNameAuthenticationModel.getIdCardBackUrlJM());

    }

    /**
     * Shows a type picker in a tip dialog. The "下一步" button sends the selected type to the
     * open-account call without a loading indicator. On success it may route to recharge and then
     * finishes this page; errors return false and do nothing else here.
     */
    private void jzbOpenAccount() {
        final AccountTypeListView accountTypeListView = new AccountTypeListView(this);
        ZTipDialog zTipDialog = ZTipDialog.create(this);
        zTipDialog.setTitleText("选择类型");
        zTipDialog.setRightText("下一步");
        zTipDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    int selectType = accountTypeListView.getSelectType();
                    // The int type is turned into its decimal string by concatenation, so type 2
                    // is sent as "2".
                    DataMiner dataMiner = ZData.getMiner(PingAnBankJzbMiners.class).userOpenAccount("" + selectType, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (StringUtil.equalsNullSafe(isGoRecharge, "1")) {
                                        Router.open(RealNameAuthenticationDetailActivity2.this, "SelectRechargeActivity?isCloseNewZPayDialog=" + isCloseNewZPayDialog);
                                    }
                                    finish();
                                }
                            });


                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            return false;
                        }
                    });
                    dataMiner.setShowLoading(false);
                    dataMiner.work();

            }
        });
        zTipDialog.addContentView(accountTypeListView);
        zTipDialog.show();
    }

    /**
     * 用户账户信息
     */
    private void queryUserAccountInfo() {
        // Without a logged-in user the balance is never queried, so the screen stays unfilled
        // after the toast.
        User currentUser = LoginManager.getCurrentUser();
        if (currentUser == null) {
            ToastUtil.show(this, "请重新登录");
            return;
        }

        // Queries balance info by the current member id, with the literal argument 1.
        DataMiner dataMiner = ZData.getMiner(NewPayMiners.class).getBalanceInfo(currentUser.getMember_id(), 1, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final NewPayMiners.GetBalanceInfoEntity getBalanceInfoEntity = ((NewPayMiners.GetBalanceInfoEntity) dataMiner.getData());
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBalanceDetailModel = getBalanceInfoEntity.getResponseData();
                        if (mBalanceDetailModel != null) {
                            initView();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 102 is handled as the user having no account: the flag is set and
                        // the screen is rendered from the auth record alone. Any other error only
                        // shows its message.
                        if (dataMinerError.getCode() == 102) {
                            mNoAccountNo = true;
                            initView();
                        } else {
                            ToastUtil.show(RealNameAuthenticationDetailActivity2.this, dataMinerError.getMessage());
                        }
                    }
                });

                return false;
            }
        });
        dataMiner.setShowLoading(false);
        // Automatic error toasts are turned off because onDataError shows the message itself for
        // codes other than 102.
        dataMiner.setShowErrorToast(false);
        dataMiner.attachTo(this);
        dataMiner.work();
    }


    /**
     * Each extra overrides its "0" default only when it is non-blank, so a missing or blank extra
     * keeps "0".
     */
    @Override
    protected void initDataFromIntent(Intent intent) {

        if(StringUtil.isNotBlank(intent.getStringExtra(IS_GO_RECHARGE))){
            isGoRecharge=intent.getStringExtra(IS_GO_RECHARGE);
        }
        if(StringUtil.isNotBlank(intent.getStringExtra("isCloseNewZPayDialog"))){
            isCloseNewZPayDialog=intent.getStringExtra("isCloseNewZPayDialog");
        }
        if(StringUtil.isNotBlank(intent.getStringExtra("upCompany"))){
            upCompany=intent.getStringExtra("upCompany");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication_detail2);
         // The views must be bound before the fetch starts, because the fetch chain ends in
         // initView, which writes to them.
         ButterKnife.bind(this);
        // Registers this activity so the two @Subscribe methods below receive events on the main
        // thread.
        EventBusHelper.register(this, this);
        getRealNameAuthenticationInfo();

    }

    /**
     * 开户成功 关闭该页面
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenAccountSuccessEvent(OpenAccountSuccessEvent event){
        // Another screen posts this after opening an account, so this page closes and does not
        // offer opening again.
        finish();
    }

    /**
     * 刷新一次页面
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealNameAuthChangeEvent(RealNameAuthChangeEvent event){
        // Reruns the whole fetch chain, which redraws the screen after the balance query answers.
        getRealNameAuthenticationInfo();
    }

    @OnClick({R2.id.tv_up_business_auth, R2.id.tv_revise_auth_info, R2.id.tv_cancel, R2.id.tv_sure
            , R2.id.iv_id_car_front, R2.id.iv_id_car_back})
    public void onViewClicked(View view) {
        // Branches on the clicked view's id; each branch checks the state it depends on before
        // acting.
        int viewId = view.getId();
        if(viewId == R.id.tv_up_business_auth){
            if (mNoAccountNo) {
                // With no account, 0 is passed as the class II value. Otherwise the balance's
                // value is passed, and the tap is ignored while the balance model is null.
                startActivity(CompanySubmitRealNameActivity.getIntent(this, true, 0));
            }else if(mBalanceDetailModel!=null){
                startActivity(CompanySubmitRealNameActivity.getIntent(this, true, mBalanceDetailModel.getHasOpenClassIIAccount()));
            }
        }else if(viewId == R.id.tv_revise_auth_info){
            // Personal records go to the class II open screen with true; company records go to the
            // company submit screen, passing the class II value as in the upgrade branch.
            if (mRealNameAuthenticationModel.getAccountType() == 1) {
                startActivity(PersonClass2OpenAccountActivity.getIntent(RealNameAuthenticationDetailActivity2.this, true));
            } else {
                if (mNoAccountNo) {
                    startActivity(CompanySubmitRealNameActivity.getIntent(this, true, 0));
                } else if (mBalanceDetailModel != null) {
                    startActivity(CompanySubmitRealNameActivity.getIntent(this, true, mBalanceDetailModel.getHasOpenClassIIAccount()));

                }
            }

        }else if(viewId == R.id.tv_cancel){
            finish();

        }else if(viewId == R.id.tv_sure){
            // Opening needs the auth record, because goOpenAccount reads its account type.
            if (mRealNameAuthenticationModel == null) {
                return;
            }
            goOpenAccount();
        }else if(viewId == R.id.iv_id_car_front){
            // Until verification succeeds, a tap starts checkPic. After that, it previews the
            // image URI the view currently holds, if that URI is not blank.
            if(!mCanShowPic){
                checkPic();
            }else{
                if(StringUtil.isNotBlank(ivIdCarFront.getImageUri())){
                    startActivity(PreviewImageActivity.getIntent(this,ivIdCarFront.getImageUri()));
                }
            }
        }else if(viewId == R.id.iv_id_car_back){
            if(!mCanShowPic){
                checkPic();
            }else{
                if(StringUtil.isNotBlank(ivIdCarBack.getImageUri())){
                    startActivity(PreviewImageActivity.getIntent(this,ivIdCarBack.getImageUri()));
                }
            }
        }
    }

    /**
     * No state is saved, so a recreated activity rebuilds everything from the network in onCreate.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }
}
