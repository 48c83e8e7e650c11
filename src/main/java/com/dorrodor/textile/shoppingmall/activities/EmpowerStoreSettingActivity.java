/*
 * Lets a user view and edit the settings of one store, identified by a long "id" extra. onCreate
 * fetches the store details through EmpowerStoreMiners.getStoreDetails and copies them into
 * fields, filling in defaults where values are missing. initData then pushes those fields into the
 * checked views, count views, image slots and the sender-address dialog. Clicks change only the
 * fields and views, and picked images are uploaded before their returned URL is stored. Saving
 * sends every field in one map through updateStoreSetting and closes the screen when that call
 * succeeds.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.empowerstore.EcStoreDetailsModel;
import com.dorrodor.textile.shoppingmall.model.empowerstore.StoreSenderAddressModel;
import com.dorrodor.textile.shoppingmall.service.EmpowerStoreMiners;
import com.dorrodor.textile.shoppingmall.view.empowerstore.StoreSenderAddressDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.UploadImage;
import com.jalrator.textile.common.service.UploadMiners;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView3;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.io.File;
import java.util.List;

public class EmpowerStoreSettingActivity extends TitleBarActivity {
    @BindView(R2.id.ct_default_pass_back)
    CheckedTextView ctDefaultPassBack;
    @BindView(R2.id.ct_promptly_pass_back)
    CheckedTextView ctPromptlyPassBack;
    @BindView(R2.id.ct_promptly_pass_back_tip)
    TextView ctPromptlyPassBackTip;
    @BindView(R2.id.ct_after_packaging_pass_back)
    CheckedTextView ctAfterPackagingPassBack;
    @BindView(R2.id.ct_stock_up_pass_back)
    CheckedTextView ctStockUpPassBack;
    @BindView(R2.id.ct_order_handle)
    CheckedTextView ctOrderHandle;
    @BindView(R2.id.ct_order_go_printing)
    CheckedTextView ctOrderGoPrinting;
    @BindView(R2.id.ct_send_up_time_pass_back)
    CheckedTextView ctSendUpTimePassBack;
    @BindView(R2.id.ct_sync_data_yes)
    CheckedTextView ctSyncDataYes;
    @BindView(R2.id.ct_sync_data_no)
    CheckedTextView ctSyncDataNo;
    @BindView(R2.id.cv_send_up_time_in_advance)
    CountView3 cvSendUpTimeInAdvance;
    @BindView(R2.id.cv_send_up_time_custom)
    CountView3 cvSendUpTimeCustom;
    @BindView(R2.id.ll_send_up_time_custom)
    LinearLayout llSendUpTimeCustom;
    @BindView(R2.id.iv_pic_info)
    ZImageView ivPicInfo;
    @BindView(R2.id.iv_good_credit)
    ZImageView ivGoodCredit;
    @BindView(R2.id.iv_del_pic_info)
    ImageView ivDelPicInfo;
    @BindView(R2.id.iv_del_good_credit)
    ImageView ivDelGoodCredit;
    @BindView(R2.id.ll_send_up_time_in_advance)
    LinearLayout llSendUpTimeInAdvance;
    @BindView(R2.id.ll_promptly_pass_back_worn_icon)
    LinearLayout llPromptlyPassBackWornIcon;
    @BindView(R2.id.ll_send_up_time_pass_back_worn_icon)
    LinearLayout llSendUpTimePassBackWornIcon;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.tv_promptly_pass_back_content)
    TextView tvPromptlyPassBackContent;
    @BindView(R2.id.tv_send_up_time_pass_back_tip)
    TextView tvSendUpTimePassBackTip;

    /**
     * Holds -1 when the intent carried no "id" extra; onCreate then skips loading and the save
     * handler refuses to send.
     */
    private long storeId;
    //1-立即回传 2-包装打完后尝试回传 3-备货完毕时回传 4-发货时期回传
    private int mAutoBackflow;
    /**
     * Falls back to 1 when the server has no value. It is read back from its count view only at
     * save time and only in mode 4, so until then it keeps the loaded value.
     */
    private int inAdvanceBackflowTime;
    /**
     * Falls back to 47 when the server has no value, and follows the same save-time rule as
     * inAdvanceBackflowTime.
     */
    private int customBackflowTime;
    @BindView(R2.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R2.id.tv_add_good_credit)
    TextView tvAddGoodCredit;
    /**
     * Records which slot an image pick belongs to: 1 for the picture-info slot, 2 for the
     * good-credit slot. It is set before the picker opens because onActivityResult has no other
     * way to know the slot.
     */
    private int addPicType;
    /**
     * Holds the remote image URL. An empty string means the user deleted the image, and that value
     * is still sent on save.
     */
    private String mPicInfoImage;
    private String mGoodCreditImage;
    /**
     * 1 for yes and 0 for no, defaulting to 1 when the server has no value.
     */
    private int mIsSync;
    /**
     * Raw mode as loaded from the server, before any edits and without the 0 fallback. It stays
     * null if the server had none or the load never finished, and save only sends it when it is
     * non-null.
     */
    private Integer mOriginalAutoBackflow;
    /**
     * 1 or 3, matching the two order options, defaulting to 1 when the server has no value.
     */
    private int mSpdFlag;
    @BindView(R2.id.iv_select_address_right)
    ImageView ivSelectAddressRight;
    @BindView(R2.id.et_select_address)
    TextView etSelectAddress;

    /**
     * Null until loaded from the store details or chosen in the dialog; save is blocked while it
     * is null.
     */
    private Long mUserAddressId;
    /**
     * Created lazily and only once, by initStoreSenderAddressDialog.
     */
    private StoreSenderAddressDialog mStoreSenderAddressDialog;

    @OnClick({R2.id.ct_default_pass_back, R2.id.ct_promptly_pass_back, R2.id.ct_after_packaging_pass_back, R2.id.ct_stock_up_pass_back, R2.id.ct_send_up_time_pass_back, R2.id.ct_sync_data_yes, R2.id.ct_sync_data_no, R2.id.ct_order_handle, R2.id.ct_order_go_printing,
            R2.id.tv_cancel, R2.id.tv_save, R2.id.iv_send_up_time_custom_tip, R2.id.iv_send_up_time_in_advance_tip, R2.id.et_select_address,
            R2.id.iv_pic_info, R2.id.iv_good_credit, R2.id.iv_del_pic_info, R2.id.iv_del_good_credit})
    public void onViewClicked(View view) {
        // The binding takes R2 ids while the comparisons below use R ids; both name the same
        // views.
        int id = view.getId();
        if (id == R.id.ct_default_pass_back) {
            // Mode 0 is the default mode; autoBackflow hides every extra row for it.
            autoBackflow(0);
        } else if (id == R.id.iv_pic_info) {
            addPic(1);
        } else if (id == R.id.iv_del_pic_info) {
            deletePic(1);
        } else if (id == R.id.iv_good_credit) {
            addPic(2);
        } else if (id == R.id.iv_del_good_credit) {
            deletePic(2);
        } else if (id == R.id.ct_promptly_pass_back) {
            autoBackflow(1);
        } else if (id == R.id.ct_after_packaging_pass_back) {
            autoBackflow(2);
        } else if (id == R.id.ct_stock_up_pass_back) {
            autoBackflow(3);
        } else if (id == R.id.ct_send_up_time_pass_back) {
            autoBackflow(4);
        } else if (id == R.id.ct_sync_data_yes) {
            selectSyncData(1);
        } else if (id == R.id.ct_sync_data_no) {
            selectSyncData(0);
        } else if (id == R.id.ct_order_handle) {
            selectOrderGo(1);
        } else if (id == R.id.ct_order_go_printing) {
            selectOrderGo(3);
        } else if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.et_select_address) {
            showStoreSenderAddressDialog();
        } else if (id == R.id.iv_send_up_time_in_advance_tip) {
            // Both tip dialogs show only a right-hand acknowledge button and carry fixed
            // explanatory text about how the two time values are applied.
            ZTipDialog dialog = ZTipDialog.create(EmpowerStoreSettingActivity.this);
            dialog.setTitleText("说明");
            dialog.setContent("若平台订单有返回“最晚发货时间”，则优先按照“最晚发货时间-设置的时间”，进行回传");
            dialog.hideLeftButton();
            dialog.setRightText("知道了");
            dialog.show();
        } else if (id == R.id.iv_send_up_time_custom_tip) {
            ZTipDialog dialog = ZTipDialog.create(EmpowerStoreSettingActivity.this);
            dialog.setTitleText("说明");
            dialog.setContent("若平台订单没有返回“最晚发货时间”，则优先按照订单“平台付款时间+设置的时间”，回传");
            dialog.hideLeftButton();
            dialog.setRightText("知道了");
            dialog.show();
        } else if (id == R.id.tv_save) {
            // Covers the case where the "id" extra was missing, because initDataFromIntent stores
            // -1 then.
            if (storeId == -1) {
                ToastUtil.show(EmpowerStoreSettingActivity.this, "店铺id为空");
                return;
            }
            // The address comes from the store details or from the dialog callback; without one,
            // nothing is sent.
            if (mUserAddressId == null) {
                ToastUtil.show(EmpowerStoreSettingActivity.this, "请选择默认寄件地址");
                return;
            }
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("id", storeId);
            map.put("autoBackflow", mAutoBackflow);
            // Only mode 4 sends the two time values, and they are taken from the count views at
            // this point, because the count listeners never write to the fields. For example, if
            // the user raises the in-advance count from 1 to 3, 3 is stored and sent here.
            if (mAutoBackflow == 4) {
                inAdvanceBackflowTime = cvSendUpTimeInAdvance.getCount();
                customBackflowTime = cvSendUpTimeCustom.getCount();
                map.put("inAdvanceBackflowTime", inAdvanceBackflowTime);
                map.put("customBackflowTime", customBackflowTime);
            }
            // These may be null if the details never loaded, or empty strings after a delete.
            map.put("goodCreditImage", mGoodCreditImage);
            map.put("picInfoImage", mPicInfoImage);
            map.put("isSync", mIsSync);
            if (mOriginalAutoBackflow != null) {
                map.put("originalAutoBackflow", mOriginalAutoBackflow);
            }
            map.put("spdFlag", mSpdFlag);
            map.put("userAddressId", mUserAddressId);
            // On success the screen closes on the UI thread. On error nothing here reacts, so the
            // screen stays open with its edits.
            ZData.create(EmpowerStoreMiners.class)
                    .updateStoreSetting(map, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner miner) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            });

                        }

                        @Override
                        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    }).start();


        }
    }

    /**
     * Acts as a two-option radio group. A value other than 1 or 3 leaves both options unchecked
     * but is still kept and saved; for example, a loaded spdFlag of 2 shows neither option
     * checked.
     */
    private void selectOrderGo(int type) {
        mSpdFlag = type;
        ctOrderHandle.setChecked(mSpdFlag == 1);
        ctOrderGoPrinting.setChecked(mSpdFlag == 3);

    }

    /**
     * Acts as a radio group for 1 and 0. Any other loaded value leaves both options unchecked and
     * is saved unchanged.
     */
    private void selectSyncData(int isSync) {
        mIsSync = isSync;
        ctSyncDataYes.setChecked(mIsSync == 1);
        ctSyncDataNo.setChecked(mIsSync == 0);
    }

    /**
     * Checks exactly one of the five mode options and toggles the extra rows. Mode 4 shows both
     * count rows and its warning row, and mode 1 shows only its own warning row. Every call also
     * resets both counters to the fields, whose minimum is 1. For example, with 1 loaded, if the
     * user sets 5 in mode 4, switches to mode 2 and back to 4, the counter shows 1 again.
     */
    private void autoBackflow(int auto) {
        mAutoBackflow = auto;
        ctDefaultPassBack.setChecked(mAutoBackflow == 0);
        ctPromptlyPassBack.setChecked(mAutoBackflow == 1);
        ctAfterPackagingPassBack.setChecked(mAutoBackflow == 2);
        ctStockUpPassBack.setChecked(mAutoBackflow == 3);
        ctSendUpTimePassBack.setChecked(mAutoBackflow == 4);
        llSendUpTimeInAdvance.setVisibility(mAutoBackflow == 4 ? View.VISIBLE : View.GONE);
        llSendUpTimeCustom.setVisibility(mAutoBackflow == 4 ? View.VISIBLE : View.GONE);
        llPromptlyPassBackWornIcon.setVisibility(mAutoBackflow == 1 ? View.VISIBLE : View.GONE);
        llSendUpTimePassBackWornIcon.setVisibility(mAutoBackflow == 4 ? View.VISIBLE : View.GONE);
        cvSendUpTimeInAdvance.setMin(1);
        cvSendUpTimeInAdvance.setCount(inAdvanceBackflowTime);
        cvSendUpTimeCustom.setMin(1);
        cvSendUpTimeCustom.setCount(customBackflowTime);
    }

    /**
     * Nothing is stored here or in doSaveInstanceState; all screen state lives in fields and
     * views.
     */
    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // -1 is the marker for a missing id that onCreate and the save handler check for.
        storeId = intent.getLongExtra("id", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because the bound fields are looked up
        // in that layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empower_store_setting);
        ButterKnife.bind(this);
        setTitle("店铺设置");
        // Without an id only a toast appears; the views keep their layout defaults and initData
        // never runs.
        if (storeId == -1) {
            ToastUtil.show(EmpowerStoreSettingActivity.this, "店铺id为空");
        } else {
            DataMiner dataMiner = ZData.create(EmpowerStoreMiners.class)
                    .getStoreDetails(storeId, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner miner) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // If the response carries no details, no field is set and
                                    // initData is skipped.
                                    EmpowerStoreMiners.EcStoreDetailsEntity entity = (EmpowerStoreMiners.EcStoreDetailsEntity) miner.getData();
                                    EcStoreDetailsModel storeDetails = entity.getResponseData();
                                    if (storeDetails != null) {
                                        // Defaults used when a value is missing: mode 0,
                                        // in-advance 1, custom 47, sync 1, order option 1.
                                        // mOriginalAutoBackflow below keeps the raw value, so a
                                        // missing mode gives 0 here but null there.
                                        mAutoBackflow = storeDetails.getAutoBackflow() == null ? 0 : storeDetails.getAutoBackflow();
                                        inAdvanceBackflowTime = storeDetails.getInAdvanceBackflowTime() == null ? 1 : storeDetails.getInAdvanceBackflowTime();
                                        customBackflowTime = storeDetails.getCustomBackflowTime() == null ? 47 : storeDetails.getCustomBackflowTime();
                                        mGoodCreditImage = storeDetails.getGoodCreditImage();
                                        mPicInfoImage = storeDetails.getPicInfoImage();
                                        mIsSync = storeDetails.getIsSync() == null ? 1 : storeDetails.getIsSync();
                                        mOriginalAutoBackflow = storeDetails.getAutoBackflow();
                                        mSpdFlag = storeDetails.getSpdFlag() == null ? 1 : storeDetails.getSpdFlag();
                                        mUserAddressId = storeDetails.getUserAddressId();
                                        // initData runs only after a successful load with details
                                        // present.
                                        initData();
                                    }
                                }
                            });


                        }

                        @Override
                        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    });
            // Load errors produce no error display, and the observer's onDataError returns false.
            dataMiner.setShowError(false);
            dataMiner.start();
        }
        // Both listeners only write the new count back into their own view; the fields are left
        // untouched until save.
        cvSendUpTimeInAdvance.setOnCountChangedListener(new CountView.OnCountChangedListener() {
            @Override
            public void onCountChanged(int count) {
                cvSendUpTimeInAdvance.setCount(count);
            }
        });
        cvSendUpTimeCustom.setOnCountChangedListener(new CountView.OnCountChangedListener() {
            @Override
            public void onCountChanged(int count) {
                cvSendUpTimeCustom.setCount(count);
            }
        });
    }

    /**
     * Images are shown first, then the three option groups are set from the loaded fields. The
     * address dialog is built last so it receives the loaded address id.
     */
    private void initData() {
        initPic();
        initGoodCredit();
        autoBackflow(mAutoBackflow);
        selectSyncData(mIsSync);
        selectOrderGo(mSpdFlag);
        initStoreSenderAddressDialog();
    }

    /**
     * A non-empty URL shows the image and its delete button and hides the add label. Otherwise the
     * add label is shown and the image is cleared by loading an empty string.
     */
    private void initGoodCredit() {
        if (StringUtil.isNotEmpty(mGoodCreditImage)) {
            ivGoodCredit.load(mGoodCreditImage);
            tvAddGoodCredit.setVisibility(View.GONE);
            ivDelGoodCredit.setVisibility(View.VISIBLE);
        }else {
            tvAddGoodCredit.setVisibility(View.VISIBLE);
            ivDelGoodCredit.setVisibility(View.GONE);
            ivGoodCredit.load("");
        }

    }

    /**
     * Same rule as initGoodCredit, applied to the picture-info slot.
     */
    private void initPic() {
        if (StringUtil.isNotEmpty(mPicInfoImage)) {
            ivPicInfo.load(mPicInfoImage);
            tvAddPic.setVisibility(View.GONE);
            ivDelPicInfo.setVisibility(View.VISIBLE);
        } else {
            tvAddPic.setVisibility(View.VISIBLE);
            ivDelPicInfo.setVisibility(View.GONE);
            ivPicInfo.load("");

        }
    }

    /**
     * Only the local field is cleared, and the server sees the change when the user saves. Types
     * other than 1 and 2 are ignored.
     */
    private void deletePic(int type) {
        switch (type) {
            case 1:
                mPicInfoImage ="";
                initPic();
                break;
            case 2:
                mGoodCreditImage = "";
                initGoodCredit();
                break;
            default:
                break;
        }
    }


    /**
     * addPicType must be set before the permission request, because the picker result arrives
     * later in onActivityResult with no slot attached.
     */
    private void addPic(int type) {
        addPicType = type;

        String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE};

        // Only read access to storage is requested. The interceptor shows an explanation dialog
        // before the system prompt.
        XXPermissions.with(this)
                .permission(permissions)
                .interceptor(new PermissionInterceptor(this, "权限使用说明：\n相册权限:用于选择图片等场景"))
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant aborts with a toast and does not open the picker.
                        if (!all) {
                            ToastUtil.show(EmpowerStoreSettingActivity.this, "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        FileTools.initDirectories("ZhaoJiaFang");
                        PhoenixOption phoenixOption = Phoenix.with();
                        phoenixOption.theme(PhoenixOption.THEME_DEFAULT);
                        phoenixOption.fileType(PhoenixOption.FILE_TYPE_IMAGE);
                        // With a minimum of 0 and a maximum of 1, the user picks at most one
                        // image, taken from the gallery or from the camera.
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
                        // Request code 1000 is the one onActivityResult matches.
                        phoenixOption.start(EmpowerStoreSettingActivity.this, PhoenixOption.TYPE_PICK_MEDIA, 1000);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true, the user is pointed to the system settings, since
                        // the prompt will not appear again.
                        if (never) {
                            ToastUtil.show(EmpowerStoreSettingActivity.this, "请在设置中开启应用权限");
                        } else {
                            ToastUtil.show(EmpowerStoreSettingActivity.this, "获取权限失败");
                        }
                    }
                });
    }

    /**
     * Only request code 1000 with RESULT_OK is handled. A cancelled pick or an empty result list
     * uploads nothing, and only the first picked entity is used.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String localPath;
                            List<MediaEntity> entityList = Phoenix.result(data);
                            if (entityList != null && entityList.size() > 0) {
                                localPath = entityList.get(0).getLocalPath();
                                upload(localPath, addPicType);
                            }

                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends the local file as image/jpeg under the "/refund" path through uploadNodeImage, showing
     * a loading dialog while it runs. On success the returned images string goes into the slot
     * named by the addPicType parameter, and that slot is redrawn. On failure or a null response,
     * both slots are left unchanged.
     */
    private void upload(String localPath, final int addPicType) {

        UploadMiners.UploadImageParserForRefundOrAvatar uploadImageParserForRefundOrAvatar = new UploadMiners.UploadImageParserForRefundOrAvatar();
        UploadFile uploadFile = new UploadFile("image/jpeg", new File(localPath));
        final DataMiner dataMiner = ZData.create(UploadMiners.class)
                .uploadNodeImage(uploadFile, "/refund", new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UploadMiners.UploadImageNodeEntity entity = (UploadMiners.UploadImageNodeEntity) miner.getData();
                                if (entity != null) {
                                    UploadImage entityResponseData = entity.getResponseData();
                                    if (entityResponseData != null) {
                                        switch (addPicType) {
                                            case 1:
                                                mPicInfoImage = entityResponseData.getImages();
                                                initPic();
                                                break;
                                            case 2:
                                                mGoodCreditImage = entityResponseData.getImages();
                                                initGoodCredit();
                                                break;
                                            default:
                                                break;
                                        }

                                    }

                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
        // The parser must be set before start so the response is turned into the
        // UploadImageNodeEntity that the success callback casts to.
        dataMiner.setParser(uploadImageParserForRefundOrAvatar);
        dataMiner.showLoading(EmpowerStoreSettingActivity.this, "正在上传图片请稍后...");
        dataMiner.start();
    }

    /**
     * Builds the dialog once with the address id current at that moment and asks it to load
     * addresses. Its callback updates both the id used on save and the address text. If the user
     * opens it before the details load, it is built with a null id, and initData reuses that
     * instance.
     */
    private void initStoreSenderAddressDialog() {
        if (mStoreSenderAddressDialog == null) {
            mStoreSenderAddressDialog = StoreSenderAddressDialog.BuildDialog(this, mUserAddressId, new StoreSenderAddressDialog.ICallBack() {
                @Override
                public void onCallBack(StoreSenderAddressModel address) {
                    mUserAddressId = address.getId();
                    etSelectAddress.setText(address.getAddress());
                }
            });
            mStoreSenderAddressDialog.getAddress();
        }
    }

    /**
     * initStoreSenderAddressDialog is called first so the dialog exists even when the details
     * never loaded.
     */
    private void showStoreSenderAddressDialog() {
        initStoreSenderAddressDialog();
        mStoreSenderAddressDialog.show();
    }

    /**
     * Puts the store id under the "id" key that initDataFromIntent reads back.
     */
    public static Intent getIntent(Context activity, long storeId) {
        Intent intent = new Intent(activity, EmpowerStoreSettingActivity.class);
        intent.putExtra("id", storeId);

        return intent;
    }
}
