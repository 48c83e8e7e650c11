/*
 * Collects one custom goods entry (store, name, quantity, price and a picture) and publishes it to
 * other screens as a ReqGoodsBean inside a DaiFaAddGoodsEvent on EventBus. The store comes from
 * SearchBrandDialog when changing it is allowed. The picture comes from the gallery after a
 * permission check, is cropped with UCrop, and is shown in sivAdd. Pressing add or confirm runs
 * addGoods, which checks a total-quantity cap and the form. A local picture is uploaded in the
 * background before the event is posted; otherwise the event is posted at once. curGoodsNum
 * carries the running quantity total across entries, and addZeroGoods posts a fixed zero-price
 * item built from a fetched store.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yalantis.ucrop.UCrop;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.DaiFaAddGoodsEvent;
import com.dorrodor.textile.shoppingmall.model.daifa.DaiFaStoreModel;
import com.dorrodor.textile.shoppingmall.model.daifa.GoodsBranBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ReqGoodsBean;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.dorrodor.textile.shoppingmall.view.daifa.SearchBrandDialog;
import com.dorrodor.textile.shoppingmall.view.daifa.TextAndEdit;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;
import com.jalrator.textile.common.model.UploadImage;
import com.jalrator.textile.common.service.UploadMiners;
import com.jalrator.textile.common.takephoto.manager.GalleryManager;
import com.jalrator.textile.common.takephoto.manager.UCropManager;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Launch it through getIntent so the three extras read in initDataFromIntent are present; missing
 * extras fall back to the defaults there.
 */
public class DaiFaGoodsEditActivity extends MoreMenuTitleBarActivity {

    @BindView(R.id.tv_goods_name_size)
    TextView tv_goods_name_size;

    @BindView(R.id.pinpai_edit)
    TextAndEdit pinpaiEdit;

    @BindView(R.id.goods_name_edit)
    TextAndEdit goodsNameEdit;

    @BindView(R.id.color_edit)
    TextAndEdit colorEdit;

    @BindView(R.id.spec_edit)
    TextAndEdit specEdit;

    @BindView(R.id.num_edit)
    TextAndEdit numEdit;

    @BindView(R.id.price_edit)
    TextAndEdit priceEdit;

    @BindView(R.id.siv_add)
    ZImageView sivAdd;

    @BindView(R.id.iv_del_pic)
    ImageView ivDelPic;

    @BindView(R.id.sure_tv)
    TextView sureTv;

    @BindView(R.id.add_tv)
    TextView addTv;

    /**
     * Set only by the brand dialog callback and cleared by cleanInput(true); isReady refuses to
     * add while it is empty.
     */
    private String store_id;

    private String storename;

    /**
     * Controls whether the brand dialog opens at all, greys the store text when false, and is
     * passed to cleanInput by the clean button so the store is reset only when it may be chosen
     * again.
     */
    private boolean canChangeStore;

    /**
     * Upper bound used by addGoods; the intent extra replaces it, with the same 11 as the
     * fallback.
     */
    private int goodsMaxNum = 11;

    private static final String key_UPDATE_INDEX = "INDEX";
    private static final String key = "DATA";
    private static final String key_GOODS_MAX_NUM = "goodsMaxNum";
    private static final String key_CUR_GOODS_NUM = "curGoodsNum";
    private static final String key_CAN_CHANGE_STORE = "canChangeStore";
    /**
     * Running total of quantities already added. It starts from the extra and sendResultData adds
     * each posted quantity, so the cap check in addGoods sees earlier entries from this screen.
     */
    private int curGoodsNum;
    SearchBrandDialog dialog;
    /**
     * Passed to GalleryManager.openGallery and matched in onActivityResult to tell the gallery
     * result from the crop result.
     */
    public static final int REQUEST_SELECT_PICTURE = 0x01;

