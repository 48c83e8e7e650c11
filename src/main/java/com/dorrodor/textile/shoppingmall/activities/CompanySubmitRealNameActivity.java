/*
 * Runs the company real-name authentication form: the user supplies a business licence photo, both
 * sides of the legal person's ID card, the occupation, the region, the detailed address and the
 * card validity period, and the form is then submitted with accountType 3. Each photo goes the
 * same way: addPic asks for the storage permission and opens the Phoenix picker, onActivityResult
 * routes the picked file by addPicType, and one of the three OCR uploads stores the returned URL
 * and fills the recognised fields. In revise mode getRealNameAuthenticationInfo preloads the saved
 * record, showing a masked ID number and address. The photos only become viewable after checkPic's
 * code dialog succeeds. The slot codes 1 (card front), 2 (card back) and 3 (licence) are shared by
 * addPic, deletePic, showOcrFailDialog and onActivityResult.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.SelectOccupationPopupWindow;
import com.dorrodor.textile.shoppingmall.view.dialog.CheckPicGetCodeDialog;
import com.dorrodor.textile.user.event.RealNameAuthChangeEvent;
import com.dorrodor.textile.user.model.realnameauth.OccupationModel;
import com.jalrator.textile.common.model.RealNameAuthenticationModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.AddressParseModel;
import com.jalrator.textile.common.model.AreaCommonEntity;
import com.jalrator.textile.common.model.CardBackOcrModel;
import com.jalrator.textile.common.model.CardFrontOcrModel;
import com.jalrator.textile.common.model.LicenseOcrModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.service.CommonUtilMiners;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.CityCommonDialog;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业认证
 */
public class CompanySubmitRealNameActivity extends TitleBarActivity {

