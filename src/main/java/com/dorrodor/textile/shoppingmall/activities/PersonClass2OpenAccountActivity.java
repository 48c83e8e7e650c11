/*
 * Collects a person's identity data for real-name authentication and submits it. The user picks
 * photos of the ID card front and back, each photo is uploaded for OCR, and the recognized values
 * fill both the form views and the private fields. Those fields, not the view text, are what
 * submit mostly sends. In revise mode the existing record is loaded first: sensitive values are
 * shown masked or as a placeholder while the fields keep the full values. Province, city and
 * county come from the area dialog or from parsing the OCR address, and occupation comes from a
 * fetched list. Callbacks that touch views post their work to the UI thread through TaskUtil, and
 * after a successful submit the screen finishes or routes onward based on balance info and the
 * intent flags.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.app.Activity;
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
import com.hjq.permissions.Permission;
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
import com.jalrator.android.framework.data.DataMiner.DataMinerError;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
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

public class PersonClass2OpenAccountActivity extends TitleBarActivity {

    /**
     * Request code passed to the Phoenix picker in addPic; onActivityResult handles only results
     * that carry this code.
     */
    public static final int PIC_REQUEST_CODE = 1000;
    /**
     * Glide-backed image loader that onCreate installs into Phoenix's global config, so the picker
     * loads its images through Glide.
     */
    private static final ImageLoader GLIDE_IMAGE_LOADER = new ImageLoader() {
        @Override
        public void loadImage(Context context, ImageView imageView, String url, int mediaType) {
            Glide.with(context).load(url).into(imageView);
        }
    };

    /**
     * Intent extra keys whose values are read as strings. Their fields keep the default "0" unless
     * the caller supplies a non-empty value.
     */
    private static final String IS_GO_RECHARGE = "isGoRecharge";
    private static final String IS_GO_OPEN_ACCOUNT = "isGoOpenAccount";

    @BindView(R.id.et_open_account_name)
    EditText etOpenAccountName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.iv_id_car_front)
    ZImageView ivIdCarFront;
    @BindView(R.id.iv_delete_id_car_front)
    ImageView ivDeleteIdCarFront;
    @BindView(R.id.iv_add_id_car_front)
    ImageView ivAddIdCarFront;
    @BindView(R.id.iv_id_car_back)
    ZImageView ivIdCarBack;
    @BindView(R.id.iv_delete_id_car_back)
    ImageView ivDeleteIdCarBack;
    @BindView(R.id.iv_add_id_car_back)
    ImageView ivAddIdCarBack;
    @BindView(R.id.et_nation)
    EditText etNation;
    @BindView(R.id.et_id_card_period)
    TextView etIdCardPeriod;
    @BindView(R.id.et_id_select_occupation)
    TextView etIdSelectOccupation;
    @BindView(R.id.et_id_select_city)
    TextView etIdSelectCity;
    @BindView(R.id.et_id_input_address)
    EditText etIdInputAddress;
    //开户人身份证图前
    private String mIdCarFrontMwUrl;
    //开户人身份证图后
    private String mIdCarBackMwUrl;
    //身份证正面图片JM地址,验证码校验后显示
    private String mIdCarFrontMwUrlJM;
    //身份证背面图片JM地址,验证码校验后显示
    private String mIdCarBackMwUrlJM;
    //开户人身份证号
    private String mIdCard;
    //性别
    private String mSex;
    //省编码
    private String mProvinceCode;
    //省名称
    private String mProvinceName;
    //市编码
    private String mCityCode;
    //市名称
    private String mCityName;
    //县编码
    private String mCountyCode;
    //县名称
    private String mCountyName;
    //详细地址
    private String mDetail;
    //职业编码
    private String mOccupation;
    //职业名称
    private String mOccupationName;
    //签发日期
    private String issueDate;
    //过期时间
    private String expiryDate;

    /**
     * Filled asynchronously by getOccupationList and null until the first successful response.
     * showSelectOccupation hands it to the popup only when it is non-empty.
     */
    private ArrayList<OccupationModel> mOccupationList;

    private SelectOccupationPopupWindow mSelectOccupationPopupWindow;
    /**
     * Card side that the next picker result belongs to: 1 is front, 2 is back. addPic sets it
     * before the picker opens and onActivityResult reads it, so a result goes to whichever side
     * was requested last.
     */
    private int mAddIdCarType;
    private ZTipDialog mOcrFailDialog;
    private CityCommonDialog mCityCommonDialog;
    /**
     * Read from the "isRevise" extra; when true, onCreate loads the existing authentication record
     * to prefill the form.
     */
    private boolean mIsRevise;
    /**
     * Set by getBalanceInfo; stays null if the user is missing, the request fails or it has not
     * returned yet. submit reads it only to choose what happens after success.
     */
    private BalanceInfo mBalanceDetailModel;
    /**
     * Last address returned by front-side OCR, passed to getAddressParse; submit declares a local
     * variable with the same name, which shadows this field there.
     */
    private String address = "";

    private final String TAG = "PersonOpenAccount";
    /**
     * isGoRecharge and isCloseNewZPayDialog are copied into the route query after a successful
     * submit; isGoOpenAccount decides whether that route is opened at all.
     */
    private String isGoRecharge = "0";
    private String isCloseNewZPayDialog = "0";
    private String isGoOpenAccount = "0";
    /**
     * Gates previewing the card images: false until CheckPicGetCodeDialog reports success, after
     * which a tap on an image opens the preview. No code here sets it back to false.
     */
    private boolean mCanShowPic = false;

    /**
     * Builds a launch intent carrying only the revise flag; callers that want the string flags
     * must add those extras themselves, otherwise they stay "0".
     */
    public static Intent getIntent(Context context, boolean isRevise) {
        Intent intent = new Intent(context, PersonClass2OpenAccountActivity.class);
        intent.putExtra("isRevise", isRevise);
        return intent;
    }

    /**
     * Each string flag is copied only when the extra is non-empty, so an absent or empty extra
     * keeps the "0" default; isRevise defaults to false.
     */
    @Override
    protected void initDataFromIntent(Intent intent) {
        if (StringUtil.isNotEmpty(intent.getStringExtra(IS_GO_RECHARGE))) {
            isGoRecharge = intent.getStringExtra(IS_GO_RECHARGE);
        }
        if (StringUtil.isNotEmpty(intent.getStringExtra(IS_GO_OPEN_ACCOUNT))) {
            isGoOpenAccount = intent.getStringExtra(IS_GO_OPEN_ACCOUNT);
        }
        if (StringUtil.isNotEmpty(intent.getStringExtra("isCloseNewZPayDialog"))) {
            isCloseNewZPayDialog = intent.getStringExtra("isCloseNewZPayDialog");
        }
        mIsRevise = intent.getBooleanExtra("isRevise", false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results for other request codes fall through and change nothing.
        if (requestCode == PIC_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first entity is used, matching maxPickNumber(1) in addPic; an empty
                    // or null result is ignored.
                    List<MediaEntity> result = Phoenix.result(data);
                    if (result != null && result.size() > 0) {
                        MediaEntity mediaEntity = result.get(0);
                        String filePath = mediaEntity.getLocalPath();
                        // mAddIdCarType values other than 1 or 2, such as the initial 0, match no
                        // case and drop the result.
                        switch (mAddIdCarType) {
                            case 1: {
                                getCardFrontOcr(filePath);
                                break;
                            }
                            case 2: {
                                getCardBackOcr(filePath);
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_open_account);
        setTitle("个人认证");
        // Binding must follow setContentView so the annotated views can be found, and must precede
        // the listener setup below, which dereferences them.
        ButterKnife.bind(this);
        // Limits the ID number field to the characters listed in the string resource; the
        // visible-password input type keeps the typed characters readable.
        etIdCard.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {  //控制弹出的键盘
                return InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;//显示输入的字符
            }

            @Override
            protected char[] getAcceptedChars() {
                String string = getResources().getString(R.string.can_only_input_number_alphabet);//限制输入的类型
                return string.toCharArray();
            }
        });
        // Mirrors the trimmed ID number text into mIdCard, which is the value submit checks and
        // sends.
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String idCard = s.toString().trim();
                // In revise mode this field shows the ID number as StringUtil.maskMiddle returns it, while
                // mIdCard already holds the full number from the server. mIdCard only changes when
                // this check against "*" fails, so the value that gets submitted depends on this
                // guard.
                if (!StringUtil.containsText(idCard, "*")) {
                    mIdCard = idCard;
                }
            }
        });

        // getRealNameAuthenticationInfo puts the placeholder "******" in this view, and this guard
        // leaves mDetail untouched by it. mDetail therefore keeps the server's detail until the
        // user types text without an asterisk.
        etIdInputAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String detail = s.toString().trim();
                if (!StringUtil.containsText(detail, "*")) {
                    mDetail = detail;
                }
            }
        });
        // Installed before any picker can open, because addPic is reachable only through clicks
        // after onCreate.
        Phoenix.config().imageLoader(GLIDE_IMAGE_LOADER);
        if (mIsRevise) {
            getRealNameAuthenticationInfo();
        }
        // One dialog is created and reused; every callback overwrites all six area fields, so
        // choosing a shorter path clears the lower levels.
        mCityCommonDialog = new CityCommonDialog(this);
        mCityCommonDialog.setCallback(new CityCommonDialog.Callback() {
            @Override
            public void cityCallback(AreaCommonEntity provinceEntity, AreaCommonEntity cityEntity, AreaCommonEntity countyEntity) {
                // Any level can come back null. Submit only sends the codes and names that pass
                // StringUtil.isNotBlank, so a missing county is left out of the request rather than sent as
                // null.
                mProvinceCode = provinceEntity != null ? provinceEntity.code : null;
                mProvinceName = provinceEntity != null ? provinceEntity.name : null;
                mCityCode = cityEntity != null ? cityEntity.code : null;
                mCityName = cityEntity != null ? cityEntity.name : null;
                mCountyCode = countyEntity != null ? countyEntity.code : null;
                mCountyName = countyEntity != null ? countyEntity.name : null;
                // Blank parts contribute nothing: province "A", city "B" and a null county give
                // "AB". The display therefore cannot show which level is missing.
                String address = StringUtil.emptyIfBlank(mProvinceName) + StringUtil.emptyIfBlank(mCityName) + StringUtil.emptyIfBlank(mCountyName);
                address = address.trim();
                etIdSelectCity.setText(address);
            }

        });
        // Area data is requested up front so the dialog has it by the time the user taps the city
        // field.
        mCityCommonDialog.loadAreaData();
        // Prefetches the occupation list with no follow-up, and fetches balance info now because
        // submit needs it for routing.
        getOccupationList(null);
        getBalanceInfo();
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    /**
     * One handler serves every bound clickable view and dispatches on the view id; the id sets add
     * or delete a side, preview, pick dates, pick occupation, pick area, or submit.
     */
    @OnClick({R.id.iv_add_id_car_front, R.id.iv_delete_id_car_front, R.id.iv_add_id_car_back, R.id.iv_delete_id_car_back, R.id.tv_sure, R.id.iv_id_car_front, R.id.iv_id_car_back, R.id.et_id_card_period, R.id.et_id_select_occupation, R.id.et_id_select_city})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_add_id_car_front) {
            addPic(1);
        } else if (id == R.id.iv_delete_id_car_front) {
            deletePic(1);
        } else if (id == R.id.iv_add_id_car_back) {
            addPic(2);
        } else if (id == R.id.iv_delete_id_car_back) {
            deletePic(2);
        } else if (id == R.id.tv_sure) {
            submit();
        } else if (id == R.id.iv_id_car_front) {
            // Before verification a tap opens the code check instead of a preview; afterwards the
            // preview opens only if the image view currently has a URI.
            if (!mCanShowPic) {
                checkPic();
            } else {
                if (StringUtil.isNotEmpty(ivIdCarFront.getImageUri())) {
                    Intent intent = PreviewImageActivity.getIntent(this, ivIdCarFront.getImageUri());
                    startActivity(intent);
                }
            }
        } else if (id == R.id.iv_id_car_back) {
            if (!mCanShowPic) {
                checkPic();
            } else {
                if (StringUtil.isNotEmpty(ivIdCarBack.getImageUri())) {
                    Intent intent = PreviewImageActivity.getIntent(this, ivIdCarBack.getImageUri());
                    startActivity(intent);
                }
            }
        } else if (id == R.id.et_id_card_period) {
            selectPeriod();
        } else if (id == R.id.et_id_select_occupation) {
            showSelectOccupation(etIdSelectOccupation);
        } else if (id == R.id.et_id_select_city) {
            mCityCommonDialog.show();
        }
    }

    /**
     * Records which side is being filled, then asks for storage read permission through an
     * interceptor that shows the usage note. The picker opens only when every requested permission
     * is granted; a partial grant or a denial shows a toast and stops.
     */
    private void addPic(int type) {
        mAddIdCarType = type;
        String[] permission = new String[]{Permission.READ_EXTERNAL_STORAGE};
        XXPermissions.with(this)
                .permission(permission)
                .interceptor(new PermissionInterceptor(this, "权限使用说明：\n" +
                        "相册权限:用于选择图片等场景"))
                .unchecked()
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            ToastUtil.show(PersonClass2OpenAccountActivity.this, "请在设置中开启应用权限");
                        } else {
                            ToastUtil.show(PersonClass2OpenAccountActivity.this, "获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.show(PersonClass2OpenAccountActivity.this, "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        // Called before the picker starts, ahead of any file the picker may
                        // create.
                        FileTools.initDirectories("TextileShop");
                        //开始选择
                        PhoenixOption option = Phoenix.with();
                        option.theme(PhoenixOption.THEME_DEFAULT);
                        option.fileType(PhoenixOption.FILE_TYPE_IMAGE);
                        // With a maximum of one, onActivityResult needs to read only the first
                        // entity.
                        option.maxPickNumber(1);
                        option.minPickNumber(0);
                        option.spanCount(4);
                        option.enablePreview(true);
                        option.enableCamera(true);
                        option.enableAnimation(true);
                        option.enableCompress(true);
                        option.compressPictureFilterSize(1024);
                        option.compressVideoFilterSize(2018);
                        option.thumbnailHeight(160);
                        option.thumbnailWidth(160);
                        option.enableClickSound(false);
                        option.videoFilterTime(0);
                        option.mediaFilterSize(5 * 2000);
                        // The picker reports back through onActivityResult with PIC_REQUEST_CODE,
                        // where mAddIdCarType, set before the permission request, routes the file.
                        option.start(PersonClass2OpenAccountActivity.this, PhoenixOption.TYPE_PICK_MEDIA, PIC_REQUEST_CODE);
                    }
                });
    }

    /**
     * Clears both the OCR URL and the JM URL for that side, so submit's front or back check fails
     * until a new upload succeeds; any other type is ignored. OCR-filled text such as name or
     * period stays as it was.
     */
    private void deletePic(int type) {
        switch (type) {
            case 1:
                mIdCarFrontMwUrl = "";
                mIdCarFrontMwUrlJM = "";
                ivDeleteIdCarFront.setVisibility(View.GONE);
                ivAddIdCarFront.setVisibility(View.VISIBLE);
                // Uses the same processor(0)-then-load order as the upload path, here loading an
                // empty string to clear the view.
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
        }
    }

    /**
     * Joins the known server URLs with commas: front "f" and back "b" give "f,b", only back gives
     * "b". With neither, it shows a toast and opens no dialog.
     */
    private void checkPic() {
        StringBuilder picSb = new StringBuilder();
        if (StringUtil.isNotEmpty(mIdCarFrontMwUrl)) {
            picSb.append(mIdCarFrontMwUrl);
        }
        if (StringUtil.isNotEmpty(mIdCarBackMwUrl)) {
            if (StringUtil.isNotEmpty(mIdCarFrontMwUrl)) {
                picSb.append(",");
            }
            picSb.append(mIdCarBackMwUrl);
        }
        if (StringUtil.isBlank(picSb.toString())) {
            ToastUtil.show(this, "您的实名认证信息中未找到图片!");
            return;
        }
        // The dialog gets the joined URLs. On success, previews are unlocked and each side that
        // has a JM URL is reloaded from it with processor(0), replacing the processor(1) load done
        // in revise mode.
        CheckPicGetCodeDialog.BuildDialog(PersonClass2OpenAccountActivity.this, picSb.toString(), new CheckPicGetCodeDialog.CallBack() {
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

            }
        }).show();
    }

    /**
     * Stores the list on the UI thread and then runs the optional follow-up there. On error the
     * list keeps its old value and the follow-up never runs.
     */
    private void getOccupationList(final Runnable runnable) {
        DataMiner dm = ZData.create(RealNameAuthenticationMiners.class).getOccupationList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner d) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity data = ((RealNameAuthenticationMiners.GetOccupationListEntity) d.getData());
                        // The response data is cast straight to ArrayList<OccupationModel>, so
                        // this relies on the miner's entity returning that type.
                        mOccupationList = (ArrayList<OccupationModel>) data.getResponseData();
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner d, DataMinerError error) {
                return false;
            }
        });
        dm.setShowLoading(false);
        dm.execute();
    }

    /**
     * Creates the popup once and reuses it. Each opening hands over the current list if it is
     * loaded, so a list that arrives late still appears on the next tap.
     */
    private void showSelectOccupation(View view) {
        if (mSelectOccupationPopupWindow == null) {
            mSelectOccupationPopupWindow = new SelectOccupationPopupWindow(this);
            mSelectOccupationPopupWindow.setOnItemClickListener(new SelectOccupationPopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, OccupationModel model) {
                    mOccupation = model != null ? model.getCode() : null;
                    mOccupationName = model != null ? model.getName() : null;
                    // Display format is name(code): name "X" and code "01" give "X(01)"; a null
                    // model clears both fields and shows "()".
                    String occupationName = StringUtil.emptyIfBlank(mOccupationName) + "(" + StringUtil.emptyIfBlank(mOccupation) + ")";
                    etIdSelectOccupation.setText(occupationName);
                }
            });
        }
        if (ListUtil.isNotEmpty(mOccupationList)) {
            mSelectOccupationPopupWindow.setData(mOccupationList);
        }
        // Shows the popup only if it is not already showing, so repeated taps do not stack it.
        if (mSelectOccupationPopupWindow != null && !mSelectOccupationPopupWindow.isShowing()) {
            mSelectOccupationPopupWindow.show(view);
        }
    }

    private void getCardFrontOcr(String filePath) {
        if (StringUtil.isNotEmpty(filePath)) {
            Uri uri = Uri.parse(filePath);
            String path = uri.getPath();
            UploadFile uploadFile = new UploadFile("multipart/form-data", new File(path));
            DataMiner dm = ZData.create(CommonUtilMiners.class).uploadCardFrontOcr(uploadFile, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner d) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtilMiners.CardFrontOcrEntity data = (CommonUtilMiners.CardFrontOcrEntity) d.getData();
                            // A null entity or model leaves the form and fields unchanged without
                            // any message; only a DataMiner error shows the retry dialog.
                            if (data != null) {
                                CardFrontOcrModel model = data.getResponseData();
                                if (model != null) {
                                    mIdCarFrontMwUrl = model.getCardFrontUrl();
                                    mSex = model.getSex();
                                    address = model.getAddress();
                                    if (StringUtil.isNotBlank(address)) {
                                        // Starts an asynchronous parse whose success overwrites
                                        // all area fields and the detail text, replacing any area
                                        // the user picked before.
                                        getAddressParse(address);
                                    }
                                    ivIdCarFront.processor(0);
                                    // The view shows the local file, while mIdCarFrontMwUrl holds
                                    // the server URL that submit sends.
                                    ivIdCarFront.load(path);
                                    ivAddIdCarFront.setVisibility(View.GONE);
                                    ivDeleteIdCarFront.setVisibility(View.VISIBLE);
                                    etOpenAccountName.setText(model.getName());
                                    etIdCard.setText(model.getCardNo());
                                    etNation.setText(model.getNation());
                                    // setText above already fired the watcher; this direct
                                    // assignment makes mIdCard the OCR value exactly as returned,
                                    // even if it was untrimmed or contained "*".
                                    mIdCard = model.getCardNo();
                                }
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner d, DataMinerError error) {
                    // Offers a retake of the front side with the server message, or a default text
                    // when the message is blank.
                    showOcrFailDialog(1, error.getMessage());
                    return false;
                }
            });
            dm.showLoading(this, "正在上传图片...");
            dm.setShowLoading(false);
            dm.setShowErrorToast(false);
            dm.execute();
        }
    }

    /**
     * Back-side counterpart of getCardFrontOcr: it stores the server URL and both dates, and shows
     * the period as issueDate + "-" + expiryDate, where a null date prints as "null".
     */
    private void getCardBackOcr(String filePath) {
        if (StringUtil.isNotEmpty(filePath)) {
            Uri uri = Uri.parse(filePath);
            String path = uri.getPath();
            UploadFile uploadFile = new UploadFile("multipart/form-data", new File(path));
            DataMiner dm = ZData.create(CommonUtilMiners.class).uploadCardBackOcr(uploadFile, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner d) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtilMiners.CardBackOcrEntity data = (CommonUtilMiners.CardBackOcrEntity) d.getData();
                            if (data != null) {
                                CardBackOcrModel model = data.getResponseData();
                                if (model != null) {
                                    mIdCarBackMwUrl = model.getCardBackUrl();
                                    issueDate = model.getIssueDate();
                                    expiryDate = model.getExpiryDate();
                                    ivIdCarBack.processor(0);
                                    ivIdCarBack.load(path);
                                    ivAddIdCarBack.setVisibility(View.GONE);
                                    ivDeleteIdCarBack.setVisibility(View.VISIBLE);
                                    etIdCardPeriod.setText(issueDate + "-" + expiryDate);
                                }
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner d, DataMinerError error) {
                    // Offers a retake of the back side; mIdCarBackMwUrl keeps its earlier value,
                    // so an earlier successful upload still satisfies submit.
                    showOcrFailDialog(2, error.getMessage());
                    return false;
                }
            });
            dm.showLoading(this, "正在上传图片...");
            dm.setShowLoading(false);
            dm.setShowErrorToast(false);
            dm.execute();
        }
    }

    /**
     * The dialog is built once with fixed title and buttons. Its retake listener and content are
     * reset on every call, so retake always reopens the picker for the side that failed most
     * recently.
     */
    private void showOcrFailDialog(final int type, final String msg) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mOcrFailDialog == null) {
                    mOcrFailDialog = ZTipDialog.create(PersonClass2OpenAccountActivity.this);
                    mOcrFailDialog.setTitleText("温馨提示");
                    mOcrFailDialog.setRightText("重新拍摄");
                    mOcrFailDialog.hideLeftButton();
                    mOcrFailDialog.setErrorTip("识别失败");
                }
                // 每次按本次失败的证件面重新设置重拍
                mOcrFailDialog.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addPic(type);
                    }
                });
                if (StringUtil.isBlank(msg)) {
                    mOcrFailDialog.setContent("身份证识别失败");
                } else {
                    mOcrFailDialog.setContent(msg);
                }
                mOcrFailDialog.show();
            }
        });
    }

    /**
     * Two pickers are chained: issue date first, then expiry date.
     */
    private void selectPeriod() {
        showTimePickerDialog("选择签发日期", new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millis) {
                // The issue date is stored only once the expiry date is picked too. If the second
                // picker is dismissed, issueDate, expiryDate and the period text keep their old
                // values.
                String startDate = DateTimeUtils.format(millis, DateTimeUtils.DATE_PATTERN);
                // The second picker opens only from the first one's confirm callback, and it
                // captures startDate from there.
                showTimePickerDialog("选择失效日期", new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millis) {
                        String endDate = DateTimeUtils.format(millis, DateTimeUtils.DATE_PATTERN);
                        issueDate = startDate;
                        expiryDate = endDate;
                        etIdCardPeriod.setText(issueDate + "-" + expiryDate);
                    }
                });
            }
        });
    }

    /**
     * The selectable range is now ± 25 × 365 days. 25*365*24*60*60 = 788,400,000 still fits in an
     * int, and the trailing 1000L turns the product into the long 788,400,000,000 ms before it
     * could overflow. Leap days are not counted.
     */
    private void showTimePickerDialog(String title, OnDateSetListener onDateSetListener) {
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setCallBack(onDateSetListener);
        builder.setTitleStringId(title);
        builder.setCyclic(false);
        //设置开始最小时间戳
        builder.setMinMillseconds(System.currentTimeMillis() - 25 * 365 * 24 * 60 * 60 * 1000L);
        //设置结束最大时间戳
        builder.setMaxMillseconds(System.currentTimeMillis() + 25 * 365 * 24 * 60 * 60 * 1000L);
        //设置当前时间
        builder.setCurrentMillseconds(System.currentTimeMillis());
        builder.setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg));
        // Only year, month and day are shown; the string is the fragment tag used when the dialog
        // is shown.
        builder.setType(Type.YEAR_MONTH_DAY);
        builder.setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg));
        builder.setWheelItemTextSize(12);
        TimePickerDialog dialog = builder.build();
        dialog.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
    }

    /**
     * Sends the OCR address to the server for parsing. On success all six area fields and mDetail
     * are overwritten and both address views refreshed; on error nothing changes and no message
     * appears.
     */
    private void getAddressParse(String address) {
        DataMiner dm = ZData.create(CommonUtilMiners.class).parseAddress(address, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner d) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtilMiners.AddressParseEntity data = (CommonUtilMiners.AddressParseEntity) d.getData();
                        AddressParseModel addressParseModel = data.getResponseData();
                        if (addressParseModel != null) {
                            mProvinceCode = addressParseModel.getProvinceCode();
                            mProvinceName = addressParseModel.getProvinceName();
                            mCityCode = addressParseModel.getCityCode();
                            mCityName = addressParseModel.getCityName();
                            mCountyCode = addressParseModel.getCountyCode();
                            mCountyName = addressParseModel.getCountyName();
                            mDetail = addressParseModel.getDetail();
                            String address = StringUtil.emptyIfBlank(mProvinceName) + StringUtil.emptyIfBlank(mCityName) + StringUtil.emptyIfBlank(mCountyName);
                            address = address.trim();
                            etIdSelectCity.setText(address);
                            // Setting this text fires the detail watcher, which stores the same
                            // trimmed value in mDetail unless it contains "*".
                            etIdInputAddress.setText(StringUtil.emptyIfBlank(mDetail));
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner d, DataMinerError error) {
                return false;
            }
        });
        dm.setShowLoading(false);
        dm.execute();
    }

    /**
     * Revise-mode prefill: every field is copied from the stored record, while the views show
     * masked or placeholder values where needed. mIdCard is assigned before the masked setText,
     * and mDetail before the placeholder, so the watchers' "*" guards leave the full values in
     * place.
     */
    private void getRealNameAuthenticationInfo() {
        DataMiner dm = ZData.create(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo2(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner d) {
                // The entity is read on the callback thread, and the runnable uses it on the UI
                // thread.
                RealNameAuthenticationMiners.RealNameAuthenticationEntity data = (RealNameAuthenticationMiners.RealNameAuthenticationEntity) d.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        RealNameAuthenticationModel model = data.getResponseData();
                        if (model != null) {
                            mIdCarFrontMwUrl = model.getIdCardFrontUrl();
                            mIdCarBackMwUrl = model.getIdCardBackUrl();
                            mIdCarFrontMwUrlJM = model.getIdCardFrontUrlJM();
                            mIdCarBackMwUrlJM = model.getIdCardBackUrlJM();
                            issueDate = model.getIssueDate();
                            expiryDate = model.getExpiryDate();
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
                            String address = StringUtil.emptyIfBlank(mProvinceName) + StringUtil.emptyIfBlank(mCityName) + StringUtil.emptyIfBlank(mCountyName);
                            address = address.trim();
                            etIdSelectCity.setText(address);
                            etIdInputAddress.setText("******");
                            // If either occupation part is blank, the list is fetched again and
                            // the entry whose name equals the literal is applied. If no entry
                            // matches, occupation stays blank and submit blocks with its toast.
                            if (!StringUtil.isNotBlank(mOccupationName) || !StringUtil.isNotBlank(mOccupation)) {
                                getOccupationList(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (OccupationModel model : mOccupationList) {
                                            if (model != null && StringUtil.equalsNullSafe("个体工商户", model.getName())) {
                                                mOccupation = model.getCode();
                                                mOccupationName = model.getName();
                                                String occupationName = StringUtil.emptyIfBlank(mOccupationName) + "(" + StringUtil.emptyIfBlank(mOccupation) + ")";
                                                etIdSelectOccupation.setText(occupationName);
                                                break;
                                            }
                                        }
                                    }
                                });
                            } else {
                                etIdSelectOccupation.setText(StringUtil.emptyIfBlank(mOccupationName) + "(" + StringUtil.emptyIfBlank(mOccupation) + ")");
                            }
                            // The card image is loaded from the JM URL with processor(1), and the
                            // delete button shown. After code verification, checkPic reloads the
                            // same URL with processor(0).
                            if (StringUtil.isNotEmpty(model.getIdCardFrontUrlJM())) {
                                ivIdCarFront.processor(1);
                                ivIdCarFront.load(model.getIdCardFrontUrlJM());
                                ivAddIdCarFront.setVisibility(View.GONE);
                                ivDeleteIdCarFront.setVisibility(View.VISIBLE);
                            }
                            if (StringUtil.isNotEmpty(model.getIdCardBackUrlJM())) {
                                ivIdCarBack.processor(1);
                                ivIdCarBack.load(model.getIdCardBackUrlJM());
                                ivAddIdCarBack.setVisibility(View.GONE);
                                ivDeleteIdCarBack.setVisibility(View.VISIBLE);
                            }
                            etOpenAccountName.setText(model.getUserName());
                            etIdCard.setText(StringUtil.maskMiddle(model.getIdCard()));
                            etNation.setText(model.getNation());
                            // Same "issue-expiry" format as the OCR and picker paths; a missing
                            // date shows as "null".
                            etIdCardPeriod.setText(issueDate + "-" + expiryDate);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner d, DataMinerError error) {
                return false;
            }
        });
        dm.setShowLoading(false);
        dm.showLoading(this, "加载中,请稍后");
        dm.execute();
    }

    /**
     * Without a logged-in user it shows a toast, sends no request and leaves mBalanceDetailModel
     * null. The result is stored directly on the callback thread, because only submit reads it
     * later.
     */
    private void getBalanceInfo() {
        final User user = LoginManager.getCurrentUser();
        if (user == null) {
            ToastUtil.show(this, "请重新登录");
            return;
        }
        DataMiner dm = ZData.create(NewPayMiners.class).getBalanceInfo(user.getMember_id(), 1, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner d) {
                NewPayMiners.GetBalanceInfoEntity entity = (NewPayMiners.GetBalanceInfoEntity) d.getData();
                BalanceInfo model = entity.getResponseData();
                if (model == null) {
                    return;
                }
                mBalanceDetailModel = model;
            }

            @Override
            public boolean onDataError(DataMiner d, DataMinerError error) {
                return false;
            }
        });
        dm.setShowLoading(false);
        dm.setShowErrorToast(false);
        dm.execute();
    }

    /**
     * Checks run in this order: front, back, name, ID number, issue date, nation, expiry date,
     * occupation, area text, detail, detail length. The first failure shows its toast and stops.
     * The area check reads the city view's text, not the codes.
     */
    private void submit() {
        String openAccountName = etOpenAccountName.getText().toString().trim();
        String nation = etNation.getText().toString().trim();
        String address = etIdSelectCity.getText().toString().trim();
        if (StringUtil.isEmpty(mIdCarFrontMwUrl)) {
            ToastUtil.show(this, getString(R.string.open_account_upload_id_card_front));
            return;
        } else if (StringUtil.isEmpty(mIdCarBackMwUrl)) {
            ToastUtil.show(this, getString(R.string.open_account_upload_id_card_back));
            return;
        } else if (StringUtil.isEmpty(openAccountName)) {
            ToastUtil.show(this, getString(R.string.open_account_input_open_account_name));
            return;
        } else if (StringUtil.isEmpty(mIdCard)) {
            ToastUtil.show(this, getString(R.string.open_account_input_id_card));
            return;
        } else if (StringUtil.isEmpty(issueDate)) {
            ToastUtil.show(this, getString(R.string.open_account_input_id_card_period));
            return;
        } else if (StringUtil.isEmpty(nation)) {
            ToastUtil.show(this, "请填写民族");
            return;
        } else if (StringUtil.isEmpty(expiryDate)) {
            ToastUtil.show(this, getString(R.string.open_account_input_id_card_period));
            return;
        } else if (StringUtil.isEmpty(mOccupationName) || StringUtil.isEmpty(mOccupation)) {
            ToastUtil.show(this, "请先选择职业");
            return;
        } else if (StringUtil.isEmpty(address)) {
            ToastUtil.show(this, "请先选择省市区");
            return;
        } else if (StringUtil.isEmpty(mDetail)) {
            ToastUtil.show(this, "请输入常住地址");
            return;
        } else if (StringUtil.length(mDetail) > 100) {
            ToastUtil.show(this, "地址不能超过100字符");
            return;
        }
        // Required values are always put; area codes and names are added only when non-blank. mSex
        // is put as is, so it may be null when neither OCR nor the record supplied it.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("accountType", 1);
        map.put("backUrl", mIdCarBackMwUrl);
        if (StringUtil.isNotBlank(mCityCode)) {
            map.put("cityCode", mCityCode);
        }
        if (StringUtil.isNotBlank(mCityName)) {
            map.put("cityName", mCityName);
        }
        if (StringUtil.isNotBlank(mCountyCode)) {
            map.put("countyCode", mCountyCode);
        }
        if (StringUtil.isNotBlank(mCountyName)) {
            map.put("countyName", mCountyName);
        }
        map.put("detail", mDetail);
        map.put("expiryDate", expiryDate);
        map.put("frontUrl", mIdCarFrontMwUrl);
        map.put("idCard", mIdCard);
        map.put("issueDate", issueDate);
        map.put("name", openAccountName);
        map.put("nation", nation);
        map.put("occupation", mOccupation);
        map.put("occupationName", mOccupationName);
        if (StringUtil.isNotBlank(mProvinceCode)) {
            map.put("provinceCode", mProvinceCode);
        }
        if (StringUtil.isNotBlank(mProvinceName)) {
            map.put("provinceName", mProvinceName);
        }
        map.put("sex", mSex);
        DataMiner dm = ZData.create(RealNameAuthenticationMiners.class).submitAuthentication2(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner d) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(PersonClass2OpenAccountActivity.this, "实名认证成功");
                        // Posted to the default bus before routing, so subscribers learn of the
                        // change whether or not this screen opens the next one.
                        EventBus.getDefault().post(new RealNameAuthChangeEvent());
                        // If the balance info reports an opened account (1), the screen just
                        // finishes. Otherwise isGoOpenAccount "0" also just finishes, and any
                        // other value routes on. For example, isGoRecharge "1" and
                        // isCloseNewZPayDialog "0" open
                        // "RealNameAuthenticationDetailActivity2?isGoRecharge=1&isCloseNewZPayDialog=0"
                        // before finishing.
                        if (mBalanceDetailModel != null && mBalanceDetailModel.getHasOpenAccount() == 1) {
                            finish();
                        } else {
                            if (StringUtil.equalsNullSafe(isGoOpenAccount, "0")) {
                                finish();
                            } else {
                                Router.open(PersonClass2OpenAccountActivity.this, "RealNameAuthenticationDetailActivity2?isGoRecharge=" + isGoRecharge + "&isCloseNewZPayDialog=" + isCloseNewZPayDialog);
                                finish();
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner d, final DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ZTipDialog dialog = ZTipDialog.create(PersonClass2OpenAccountActivity.this);
                        dialog.setTitleText("温馨提示");
                        dialog.setContent(error.getMessage());
                        dialog.hideLeftButton();
                        dialog.setRightText("知道了");
                        dialog.show();
                    }
                });
                return false;
            }
        });
        // The error toast is turned off because the dialog in onDataError already reports
        // failures.
        dm.setShowLoading(false);
        dm.setShowErrorToast(false);
        dm.execute();
    }
}