    /**
     * Packs the store-change flag, the quantity cap and the current total under the same keys
     * initDataFromIntent reads back.
     */
    public static Intent getIntent(Context context,boolean canChange,int maxNum,int curNum){
        Intent intent = new Intent(context,DaiFaGoodsEditActivity.class);
        intent.putExtra(key_CAN_CHANGE_STORE,canChange);
        intent.putExtra(key_GOODS_MAX_NUM,maxNum);
        intent.putExtra(key_CUR_GOODS_NUM,curNum);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        canChangeStore = intent.getBooleanExtra(key_CAN_CHANGE_STORE,false);
        goodsMaxNum = intent.getIntExtra(key_GOODS_MAX_NUM,11);
        curGoodsNum = intent.getIntExtra(key_CUR_GOODS_NUM,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK, such as a cancelled pick or crop, is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PICTURE) {
                Uri selectedUri = intent.getData();
                if (selectedUri != null) {
                    // Uris whose text contains "file" go straight to cropping. Any other uri, such
                    // as a content uri, is looked up through the MediaStore DATA column and turned
                    // into a file uri. If that column is missing or empty, the original uri is
                    // kept.
                    if(!selectedUri.toString().contains("file")) {
                        String[] filePathColumn = { MediaStore.Images.Media.DATA };
                        Cursor cursor = getContentResolver()
                                .query(selectedUri, filePathColumn, null, null, null);
                        if (cursor == null) {
                            // Without a cursor nothing is cropped and the pick is dropped
                            // silently.
                            return;
                        }
                        String columnValue = null;
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            columnValue = cursor.getString(columnIndex);
                        }
                        if(columnValue != null) {
                            File file = new File(columnValue);
                            selectedUri = Uri.fromFile(file);
                        }
                        cursor.close();
                    }
                    // The cropper returns here with UCrop.REQUEST_CROP, which the branch below
                    // handles.
                    UCropManager.startCrop(this,selectedUri);
                }
            } else if(requestCode == UCrop.REQUEST_CROP){
                Uri resultUri = UCrop.getOutput(intent);
                if (resultUri != null) {
                    // This local path becomes sivAdd's image uri; addGoods later sees it does not
                    // start with "http" and uploads it before posting.
                    String path = resultUri.getPath();

                    if(StringUtil.isNotEmpty(path)) {
                        ivDelPic.setVisibility(View.VISIBLE);
                        sivAdd.load(path);
                    }

                } else {
                    ToastUtil.show(this, R.string.toast_cannot_retrieve_cropped_image);
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daifa_goods_edit);
        ButterKnife.bind(this);

        // Quantity accepts digits only, and price accepts digits with a decimal point. The store
        // field uses TYPE_NULL so no keyboard opens, because its value is set only by the dialog
        // callback.
        numEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        pinpaiEdit.setInputType(InputType.TYPE_NULL);

        // Created once and reused by both the focus and click listeners below.
        dialog = new SearchBrandDialog(this);
        dialog.setCallBack(new SearchBrandDialog.CallBack() {
            @Override
            public void callBack(GoodsBranBean bean) {
                // id and name are assigned after the is_buy check. When is_buy is 1, a warning is
                // shown and neither the store nor the field text is updated.
                if (bean.getIs_buy() == 1){
                    ToastUtil.show(DaiFaGoodsEditActivity.this,"该商户暂不支持下单，请重新选择");
                    return;
                }
                storename = bean.store_name;
                store_id = bean.store_id;
                pinpaiEdit.setText(bean.store_name);

            }
        });
        // The focus listener reacts to the tap that first moves focus into the store field. The
        // click listener below reacts to later taps while it already has focus. Both open the
        // dialog only when canChangeStore is true.
        pinpaiEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    if (canChangeStore){
                        dialog.show();
                    }

                }
            }
        });
        pinpaiEdit.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canChangeStore){
                    dialog.show();
                }
            }
        });

        setTitle("添加商品");

        goodsNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Trims the text and caps it at 15 characters. For example, typing a 16th
                // character cuts the text back to 15 and writes it back. That write runs this
                // watcher again with 15 characters, which passes through, and the counter shows
                // "15/15".
                String text = StringUtil.trim(s.toString());
                String str = text;
                if (text.length() > 15){
                    str = text.substring(0, 15);
                    goodsNameEdit.setValue(str);
                    goodsNameEdit.getEditText().setSelection(str.length());
                }
                tv_goods_name_size.setText(str.length() + "/15");
            }
        });

        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that does not parse counts as 1. Anything above 999999 is replaced with
                // "999999", with the cursor at its end at position 6.
                long num = (long) NumberUtil.toIntOrDefault(StringUtil.trim(s.toString()), 1);
                if (num > 999999){
                    numEdit.setText(999999 + "");
                    numEdit.getEditText().setSelection((999999 + "").length());
                    return;
                }

            }
        });
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps at most two digits after the point. For "12.345", length 6 minus 1 minus
                // index 2 gives 3, which is more than 2, so the text is cut to "12.34". Each
                // setText here runs the watcher again on the new text.
                if(s.toString().contains(".")) {
                    if(s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        priceEdit.setText(s);
                        priceEdit.getEditText().setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after it at position 2.
                if(s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    priceEdit.setText(s);
                    priceEdit.getEditText().setSelection(2);
                }

                // A leading zero may only be followed by a point. "05" is cut back to "0", while
                // "0.5" is kept because its second character is ".".
                if(s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if(!s.toString().substring(1, 2).equals(".")) {
                        priceEdit.setText(s.subSequence(0, 1));
                        priceEdit.getEditText().setSelection(1);
                        return;
                    }
                }

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Unparseable text counts as 0.01, so it is never reset. Only a parsed negative
                // value is replaced with "0.01".
                float price = NumberUtil.toFloatOrDefault(StringUtil.trim(s.toString()), 0.01F);
                if (price < 0) {
                    priceEdit.setText(0.01F + "");
                    priceEdit.getEditText().setSelection((0.01F + "").length());
                }
            }
        });

        if (!StringUtil.isEmpty(store_id) && !StringUtil.isEmpty(storename)) {
            pinpaiEdit.setText(storename);
        }
        // A grey store name marks a store that cannot be changed on this screen.
        if (!canChangeStore){
            pinpaiEdit.getEditText().setTextColor(Color.parseColor("#CCCCCC"));
        }
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Tapping the picture previews it when one is loaded, or starts the permission check and
     * gallery pick when it is empty. add_tv keeps the screen open for another entry and sure_tv
     * closes it after adding.
     */
    @OnClick({R.id.add_tv, R.id.iv_del_pic, R.id.siv_add, R.id.sure_tv,R.id.clean_tv,R.id.add_zero_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.siv_add:
                String uri = sivAdd.getImageUri();
                if (StringUtil.isNotBlank(uri)){
                    ArrayList<String> list = new ArrayList<>();
                    list.add(uri);
                    startActivity(PreviewImageActivity.newIntent(this, list, 0));
                }else {
                    checkPermissions();
                }

                break;
            case R.id.iv_del_pic:
                ivDelPic.setVisibility(View.GONE);
                // Loading an empty path clears the picture, so the next tap on it opens the picker
                // instead of the preview.
                sivAdd.load("");
                break;
            case R.id.add_tv: //继续添加
                addGoods(1);
                break;
            case R.id.sure_tv://确定添加
                addGoods(2);
                break;
            case R.id.clean_tv:
                cleanInput(canChangeStore);
                break;
            case R.id.add_zero_goods:
                addZeroGoods();
                break;
        }
    }

    /**
     * Fetches a store list with fixed arguments, takes its first store and posts a fixed item with
     * quantity 1 and price 0.01, then closes the screen. This path skips isReady and the quantity
     * cap and does not change curGoodsNum. If the response, the list or its first element is null
     * or empty, nothing is posted and the screen stays open.
     */
    private void addZeroGoods(){
        DataMiner m = ZData.getService(DaiFaMiners.class).getDfStoreList("找家纺客服","1", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread because finish and the posted event follow from
                        // it.
                        DaiFaStoreModel storeModel = ((DaiFaMiners.GetDfStoreListEntity) dataMiner.getData()).getResponseData();
                        if (storeModel != null) {
                            List<DaiFaStoreModel.DataBean> list = storeModel.getData();
                            if (ListUtil.isNotEmpty(list)) {
                                DaiFaStoreModel.DataBean data = list.get(0);
                                if (data != null) {

                                    ReqGoodsBean bean = new ReqGoodsBean();
                                    bean.storename = data.getStore_name();
                                    bean.store_id = data.getDf_store_id() + "";
                                    bean.productname = "0元商品";
                                    bean.goods_images = "https://cdn.shop.example/data/upload/shop/common/0_price_goods.png";
                                    bean.productnum = 1;
                                    bean.productprice = 0.01f;
                                    bean.goods_id = 0;
                                    bean.is_custom = 1;
                                    EventBus.getDefault().post(new DaiFaAddGoodsEvent(bean));
                                    finish();
                                }
                            }
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        // No loading dialog is shown for this request.
        m.setShowLoading(false);
        m.start();
    }

    /**
     * Both permissions are asked for together. The picker opens only once neither is missing.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 100;

    /**
     * On API 23 and above, this collects the permissions not yet granted. If any are missing, it
     * requests the whole array, not only the missing ones, under mRequestCode, and
     * onRequestPermissionsResult continues from there. Otherwise, and on older versions, it opens
     * the gallery at once.
     */
    private void checkPermissions() {
        //版本判断。当手机系统大于等于 23 时，才有必要去判断权限是否获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //清空没有通过的权限
            mPermissionList.clear();
            //逐个判断你要的权限是否已经通过
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);//添加还未授予的权限
                }
            }
            //申请权限
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                ActivityCompat.requestPermissions(this, permissions, mRequestCode);
            } else {
                //说明权限都已经通过，可以做你想做的事情去
                GalleryManager.openGallery( this,getString(R.string.label_select_picture),REQUEST_SELECT_PICTURE);
            }
        }else {
            //如果是6.0以下的，那么就直接打开图库
            GalleryManager.openGallery( this,getString(R.string.label_select_picture),REQUEST_SELECT_PICTURE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denial is enough to show the warning dialog instead of the gallery. An empty
        // grantResults array contains no denial, so it opens the gallery.
        if (mRequestCode == requestCode) {
            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss) {//如果有没有被允许的权限
                showWaringDialog();
            } else {
                //全部权限通过，可以进行下一步操作。。。
                GalleryManager.openGallery( this,getString(R.string.label_select_picture),REQUEST_SELECT_PICTURE);
            }
        }
    }
    /**
     * 不再提示权限时的展示对话框
     */
    private void showWaringDialog() {
        // Single-button notice telling the user to enable camera and storage in system settings;
        // nothing else happens when it closes.
        ZAlertDialog dialog = ZAlertDialog.create(this);
        dialog.title("提示！");
        dialog.message("请退出应用并前往设置->应用->权限管理->打开相机与存储权限，否则功能无法正常运行！");
        dialog.singleButton();
        dialog.show();
    }

    /**
     * type 1 adds and clears the form for the next entry, and type 2 adds and closes. The cap
     * check runs before isReady, and an unparseable quantity counts as 0 there. For example, with
     * a cap of 11, a total of 8 and a quantity of 3, 8 + 3 = 11 >= 11, so the entry is refused
     * with a toast.
     */
    private void addGoods(int type){

        String numStr = numEdit.getValue();
        int num = 0;
        try{
            num = Integer.parseInt(numStr);
        }catch (Exception e){

        }

        if (curGoodsNum + num >= goodsMaxNum ){
            ToastUtil.show(this, "最多添加" + goodsMaxNum + "件商品");
            return;
        }

        if (!isReady()){
            return;
        }
        String goodsImg = sivAdd.getImageUri();
        // A non-empty image that does not start with "http" is the local crop output. It is
        // uploaded first, and the event, clearing and finish run only after a successful upload.
        // Any other value is posted as it stands.
        if (StringUtil.isNotEmpty(goodsImg) && !goodsImg.startsWith("http")){
            upload(goodsImg, new Runnable() {
                @Override
                public void run() {
                    if (type == 1){ //继续添加
                        cleanInput(false);
                    }else if(type == 2){
                        finish();
                    }
                }
            });
        }else {
            sendResultData(goodsImg);
            if (type == 1){ //继续添加
                cleanInput(false);
            }else if(type == 2){ //确定添加
                finish();
            }
        }

    }

    /**
     * addGoods passes false, so the chosen store stays for the next entry. The clean button passes
     * canChangeStore, so the store is reset only when it can be picked again.
     */
    private void cleanInput(boolean canChange){
        if (canChange){
            pinpaiEdit.setText("");
            store_id = "";
            storename = "";
        }

        goodsNameEdit.setText("");
        colorEdit.setText("");
        specEdit.setText("");
        numEdit.setText("");
        priceEdit.setText("");
        ivDelPic.setVisibility(View.GONE);
        sivAdd.load("");
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false. The order is
     * store, name, quantity present, quantity above 0, price present, price above 0, then image
     * present.
     */
    private boolean isReady(){
        if (StringUtil.isEmpty(store_id)){
            ToastUtil.show(this,R.string.tip_input_pinpai);
            return false;
        }
        if (StringUtil.isEmpty(goodsNameEdit.getValue())){
            ToastUtil.show(this,R.string.tip_input_goods_name);
            return false;
        }
        if (StringUtil.isEmpty(numEdit.getValue())){
            ToastUtil.show(this,R.string.tip_input_goods_num);
            return false;
        }
        if (NumberUtil.toInt(numEdit.getValue()) <= 0){
            ToastUtil.show(this,R.string.tip_input_goods_num2);
            return false;
        }
        if (StringUtil.isEmpty(priceEdit.getValue())){
            ToastUtil.show(this,R.string.tip_input_goods_price);
            return false;
        }
        if (NumberUtil.toFloat(priceEdit.getValue()) <= 0){
            ToastUtil.show(this,R.string.tip_input_goods_price2);
            return false;
        }
        if (StringUtil.isEmpty(sivAdd.getImageUri())){
            ToastUtil.show(this,R.string.tip_input_goods_image);
            return false;
        }
        return true;
    }

    /**
     * Reads the form at call time. On the upload path that is after the upload returns, so the
     * values present then are the ones posted. Adds the quantity to curGoodsNum before posting, so
     * the next cap check counts this entry.
     */
    private void sendResultData(String goods_images){
        ReqGoodsBean bean = new ReqGoodsBean();
        bean.storename = storename;
        bean.store_id = store_id;
        bean.productname = goodsNameEdit.getValue();
        bean.goods_images = goods_images;
        bean.productnum = NumberUtil.toInt(numEdit.getValue());
        bean.productprice = NumberUtil.toFloat(priceEdit.getValue());
        bean.goods_id = 0;
        bean.is_custom = 1;
        curGoodsNum += bean.productnum;
        EventBus.getDefault().post(new DaiFaAddGoodsEvent(bean));
    }

    /**
     * Parses the stored image string as a uri and uses only its path, then compresses and uploads
     * on a background thread. On success, the returned image address is posted through
     * sendResultData on the UI thread and then runnable runs. If the entity or its response data
     * is null, nothing is posted and runnable does not run, so the form keeps its values.
     */
    public void upload(String imagePath, final Runnable runnable){
        if (StringUtil.isEmpty(imagePath)){
            ToastUtil.show(this,"图片丢失");
            return;
        }

        Uri uri = Uri.parse(imagePath);

        final String path = uri.getPath();
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                File imageFile;
                // A null result means compression failed. The loading dialog is dismissed on the
                // UI thread and the upload is abandoned.
                String compressPath = ImageUtil.compress(path);
                if( compressPath == null ) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                        }
                    });
                    ToastUtil.show(getApplicationContext(), "压缩图片失败，请清理内存后重试。");
                    return;
                }
                imageFile = new File(compressPath);
                UploadMiners uploadMiners = ZData.getService(UploadMiners.class);
                DataMiner m =
                        uploadMiners.uploadNodeImage(new UploadFile("image/jpeg",
                                imageFile),"/daifa", new DataMiner.DataMinerObserver() {

                            @Override
                            public boolean onDataError(DataMiner dataMiner,
                                                       DataMiner.DataMinerError error) {
                                // An upload error only dismisses the loading dialog. No event is
                                // posted, and the form is neither cleared nor closed.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.dismiss();
                                    }
                                });
                                return false;
                            }

                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {

                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        UploadMiners.UploadImageNodeEntity entity =
                                                (UploadMiners.UploadImageNodeEntity) dataMiner.getData();
                                        if( entity != null ) {
                                            UploadImage nodeEntity = entity.getResponseData();
                                            if( nodeEntity != null ) {

                                                sendResultData(nodeEntity.getImages());
                                                runnable.run();
                                            }
                                        }
                                    }
                                });
                            }
                        });

                // The parser and the loading dialog are set up before start so both apply to this
                // request.
                m.setParser(new UploadMiners.UploadImageParserForRefundOrAvatar());
                m.showLoading(DaiFaGoodsEditActivity.this, "正在上传图片...");
                m.start();
            }
        });
    }
}