    /**
     * ButterKnife fills these views in onCreate. Each photo slot has an image view, an add button
     * and a delete button. The code toggles the add and delete buttons as a pair whenever a photo
     * is set or cleared, and hides both ID-card pairs when the identity fields are locked in
     * revise mode.
     */
    @BindView(R.id.iv_business_licence)
    ZImageView ivBusinessLicence;
    @BindView(R.id.iv_add_business_licence)
    ImageView ivAddBusinessLicence;
    @BindView(R.id.et_licence_name)
    EditText etLicenceName;
    @BindView(R.id.et_unified_credit_code)
    EditText etUnifiedCreditCode;
    @BindView(R.id.iv_id_car_front)
    ZImageView ivIdCarFront;
    @BindView(R.id.iv_add_id_car_front)
    ImageView ivAddIdCarFront;
    @BindView(R.id.iv_delete_id_car_front)
    ImageView ivDeleteIdCarFront;
    @BindView(R.id.iv_id_car_back)
    ZImageView ivIdCarBack;
    @BindView(R.id.iv_add_id_car_back)
    ImageView ivAddIdCarBack;
    @BindView(R.id.iv_delete_id_car_back)
    ImageView ivDeleteIdCarBack;
    @BindView(R.id.delete_business_licence)
    ImageView deleteBusinessLicence;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_id_card_period)
    TextView etIdCardPeriod;
    @BindView(R.id.et_id_select_occupation)
    TextView etIdSelectOccupation;
    @BindView(R.id.et_id_select_city)
    TextView etIdSelectCity;
    @BindView(R.id.et_id_input_address)
    EditText etIdInputAddress;

    /**
     *  营业执照
     */
    private String mBusinessLicenceUrl;
    /**
     * Filled only from the loaded authentication record. checkPic's success callback and the
     * revise load display it in the image view. The plain mBusinessLicenceUrl is the value that is
     * validated, sent to checkPic and submitted as licenseUrl.
     */
    private String mBusinessLicenceUrlJM;

    /**
     *  身份证正面
     */
    private String mIdCarFrontMwUrl;
    /**
     * Same pairing as the licence fields: the JM value is only displayed, while mIdCarFrontMwUrl
     * is validated and submitted as frontUrl.
     */
    private String mIdCarFrontMwUrlJM;

    /**
     *  身份证反面
     */
    private String mIdCarBackMwUrl;
    /**
     * The JM value is only displayed; mIdCarBackMwUrl is validated and submitted as backUrl.
     */
    private String mIdCarBackMwUrlJM;

    /** 签发日期 */
    private String issueDate;
    /** 失效日期 */
    private String expiryDate;

    /**
     *  身份证号
     */
    private String mIdCard;

    /** 民族 */
    private String nation;

    /** 地址 */
    private String address = "";

    /**
     *  是否是修改
     */
    private boolean mIsRevise;

    /**
     *  省
     */
    private String mProvinceCode;
    /**
     * 省名称
     */
    private String mProvinceName;
    /**
     *  市
     */
    private String mCityCode;
    /**
     * 市区名称
     */
    private String mCityName;
    /**
     *  县
     */
    private String mCountyCode;
    /**
     * 县名称，区或者县
     */
    private String mCountyName;
    /**
     *  详细地址
     */
    private String mDetail;
    /** 性别 */
    private String mSex;

    /**
     *  职业代码
     */
    private String mOccupation;
    /**
     *  职业名字
     */
    private String mOccupationName;
    /**
     * Set by getOccupationList's callback and replaced on every response. It stays null until the
     * first response arrives, and showSelectOccupation only hands it to the popup when it is not
     * empty.
     */
    private ArrayList<OccupationModel> mOccupationList;

    /**
     * Created on the first call to showSelectOccupation and reused afterwards, so the item
     * listener is attached only once.
     */
    private SelectOccupationPopupWindow mSelectOccupationPopupWindow;

    /**
     * Built in onCreate. Its callback overwrites the province, city and county codes and names,
     * which getAddressParse and the revise load also write.
     */
    private CityCommonDialog mCityCommonDialog;

    /**
     * Worked out as 25 × 365 × 24 × 3600 × 1000 = 788,400,000,000 ms, so leap days are not
     * counted. showTimePickerDialog bounds both pickers to the current time plus or minus this
     * span.
     */
    private long YEAR_25 = 788400000000L;

    /**
     * Both default to "0" and are replaced only by non-blank extras. isGoOpenAccount decides
     * whether a successful submit routes onward, and isGoRecharge is copied unchanged into that
     * route's query string.
     */
    private String isGoOpenAccount = "0";
    private String isGoRecharge = "0";

    /** 是否开过二类户  0-没有 ; 1-有 */
    private int hasOpenClassIIAccount;
    /**
     * Extra keys read in initDataFromIntent; getIntent does not set them, so a caller that wants
     * them must add them itself.
     */
    private static final String IS_GO_OPEN_ACCOUNT = "isGoOpenAccount";
    private static final String IS_GO_RECHARGE = "isGoRecharge";

    /** 获得余额信息 */
    private BalanceInfo mBalanceDetailModel;

    /**
     * Read from the intent like the two flags above and only forwarded in the success route's
     * query string.
     */
    private String isCloseNewZPayDialog = "0";

    /**
     * Stays false until the CheckPicGetCodeDialog reports success. While it is false, tapping any
     * of the three images runs checkPic instead of opening the preview.
     */
    private boolean mCanShowPic = false;

    /**
     * Puts only isRevise and hasOpenClassIIAccount into the intent. The string extras read in
     * initDataFromIntent therefore keep their "0" defaults unless the caller adds them to the
     * returned intent.
     */
    public static Intent getIntent(Context context, boolean isRevise, int hasOpenClassIIAccount) {
        Intent intent = new Intent(context, CompanySubmitRealNameActivity.class);
        intent.putExtra("isRevise", isRevise);
        intent.putExtra("hasOpenClassIIAccount", hasOpenClassIIAccount);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // A missing hasOpenClassIIAccount becomes -1, so every later check against 1 fails and the
        // identity fields stay editable.
        mIsRevise = intent.getBooleanExtra("isRevise", false);
        hasOpenClassIIAccount = intent.getIntExtra("hasOpenClassIIAccount", -1);
        // Blank or missing values leave the "0" defaults in place.
        if (StringUtil.isNotBlank(intent.getStringExtra(IS_GO_OPEN_ACCOUNT))) {
            isGoOpenAccount = intent.getStringExtra(IS_GO_OPEN_ACCOUNT);
        }
        if (StringUtil.isNotBlank(intent.getStringExtra(IS_GO_RECHARGE))) {
            isGoRecharge = intent.getStringExtra(IS_GO_RECHARGE);
        }
        if (StringUtil.isNotBlank(intent.getStringExtra("isCloseNewZPayDialog"))) {
            isCloseNewZPayDialog = intent.getStringExtra("isCloseNewZPayDialog");
        }

    }

    /**
     * Neither hook writes or reads anything, so this class puts none of its form fields or URLs
     * into the saved-state bundle.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }


    /**
     * Passed to the Phoenix picker in addPic and matched in onActivityResult to recognise the
     * picker's result.
     */
    public static final int PIC_REQUEST_CODE = 1000;
    /**
     * Adapter that lets Phoenix draw its thumbnails through Glide. onCreate registers it with
     * Phoenix.config() before any picker is started. The placeholder argument is ignored.
     */
    private static final ImageLoader GLIDE_IMAGE_LOADER = new ImageLoader() {
        @Override
        public void loadImage(Context context, ImageView view, String imagePath, int placeHolder) {
            Glide.with(context).load(imagePath).into(view);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_submit_real_name);
        // Must run before any bound view is touched; every statement below uses the bound fields.
        ButterKnife.bind(this);

        setTitle("企业认证");

        // Filters keystrokes for the ID number to the characters in a string resource.
        // getInputType returns the visible-password variation rather than a number type, so the
        // keyboard offers text keys and the number is shown in plain text.
        etIdCard.setKeyListener(new DigitsKeyListener() {

                    @Override
                    protected char[] getAcceptedChars() {
                        return getResources().getString(R.string.can_only_input_number_alphabet).
                                toCharArray();
                    }

                    @Override
                    public int getInputType() {
                        return InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                    }
                });
        etIdCard.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The revise load writes mIdCard from the record and then shows a masked
                        // copy of it. When that masked text arrives here it contains '*', so the
                        // real number is kept. Any text without '*' replaces mIdCard; clearing the
                        // field sets it to "", which submit then rejects.
                        String idCard = s.toString().trim();
                        // 含 * 的是脱敏显示的号码，不覆盖真实号码
                        if (!StringUtil.containsText(idCard, "*")) {
                            mIdCard = idCard;
                        }
                    }
                });
        etIdInputAddress.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same masking rule for the detailed address. The revise load shows
                        // "******", so mDetail keeps the saved detail until the user types text
                        // without an asterisk. getAddressParse's setText also passes through here
                        // and stores the trimmed detail.
                        String address = s.toString().trim();
                        if (!StringUtil.containsText(address, "*")) {
                            mDetail = address;
                        }
                    }
                });
        // Registers the Glide loader globally for Phoenix before addPic can open the picker.
        Phoenix.config().imageLoader(GLIDE_IMAGE_LOADER);
        if (mIsRevise) {
            // Only revise mode preloads the saved record; a new authentication starts with every
            // field empty.
            getRealNameAuthenticationInfo();
        }

        mCityCommonDialog = new CityCommonDialog(this);
        // A null level clears both its code and its name. The visible text joins the non-blank
        // names without separators: province 浙江省, city 杭州市 and no county give 浙江省杭州市.
        mCityCommonDialog.setCallback(new CityCommonDialog.Callback() {
                    @Override
                    public void cityCallback(AreaCommonEntity provinceAreaCommonEntity,
                                             AreaCommonEntity cityAreaCommonEntity,
                                             AreaCommonEntity countryAreaCommonEntity) {
                        mProvinceCode = provinceAreaCommonEntity != null ?
                                provinceAreaCommonEntity.code : null;
                        mProvinceName = provinceAreaCommonEntity != null ?
                                provinceAreaCommonEntity.name : null;
                        mCityCode = cityAreaCommonEntity != null ? cityAreaCommonEntity.code : null;
                        mCityName = cityAreaCommonEntity != null ? cityAreaCommonEntity.name : null;
                        mCountyCode = countryAreaCommonEntity != null ?
                                countryAreaCommonEntity.code : null;
                        mCountyName = countryAreaCommonEntity != null ?
                                countryAreaCommonEntity.name : null;
                        String address = StringUtil.emptyIfBlank(mProvinceName)
                                + StringUtil.emptyIfBlank(mCityName)
                                + StringUtil.emptyIfBlank(mCountyName);
                        etIdSelectCity.setText(address.trim());
                    }
                });
        // Area data is loaded once, so later show() calls reuse it.
        mCityCommonDialog.loadAreaData();
        // Fetches the occupation list ahead of time with no follow-up action. Until it arrives,
        // the occupation popup gets no data from this class.
        getOccupationList(null);
        // The balance result decides routing after a successful submit. If it has not arrived or
        // has failed, submit falls back to the isGoOpenAccount flag.
        getBalanceInfo();
    }




    /**
     * Single click dispatcher for all bound buttons. Add and delete clicks map to slot codes 1
     * (card front), 2 (card back) and 3 (licence), the same codes onActivityResult reads back from
     * addPicType.
     */
    @OnClick({R.id.iv_business_licence, R.id.delete_business_licence, R.id.iv_add_business_licence,
            R.id.tv_sure, R.id.iv_id_car_front, R.id.iv_add_id_car_front, R.id.iv_delete_id_car_front,
            R.id.iv_id_car_back, R.id.iv_add_id_car_back, R.id.iv_delete_id_car_back,
            R.id.et_id_card_period, R.id.et_id_select_occupation, R.id.et_id_select_city})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_id_car_front) {
            // Before the code check has passed, a tap starts the verification instead of a
            // preview, whether or not an image is loaded.
            if (!mCanShowPic) {
                checkPic();
                return;
            }
            // After verification the preview opens only when the view holds a non-blank image URI;
            // an empty slot ignores the tap.
            if (StringUtil.isNotBlank(ivIdCarFront.getImageUri())) {
                Intent intent = PreviewImageActivity.getIntent(this, ivIdCarFront.getImageUri());
                startActivity(intent);
            }
        } else if (id == R.id.iv_id_car_back) {
            if (!mCanShowPic) {
                checkPic();
                return;
            }
            if (StringUtil.isNotBlank(ivIdCarBack.getImageUri())) {
                Intent intent = PreviewImageActivity.getIntent(this, ivIdCarBack.getImageUri());
                startActivity(intent);
            }
        } else if (id == R.id.iv_business_licence) {
            if (!mCanShowPic) {
                checkPic();
                return;
            }
            if (StringUtil.isNotBlank(ivBusinessLicence.getImageUri())) {
                Intent intent = PreviewImageActivity.getIntent(this, ivBusinessLicence.getImageUri());
                startActivity(intent);
            }
        } else if (id == R.id.iv_add_business_licence) {
            addPic(3);
        } else if (id == R.id.delete_business_licence) {
            deletePic(3);
        } else if (id == R.id.tv_sure) {
            submit();
        } else if (id == R.id.iv_add_id_car_front) {
            addPic(1);
        } else if (id == R.id.iv_delete_id_car_front) {
            deletePic(1);
        } else if (id == R.id.iv_add_id_car_back) {
            addPic(2);
        } else if (id == R.id.iv_delete_id_car_back) {
            deletePic(2);
        } else if (id == R.id.et_id_card_period) {
            selectPeriod();
        } else if (id == R.id.et_id_select_occupation) {
            showSelectOccupation(etIdSelectOccupation);
        } else if (id == R.id.et_id_select_city) {
            // The callback registered in onCreate handles the chosen region.
            mCityCommonDialog.show();
        }
    }

    /**
     * Joins the non-blank server URLs in the order card front, card back, licence, separated by
     * commas. With front "a", back blank and licence "c" the dialog receives "a,c". If all three
     * are blank, the method shows a toast and no dialog opens. When the code is confirmed,
     * mCanShowPic is set and each non-empty JM image is reloaded with processor 0 instead of the
     * processor 1 used by the revise load.
     */
    private void checkPic() {
        StringBuilder mwUrls = new StringBuilder();
        if (StringUtil.isNotBlank(mIdCarFrontMwUrl)) {
            mwUrls.append(mIdCarFrontMwUrl);
        }
        if (StringUtil.isNotBlank(mIdCarBackMwUrl)) {
            if (StringUtil.isNotBlank(mwUrls.toString())) {
                mwUrls.append(",");
            }
            mwUrls.append(mIdCarBackMwUrl);
        }
        if (StringUtil.isNotBlank(mBusinessLicenceUrl)) {
            if (StringUtil.isNotBlank(mwUrls.toString())) {
                mwUrls.append(",");
            }
            mwUrls.append(mBusinessLicenceUrl);
        }
        if (StringUtil.isEmpty(mwUrls.toString())) {
            ToastUtil.show(this, "您的实名认证信息中未找到图片!");
            return;
        }

        CheckPicGetCodeDialog.BuildDialog(this, mwUrls.toString(),
                new CheckPicGetCodeDialog.CallBack() {
                    @Override
                    public void onGetCodeSuccess() {
                        mCanShowPic = true;
                        if (StringUtil.isNotEmpty(mIdCarFrontMwUrlJM)) {
                            ivIdCarFront.processor(0);
                            ivIdCarFront.load(mIdCarFrontMwUrlJM);
                        }
                        if (StringUtil.isNotEmpty(mIdCarBackMwUrlJM)) {
                            ivIdCarBack.processor(0);
                            ivIdCarBack.load(mIdCarBackMwUrlJM);
                        }
                        if (StringUtil.isNotEmpty(mBusinessLicenceUrlJM)) {
                            ivBusinessLicence.processor(0);
                            ivBusinessLicence.load(mBusinessLicenceUrlJM);
                        }
                    }
                })
                .show();
    }

    /**
     * Remembers which slot the open picker is filling; onActivityResult reads it back. A second
     * addPic before the result arrives overwrites it, and the result then goes to the later slot.
     */
    private int addPicType;

    /**
     * Requests the storage read permission through XXPermissions, with an interceptor that shows
     * the usage explanation. Once every requested permission is granted, it opens a single-image
     * Phoenix picker with camera, compression and preview enabled, using PIC_REQUEST_CODE. The
     * chosen file comes back through onActivityResult.
     */
    private void addPic(final int type) {
        addPicType = type;
        String[] permissions = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};
        XXPermissions.with(this)
                .permission(permissions)
                .interceptor(new PermissionInterceptor(
                        this, "权限使用说明：\n相册权限:用于选择图片等场景"
                ))
                .unchecked()
                .request(
                        new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // A partial grant only shows a toast and does not open the picker.
                                if (!all) {
                                    ToastUtil.show(CompanySubmitRealNameActivity.this, "获取部分权限成功，但部分权限未正常授予");
                                    return;
                                }
                                // Prepares the app's directories before the picker, which may take
                                // a camera photo, starts.
                                FileTools.initDirectories("ZhaoJiaFang");
                                PhoenixOption phoenixOption = Phoenix.with();
                                phoenixOption.theme(PhoenixOption.THEME_DEFAULT);
                                phoenixOption.fileType(PhoenixOption.FILE_TYPE_IMAGE);
                                // A maximum of one pick matches onActivityResult, which reads only
                                // the first returned entity.
                                phoenixOption.maxPickNumber(1);
                                phoenixOption.minPickNumber(0);
                                phoenixOption.spanCount(4);
                                phoenixOption.enablePreview(true);
                                phoenixOption.enableCamera(true);
                                phoenixOption.enableAnimation(true);
                                phoenixOption.enableCompress(true);
                                phoenixOption.compressPictureFilterSize(1024);
                                phoenixOption.compressVideoFilterSize(2018);
                                phoenixOption.thumbnailHeight(160);
                                phoenixOption.thumbnailWidth(160);
                                phoenixOption.enableClickSound(false);
                                phoenixOption.videoFilterTime(0);
                                phoenixOption.mediaFilterSize(10000);

                                phoenixOption.start(CompanySubmitRealNameActivity.this, PhoenixOption.TYPE_PICK_MEDIA, PIC_REQUEST_CODE);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // If the permission is denied for good, the user is sent to system
                                // settings; an ordinary denial only reports failure.
                                if (never) {
                                    ToastUtil.show(CompanySubmitRealNameActivity.this, "请在设置中开启应用权限");
                                } else {
                                    ToastUtil.show(CompanySubmitRealNameActivity.this, "获取权限失败");
                                }
                            }
                        }
                );
    }

    /**
     * Clears both URL fields of the slot to "". This makes submit reject the form until a new
     * photo is recognised, and makes checkPic leave the slot out. It also swaps the delete button
     * for the add button and loads an empty path into the view. Slot codes other than 1 to 3 do
     * nothing.
     */
    private void deletePic(int type) {
        switch (type) {
            case 1:
                mIdCarFrontMwUrl = "";
                mIdCarFrontMwUrlJM = "";
                ivDeleteIdCarFront.setVisibility(View.GONE);
                ivAddIdCarFront.setVisibility(View.VISIBLE);
                ivIdCarFront.processor(0);
                ivIdCarFront.load("");
                break;
            case 2:
                mIdCarBackMwUrl = "";
                mIdCarBackMwUrlJM = "";
                ivDeleteIdCarBack.setVisibility(View.GONE);
                ivAddIdCarBack.setVisibility(View.VISIBLE);
                ivIdCarBack.processor(0);
                ivIdCarBack.load("");
                break;
            case 3:
                mBusinessLicenceUrl = "";
                mBusinessLicenceUrlJM = "";
                deleteBusinessLicence.setVisibility(View.GONE);
                ivAddBusinessLicence.setVisibility(View.VISIBLE);
                ivBusinessLicence.processor(0);
                ivBusinessLicence.load("");
                break;
        }
    }

    /**
     * Fetches the saved authentication record. On success it copies every stored value into the
     * form state on the UI thread and fills the views from it. It is called only from onCreate in
     * revise mode. An error callback does nothing.
     */
    private void getRealNameAuthenticationInfo() {
        DataMiner dataMiner = ZData.create(RealNameAuthenticationMiners.class)
                .getRealNameAuthenticationInfo2(new DataMiner.DataMinerObserver() {
                    @Override
                     public void onDataSuccess(DataMiner dataMiner) {
                        RealNameAuthenticationMiners.RealNameAuthenticationEntity entity =
                                (RealNameAuthenticationMiners.RealNameAuthenticationEntity)dataMiner.getData();
                        TaskUtil.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        final RealNameAuthenticationModel model = entity.getResponseData();
                                        // With no model in the response, the form stays empty
                                        // exactly as for a new authentication.
                                        if (model != null) {
                                            mIdCarFrontMwUrl = model.getIdCardFrontUrl();
                                            mIdCarFrontMwUrlJM = model.getIdCardFrontUrlJM();
                                            mIdCarBackMwUrl = model.getIdCardBackUrl();
                                            mIdCarBackMwUrlJM = model.getIdCardBackUrlJM();
                                            mBusinessLicenceUrl = model.getBusinessLicenseUrl();
                                            mBusinessLicenceUrlJM = model.getBusinessLicenseUrlJM();
                                            issueDate = model.getIssueDate();
                                            expiryDate = model.getExpiryDate();
                                            nation = model.getNation();
                                            mSex = model.getSex();
                                            mProvinceCode = model.getProvinceCode();
                                            mProvinceName = model.getProvinceName();
                                            mCityCode = model.getCityCode();
                                            mCityName = model.getCityName();
                                            mCountyCode = model.getCountyCode();
                                            mCountyName = model.getCountyName();
                                            mDetail = model.getDetail();
                                            mOccupation = model.getOccupation();
                                            mOccupationName = model.getOccupationName();
                                            mIdCard = model.getIdCard();
                                            String address = StringUtil.emptyIfBlank(mProvinceName)
                                                    + StringUtil.emptyIfBlank(mCityName)
                                                    + StringUtil.emptyIfBlank(mCountyName);
                                            etIdSelectCity.setText(address.trim());
                                            // The saved detail is never shown in clear. The
                                            // asterisks stop the address watcher from overwriting
                                            // mDetail, so the saved value is submitted unless the
                                            // user retypes the address.
                                            etIdInputAddress.setText("******");
                                            // The occupation is shown as name(code) only when both
                                            // are present. Otherwise the list is fetched again and
                                            // the first entry named 个体工商户 is chosen. If no entry
                                            // has that name, the occupation stays empty and submit
                                            // asks the user to choose one.
                                            if (StringUtil.isNotEmpty(mOccupationName) && StringUtil.isNotEmpty(mOccupation)) {
                                                String occupationName = StringUtil.emptyIfBlank(mOccupationName)
                                                        + "(" + StringUtil.emptyIfBlank(mOccupation) + ")";
                                                etIdSelectOccupation.setText(occupationName);
                                            } else {
                                                getOccupationList(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (ListUtil.isNotEmpty(mOccupationList)) {
                                                            for (OccupationModel occupation: mOccupationList) {
                                                                if (occupation == null) {
                                                                    continue;
                                                                }
                                                                if (StringUtil.equalsNullSafe(
                                                                        "个体工商户",
                                                                        occupation.getName())) {
                                                                    mOccupation = occupation.getCode();
                                                                    mOccupationName = occupation.getName();
                                                                    String occupationName = StringUtil.emptyIfBlank(mOccupationName) + "(" + StringUtil.emptyIfBlank(mOccupation) + ")";
                                                                    etIdSelectOccupation.setText(occupationName);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                            // Images from the saved record use the JM URLs with
                                            // processor 1. checkPic's success callback later
                                            // reloads them with processor 0. The add and delete
                                            // buttons are set only for slots that have an image.
                                            if (StringUtil.isNotBlank(model.getIdCardFrontUrlJM())) {
                                                ivIdCarFront.processor(1);
                                                ivIdCarFront.load(model.getIdCardFrontUrlJM());
                                                ivAddIdCarFront.setVisibility(View.GONE);
                                                ivDeleteIdCarFront.setVisibility(View.VISIBLE);
                                            }
                                            if (StringUtil.isNotBlank(model.getIdCardBackUrlJM())) {
                                                ivIdCarBack.processor(1);
                                                ivIdCarBack.load(model.getIdCardBackUrlJM());
                                                ivAddIdCarBack.setVisibility(View.GONE);
                                                ivDeleteIdCarBack.setVisibility(View.VISIBLE);
                                            }
                                            if (StringUtil.isNotBlank(model.getBusinessLicenseUrlJM())) {
                                                ivBusinessLicence.processor(1);
                                                ivBusinessLicence.load(model.getBusinessLicenseUrlJM());
                                                ivAddBusinessLicence.setVisibility(View.GONE);
                                                deleteBusinessLicence.setVisibility(View.VISIBLE);
                                            }
                                            etLicenceName.setText(model.getLicenseName());
                                            etUnifiedCreditCode.setText(model.getSocialCreditCode());
                                            etLegalPersonName.setText(model.getUserName());
                                            // Shown masked. The ID watcher sees '*' and keeps the
                                            // real number assigned to mIdCard above.
                                            etIdCard.setText(StringUtil.maskMiddle(model.getIdCard()));
                                            etIdCardPeriod.setText(issueDate +"-" + expiryDate);

                                            // When an account already exists, the legal person
                                            // name, the ID number, the validity period and the
                                            // ID-card photo buttons are locked. The licence slot
                                            // stays editable. The OCR callbacks test the same
                                            // condition before writing these fields.
                                            if (mIsRevise && hasOpenClassIIAccount == 1) {
                                                // 实名认证三项不能修改
                                                etLegalPersonName.setEnabled(false);
                                                etIdCard.setEnabled(false);
                                                etIdCardPeriod.setEnabled(false);
                                                ivAddIdCarBack.setVisibility(View.GONE);
                                                ivDeleteIdCarBack.setVisibility(View.GONE);
                                                ivAddIdCarFront.setVisibility(View.GONE);
                                                ivDeleteIdCarFront.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner,
                                               DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });
        dataMiner.setShowLoading(false);
        dataMiner.showLoading(this, "加载中,请稍后");
        dataMiner.start();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: the three
     * photos, company name, credit code, legal person, ID number, issue date, nation, expiry date,
     * occupation, region, detail, and detail length. nation is filled only by front-card OCR or
     * the saved record, so typing the card details by hand without recognising the front photo
     * fails at the nation check.
     */
    private void submit() {
        final String companyName = etLicenceName.getText().toString().trim();
        final String unifiedCreditCode = etUnifiedCreditCode.getText().toString().trim();
        final String realName = etLegalPersonName.getText().toString().trim();
        // The region check uses the visible region text, not the stored codes.
        final String city = etIdSelectCity.getText().toString().trim();
        if (StringUtil.isBlank(mBusinessLicenceUrl)) {
            ToastUtil.show(this, getString(R.string.open_account_upload_business_licence));
            return;
        }
        if (StringUtil.isBlank(mIdCarFrontMwUrl)) {
            ToastUtil.show(this, getString(R.string.open_account_upload_id_card_front));
            return;
        }
        if (StringUtil.isBlank(mIdCarBackMwUrl)) {
            ToastUtil.show(this, getString(R.string.open_account_upload_id_card_back));
            return;
        }
        if (StringUtil.isBlank(companyName)) {
            ToastUtil.show(this, getString(R.string.open_account_input_licence_name));
            return;
        }
        if (StringUtil.isBlank(unifiedCreditCode)) {
            ToastUtil.show(this, getString(R.string.open_account_input_unified_credit_code));
            return;
        }
        if (StringUtil.isBlank(realName)) {
            ToastUtil.show(this, getString(R.string.open_account_input_legal_person_name));
            return;
        }
        if (StringUtil.isBlank(mIdCard)) {
            ToastUtil.show(this, getString(R.string.open_account_input_id_card));
            return;
        }
        if (StringUtil.isBlank(issueDate)) {
            ToastUtil.show(this, getString(R.string.open_account_input_id_card_period));
            return;
        }

        if (StringUtil.isBlank(nation)) {
            ToastUtil.show(this, "民族识别失败");
            return;
        }
        if (StringUtil.isBlank(expiryDate)) {
            ToastUtil.show(this, getString(R.string.open_account_input_id_card_period));
            return;
        }
        if (StringUtil.isBlank(mOccupationName) || StringUtil.isBlank(mOccupation)) {
            ToastUtil.show(this, "请先选择职业");
            return;
        }
        if (StringUtil.isBlank(city)) {
            ToastUtil.show(this, "请先选择省市区");
            return;
        }
        if (StringUtil.isBlank(mDetail)) {
            ToastUtil.show(this, "请输入常住地址");
            return;
        }
        // Detail of exactly 100 characters passes; 101 fails.
        if (StringUtil.length(mDetail) > 100) {
            ToastUtil.show(this, "地址不能超过100字符");
            return;
        }

        // accountType is fixed at 3. Region codes and names are added only when non-empty, so a
        // partly chosen region sends only the levels that are set. The remaining keys are always
        // added, including sex, which may still be null.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("accountType", 3);
        map.put("backUrl", mIdCarBackMwUrl);
        if(StringUtil.isNotEmpty(mCityCode)) {
            map.put("cityCode", mCityCode);
        }
        if(StringUtil.isNotEmpty(mCityName)) {
            map.put("cityName", mCityName);
        }
        if(StringUtil.isNotEmpty(mCountyCode)) {
            map.put("countyCode", mCountyCode);
        }
        if(StringUtil.isNotEmpty(mCountyName)) {
            map.put("countyName", mCountyName);
        }
        map.put("detail", mDetail);
        map.put("expiryDate", expiryDate);
        map.put("frontUrl", mIdCarFrontMwUrl);
        map.put("idCard", mIdCard);
        map.put("issueDate", issueDate);
        map.put("licenseName", companyName);
        map.put("licenseUrl", mBusinessLicenceUrl);
        map.put("name", realName);
        map.put("nation", nation);
        map.put("occupation", mOccupation);
        map.put("occupationName", mOccupationName);
        if(StringUtil.isNotEmpty(mProvinceCode)) {
            map.put("provinceCode", mProvinceCode);
        }
        if(StringUtil.isNotEmpty(mProvinceName)) {
            map.put("provinceName", mProvinceName);
        }
        map.put("sex", mSex);
        map.put("socialCreditCode", unifiedCreditCode);



        DataMiner dataMiner = ZData.create(RealNameAuthenticationMiners.class)
                .submitAuthentication2(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(CompanySubmitRealNameActivity.this, "实名认证成功");
                                EventBus.getDefault().post(new RealNameAuthChangeEvent());
                                if (mBalanceDetailModel != null && mBalanceDetailModel.getHasOpenAccount() == 1) {
                                    finish();
                                } else if (StringUtil.equalsNullSafe(isGoOpenAccount, "0")) {
                                    finish();
                                } else {
                                    Router.open(CompanySubmitRealNameActivity.this, "RealNameAuthenticationDetailActivity2" + "?isGoRecharge=" + isGoRecharge + "&isCloseNewZPayDialog=" + isCloseNewZPayDialog);
                                    finish();
                                }
                            }
                        });
                    }

                    // The server's error message is shown in a one-button dialog. The automatic
                    // error toast is switched off below so the message does not appear twice.
                    @Override
                    public boolean onDataError(
                            DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ZTipDialog delZTip = ZTipDialog.create(CompanySubmitRealNameActivity.this);
                                delZTip.setTitleText("温馨提示");
                                delZTip.setContent(error.getErrorMsg());
                                delZTip.hideLeftButton();
                                delZTip.setRightText("知道了");
                                delZTip.show();
                            }
                        });
                        return false;
                    }
                });
        dataMiner.setShowLoading(false);
        dataMiner.setShowErrorToast(false);
        dataMiner.start();
    }

    /**
     * Blank paths are ignored. The picker's local path is turned into a file path and uploaded as
     * multipart with argument 1. On success the returned URL becomes mBusinessLicenceUrl, the
     * local file is displayed, and credit code and company name are filled in. The legal person
     * name is filled in only when identity fields are not locked. On failure the retry dialog
     * reopens the licence slot.
     */
    private void getLicenseOcr(String path) {
        if (StringUtil.isNotBlank(path)) {
            Uri uri = Uri.parse(path);
            final String filePath = uri.getPath();
            UploadFile file = new UploadFile("multipart/form-data", new File(filePath));
            DataMiner dataMiner = ZData.create(CommonUtilMiners.class).uploadLicenseOcr(1, file,
                    new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(
                                DataMiner dataMiner, DataMiner.DataMinerError error) {
                            showOcrFailDialog(3, error.getErrorMsg());
                            return false;
                        }

                        @Override
                        public void onDataSuccess(final DataMiner dataMiner) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtilMiners.LicenseOcrEntity licenseOcrEntity =
                                            (CommonUtilMiners.LicenseOcrEntity)(dataMiner.getData());
                                    if (licenseOcrEntity != null) {
                                        LicenseOcrModel licenseOcrModel = licenseOcrEntity.getResponseData();
                                        if (licenseOcrModel != null) {
                                            mBusinessLicenceUrl = licenseOcrModel.getUrl();

                                            ivBusinessLicence.processor(0);
                                            ivBusinessLicence.load(filePath);
                                            ivAddBusinessLicence.setVisibility(View.GONE);
                                            deleteBusinessLicence.setVisibility(View.VISIBLE);

                                            etUnifiedCreditCode.setText(licenseOcrModel.getCreditCode());
                                            etLicenceName.setText(licenseOcrModel.getName());
                                            if (!mIsRevise || hasOpenClassIIAccount != 1) {
                                                etLegalPersonName.setText(licenseOcrModel.getPerson());
                                            }

                                        }
                                    }
                                }
                            });
                        }
                    });
            dataMiner.showLoading(this, "正在上传图片...");
            dataMiner.setShowErrorToast(false);
            dataMiner.start();
        }
    }

    /**
     * On success the OCR address is sent to getAddressParse, which later overwrites the region and
     * detail. Sex, nation and the front URL are always stored. Name and ID number are written only
     * when identity fields are not locked. mIdCard is set before the text so it holds the number
     * even before the watcher runs. A failure offers a retake of slot 1.
     */
    private void getCardFrontOcr(String path) {
        if (StringUtil.isNotBlank(path)) {
            Uri uri = Uri.parse(path);
            final String filePath = uri.getPath();
            UploadFile file = new UploadFile("multipart/form-data", new File(filePath));
            DataMiner dataMiner = ZData.create(CommonUtilMiners.class).uploadCardFrontOcr(file, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(
                        DataMiner dataMiner, DataMiner.DataMinerError error) {
                    showOcrFailDialog(1, error.getErrorMsg());
                    return false;
                }

                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtilMiners.CardFrontOcrEntity cardFrontOcrEntity =
                                    (CommonUtilMiners.CardFrontOcrEntity)(dataMiner.getData());
                            if (cardFrontOcrEntity != null) {
                                CardFrontOcrModel cardFrontOcrModel = cardFrontOcrEntity.getResponseData();
                                if (cardFrontOcrModel != null) {
                                    address = cardFrontOcrModel.getAddress();
                                    if (StringUtil.isNotEmpty(address)) {
                                        getAddressParse(address);
                                    }
                                    mSex = cardFrontOcrModel.getSex();
                                    nation = cardFrontOcrModel.getNation();
                                    mIdCarFrontMwUrl = cardFrontOcrModel.getCardFrontUrl();
                                    ivIdCarFront.processor(0);
                                    ivIdCarFront.load(filePath);
                                    ivAddIdCarFront.setVisibility(View.GONE);
                                    ivDeleteIdCarFront.setVisibility(View.VISIBLE);
                                    if (!mIsRevise || hasOpenClassIIAccount != 1) {
                                        mIdCard = cardFrontOcrModel.getCardNo();

                                        etLegalPersonName.setText(cardFrontOcrModel.getName());
                                        etIdCard.setText(cardFrontOcrModel.getCardNo());
                                    }
                                }
                            }
                        }
                    });
                }
            });
            dataMiner.showLoading(this, "正在上传图片...");
            dataMiner.setShowErrorToast(false);
            dataMiner.start();
        }
    }

    /**
     * The back-side URL, issue date and expiry date are stored even when identity fields are
     * locked; in that case only the visible period text is left as it was. A failure offers a
     * retake of slot 2.
     */
    private void getCardBackOcr(String path) {
        if (StringUtil.isNotBlank(path)) {
            Uri uri = Uri.parse(path);
            final String filePath = uri.getPath();
            UploadFile file = new UploadFile("multipart/form-data", new File(filePath));
            DataMiner dataMiner = ZData.create(CommonUtilMiners.class).uploadCardBackOcr(file, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(
                        DataMiner dataMiner, DataMiner.DataMinerError error) {
                    showOcrFailDialog(2, error.getErrorMsg());
                    return false;
                }

                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtilMiners.CardBackOcrEntity cardBackOcrEntity =
                                    (CommonUtilMiners.CardBackOcrEntity)(dataMiner.getData());
                            if (cardBackOcrEntity != null) {
                                CardBackOcrModel cardBackOcrModel = cardBackOcrEntity.getResponseData();
                                if (cardBackOcrModel != null) {
                                    mIdCarBackMwUrl = cardBackOcrModel.getCardBackUrl();
                                    issueDate = cardBackOcrModel.getIssueDate();
                                    expiryDate = cardBackOcrModel.getExpiryDate();

                                    ivIdCarBack.processor(0);
                                    ivIdCarBack.load(filePath);
                                    ivAddIdCarBack.setVisibility(View.GONE);
                                    ivDeleteIdCarBack.setVisibility(View.VISIBLE);

                                    if (!mIsRevise || hasOpenClassIIAccount != 1) {
                                        etIdCardPeriod.setText(cardBackOcrModel.getIssueDate() +
                                                "-" + cardBackOcrModel.getExpiryDate());
                                    }
                                }
                            }
                        }
                    });
                }
            });
            dataMiner.showLoading(this, "正在上传图片...");
            dataMiner.setShowErrorToast(false);
            dataMiner.start();
        }
    }

    /**
     * Two pickers run in a row, first the issue date and then the expiry date. issueDate is stored
     * only once the second is set too. Cancelling the second therefore keeps the old issueDate,
     * expiryDate and displayed text.
     */
    private void selectPeriod() {
        showTimePickerDialog("选择签发日期", new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                final String startDate = DateTimeUtils.format(millseconds, DateTimeUtils.DATE_PATTERN);
                showTimePickerDialog("选择失效日期", new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String dateStr = DateTimeUtils.format(millseconds, DateTimeUtils.DATE_PATTERN);
                        issueDate = startDate;
                        expiryDate = dateStr;
                        etIdCardPeriod.setText(issueDate + "-" + expiryDate);
                    }
                });
            }
        });
    }

    /**
     * The list is assigned inside the same UI runnable that then runs the follow-up, so the
     * follow-up always sees the new list. A null follow-up only refreshes the list. Errors leave
     * the previous list in place.
     */
    private void getOccupationList(final Runnable runnable) {
        DataMiner dataMiner =
                ZData.create(RealNameAuthenticationMiners.class)
                        .getOccupationList(
                                new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        final RealNameAuthenticationMiners.GetOccupationListEntity entity
                                                = (RealNameAuthenticationMiners.GetOccupationListEntity)(dataMiner.getData());
                                         TaskUtil.runOnUiThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mOccupationList = entity.getResponseData();
                                                        if (runnable != null) {
                                                            runnable.run();
                                                        }
                                                    }
                                                });
                                    }

                                    @Override
                                    public boolean onDataError(
                                            DataMiner dataMiner,
                                            DataMiner.DataMinerError dataMinerError) {
                                        return false;
                                    }
                                });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * Built once on first failure and reused for later failures.
     */
    private ZTipDialog mOcrFailDialog;

    private void showOcrFailDialog(final int type, final String errorMsg) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mOcrFailDialog == null) {
                    mOcrFailDialog = ZTipDialog.create(CompanySubmitRealNameActivity.this);
                    mOcrFailDialog.setTitleText("温馨提示");
                    mOcrFailDialog.setRightText("重新拍摄");
                    mOcrFailDialog.hideLeftButton();
                    mOcrFailDialog.setErrorTip("识别失败");
                }
                // The retake listener is replaced on each call so it reopens the slot that just
                // failed, not the one that first created the dialog. An empty error message falls
                // back to the ID-card text, even for the licence slot.
                mOcrFailDialog.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addPic(type);
                    }
                });
                if (StringUtil.isEmpty(errorMsg)) {
                    mOcrFailDialog.setContent("身份证识别失败");
                } else {
                    mOcrFailDialog.setContent(errorMsg);
                }
                mOcrFailDialog.show();
            }
        });
    }

    /**
     * Choosing an item stores its code and name and shows them as name(code); a null item clears
     * both. The popup receives data only when the list is non-empty, and it is shown only if it is
     * not already open.
     */
    private void showSelectOccupation(View anchorView) {
        if (mSelectOccupationPopupWindow == null) {
            mSelectOccupationPopupWindow = new SelectOccupationPopupWindow(this);
            mSelectOccupationPopupWindow.setOnItemClickListener(new SelectOccupationPopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, OccupationModel occupation) {
                    mOccupation = occupation != null ? occupation.getCode() : null;
                    mOccupationName = occupation != null ? occupation.getName() : null;
                    String occupationName = StringUtil.emptyIfBlank(mOccupationName)
                            + "(" + StringUtil.emptyIfBlank(mOccupation) + ")";
                    etIdSelectOccupation.setText(occupationName);
                }
            });
        }
        if (ListUtil.isNotEmpty(mOccupationList)) {
            mSelectOccupationPopupWindow.setData(mOccupationList);
        }

        if (mSelectOccupationPopupWindow != null && !mSelectOccupationPopupWindow.isShowing()) {
            mSelectOccupationPopupWindow.show(anchorView);
        }
    }

    /**
     * Only an OK result from the picker's request code is handled. The first returned entity's
     * local path goes to the OCR upload for the slot in addPicType. An empty result or an unknown
     * slot code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        if (requestCode == PIC_REQUEST_CODE && resultCode == RESULT_OK) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<MediaEntity> ls = Phoenix.result(data);
                    if (ls != null && ls.size() > 0) {
                        String filePath = ls.get(0).getLocalPath();
                        switch (addPicType) {
                            case 1: {
                                getCardFrontOcr(filePath);
                                break;
                            }
                            case 2: {
                                getCardBackOcr(filePath);
                                break;
                            }
                            case 3: {
                                getLicenseOcr(filePath);
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Year-month-day wheel that does not wrap. It starts at today and is bounded by YEAR_25 on
     * both sides. The title string is passed to setTitleStringId as given. The dialog is shown as
     * a fragment with a fixed tag.
     */
    private void showTimePickerDialog(String title, OnDateSetListener listener) {
        TimePickerDialog.Builder picker = new TimePickerDialog.Builder();
        picker.setCallBack(listener);

        picker.setTitleStringId(title);
        picker.setCyclic(false);
        picker.setMinMillseconds(System.currentTimeMillis() - YEAR_25);
        picker.setMaxMillseconds(System.currentTimeMillis() + YEAR_25);
        picker.setCurrentMillseconds(System.currentTimeMillis());

        picker.setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg));
        picker.setType(Type.YEAR_MONTH_DAY);
        picker.setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        picker.setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg));
        picker.setWheelItemTextSize(12);

        TimePickerDialog dialog =  picker.build();
        dialog.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
    }

    /**
     * Without a logged-in user it shows a toast and skips the request, so mBalanceDetailModel
     * stays null and submit routes by isGoOpenAccount alone. A response without data also leaves
     * the model null. The success path touches no views, so it does not switch threads.
     */
    private void getBalanceInfo() {
        /** 获取会员Id */
        User user = LoginManager.getCurrentUser();
        if (user == null) {
            ToastUtil.show(this, "请重新登录");
            return;
        }
        DataMiner miner = ZData.create(NewPayMiners.class)
                .getBalanceInfo(user.getMember_id(), 1, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        NewPayMiners.GetBalanceInfoEntity entity = (NewPayMiners.GetBalanceInfoEntity) dataMiner.getData();
                        BalanceInfo balanceInfo = entity.getResponseData();
                        if (balanceInfo == null) {
                            return;
                        }
                        mBalanceDetailModel = balanceInfo;
                    }
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });
        miner.setShowLoading(false);
        miner.setShowErrorToast(false);
        miner.start();
    }

    /**
     * Splits the address read from the card front into province, city and county codes and names
     * plus the detail. Any region the user picked earlier is overwritten. Setting the detail text
     * runs the address watcher, which stores the trimmed text in mDetail again. An error leaves
     * the form unchanged.
     */
    private void getAddressParse(String address) {
        final DataMiner dataMiner = ZData.create(CommonUtilMiners.class)
                .parseAddress(address, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtilMiners.AddressParseEntity parseEntity =
                                        (CommonUtilMiners.AddressParseEntity)dataMiner.getData();

                                AddressParseModel model = parseEntity.getResponseData();
                                if (model != null) {
                                    mProvinceCode = model.getProvinceCode();
                                    mProvinceName = model.getProvinceName();
                                    mCityCode = model.getCityCode();
                                    mCityName = model.getCityName();
                                    mCountyCode = model.getCountyCode();
                                    mCountyName = model.getCountyName();
                                    mDetail = model.getDetail();

                                    String address = StringUtil.emptyIfBlank(mProvinceName)
                                            + StringUtil.emptyIfBlank(mCityName)
                                            + StringUtil.emptyIfBlank(mCountyName);
                                    etIdSelectCity.setText(address.trim());
                                    etIdInputAddress.setText(StringUtil.emptyIfBlank(mDetail));
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner,
                                               DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });

        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

}
