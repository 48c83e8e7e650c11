/*
 * Builds the input part of a refund request: a remark field, a return tracking number field, a
 * courier picker and a grid of up to three photos. Photos are chosen in the Phoenix picker after a
 * storage permission request. Each picked file is uploaded on its own, and the returned image
 * paths collect in url, which feeds both the grid adapter and the final request. The host must
 * call setData before commitApply, and must pass its activity result to onActivityResult so that
 * picked photos get uploaded. commitApply validates the fields, builds a map of order, courier,
 * tracking number, photos, checked goods and message, posts it, and opens the "Home" route on
 * success.
 */
package com.dorrodor.textile.user.view.refund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.refund.RefundExpress;
import com.dorrodor.textile.user.model.refund.RefundableModelNew;
import com.dorrodor.textile.user.model.refund.ReqRefund;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.PictureSelector.GridImageAdapter;
import com.jalrator.textile.common.PictureSelector.GridSpacingItemDecoration;
import com.jalrator.textile.common.PictureSelector.OnItemLongClickListener;
import com.jalrator.textile.common.model.UploadImage;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.service.UploadMiners;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.PermissionInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RefundApplyInputInfoView extends RelativeLayout {

    /**
     * Request code handed to the picker in showPic and matched in onActivityResult; only a result
     * that carries it together with RESULT_OK is uploaded.
     */
    public static final int REFUND_REQUEST_CODE = 1000;
    /**
     * Lets the Phoenix picker load its thumbnails through Glide; initView registers it with
     * Phoenix.config().
     */
    private static final ImageLoader GLIDE_IMAGE_LOADER = new ImageLoader() {
        @Override
        public void loadImage(Context context, ImageView imageView, String url, int loaderType) {
            Glide.with(context).load(url).into(imageView);
        }
    };
    @BindView(R2.id.et_remark)
    EditText etRemark;
    @BindView(R2.id.et_invoice_no)
    EditText etInvoiceNo;
    @BindView(R2.id.tv_invoice_name)
    TextView tvInvoiceName;
    @BindView(R2.id.ll_invoice)
    LinearLayout llInvoice;
    /**
     * Refund candidate set by setData; commit calls data.getGoods_list(), so setData must run
     * before commitApply.
     */
    private RefundableModelNew data;
    private String orderSn;
    /**
     * Apply count from setApplyNum; check rejects only the empty string, so a value that was never
     * set passes.
     */
    private String applyNum;
    /**
     * Courier chosen in the express dialog; while it is null, commit leaves the express id and
     * company unset.
     */
    private RefundExpress express;

    /**
     * Built on the first click of the courier row and then reused, so the courier list is loaded
     * once per view.
     */
    RefundExpressDialog expressDialog;

    // 最大上传图片数量
    private int maxSelectNum = 3;

    private GridImageAdapter mAdapter;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 最多3张，减去已上传的数量，得到还可以选择几张图片
            Log.d("Tomorrow","点击了啊-----------onAddPicClick");

            // Remaining slots are 3 minus the uploaded paths, so with one image uploaded the
            // picker opens with a limit of 2.
            int selectSize = 3 - url.size(); // 还可以选择的图片数量
            showPic(selectSize);
        }
    };

    /**
     * The long-click listener is attached before this is assigned, but it reads this field only
     * when a long click happens, and by then initView has built it.
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Mirrors a grid drag in url so that the order sent as picInfo follows the on-screen order;
     * for example, moving from 0 to 2 on [a,b,c] removes a, leaving [b,c], and then inserts it at
     * 2 to give [b,c,a].
     */
    private void changeUrlPosition(int from, int to) {
        url.add(to, url.remove(from));
    }

    public RefundApplyInputInfoView(Context context) {
        super(context);
        initView(context, null);
    }

    public RefundApplyInputInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Inflates the layout into this view and binds its fields, then wires the 4-column photo grid
     * with an adapter capped at maxSelectNum, delete handling, long-press drag and spacing, and
     * finally adds the tracking number filter.
     */
    private void initView(Context context, AttributeSet attrs) {
        RelativeLayout.inflate(context, R.layout.view_refund_apply_input, this);
        ButterKnife.bind(this);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.image_recycler);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        mAdapter.setMaxCount(maxSelectNum);
        mAdapter.setOnDeleteListener(new GridImageAdapter.OnDeleteListener() {

            @Override
            public void onDelete(int pos) {
                // A delete position outside url's range leaves url unchanged.
                if (pos < url.size() && pos >= 0) {
                    url.remove(pos);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                //如果item不是最后一个，则执行拖拽
                int size = mAdapter.getPictures().size();
                // While the grid holds fewer than maxSelectNum pictures, any tile can start a
                // drag; once it is full, every tile except the last one can.
                if (size != maxSelectNum) {
                    mItemTouchHelper.startDrag(holder);
                } else if (holder.getLayoutPosition() != size-1) {
                    mItemTouchHelper.startDrag(holder);
                }

            }

        });

        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            //首先回调的方法 返回int表示是否监听该方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Allows dragging in all four directions and turns swiping off; holders whose view
                // type is not 1 are dimmed to 0.7 alpha here, and clearView restores them.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;//拖拽
                int swipeFlags = 0;
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f);
                }

                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            //拖拽移动时回调的方法
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                try {
                    int fromPosition = source.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();

                    // A drop onto a view-type-1 holder is ignored. Otherwise the picture moves by
                    // adjacent swaps: from 0 to 2, the loop swaps 0 with 1 and then 1 with 2, so
                    // the first item ends up last and the others shift down by one.
                    if (target.getItemViewType() != 1) {

                        /**
                         * <p>Collections.swap(list,a,b)只交换list中第a个元素和第b个元素的值。</p>
                         * <p>这里逐个交换相邻元素，把元素从fromPosition移到toPosition。</p>
                         */
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mAdapter.getPictures(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mAdapter.getPictures(), i, i - 1);
                            }

                        }
                        // The adapter list and url are moved over the same positions, so the two
                        // stay in the same order.
                        mAdapter.notifyItemMoved(fromPosition, toPosition);
                        changeUrlPosition(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    // Any exception during the move is printed and swallowed, and onMove still
                    // returns true.
                    e.printStackTrace();
                }

                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // ItemTouchHelper starts a drag on its own long press, in addition to the
                // startDrag call in the long-click listener.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only holders not of view type 1 get their alpha reset, and for them the whole
                // grid is rebound once the drag ends.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1);
                    super.clearView(recyclerView, viewHolder);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // For view-type-1 holders the super call is skipped, so no drag offset is drawn
                // for them.
                if (viewHolder.getItemViewType() != 1) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder counts as type 1, so the super call is skipped when the selection
                // is cleared.
                if ((viewHolder != null ? viewHolder.getItemViewType() : 1) != 1) {
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtil.dpToPx(getContext(), 8), false));
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        // Registers the Glide loader through Phoenix's static config before any picker is opened.
        Phoenix.config()
                .imageLoader(GLIDE_IMAGE_LOADER);//重写图片加载库并注册
        //控制快递单号不能输入中文
        etInvoiceNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deletes each typed or pasted character in the range 0x4E00–0x9FFF (CJK Unified
                // Ideographs) from the tracking number in place.
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char charAt = s.charAt(i);
                        if (charAt >= 0x4e00 && charAt <= 0x9fff) {
                            s.delete(i, i + 1);
                        }
                    }
                }
            }
        });
    }

    //提交申请
    public void commitApply() {

        // The request is built and sent only when check passes; commit itself can still stop if no
        // goods are checked.
        if (check()) {
            commit();
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: an apply count equal to
     * the empty string, no courier name shown, and an empty tracking number.
     */
    private boolean check() {

        if (applyNum != null && applyNum.equals(""))
        {
            ToastUtil.show(getContext(),"申请数量不能为空");
            return false;
        }
        if (StringUtil.isEmpty(tvInvoiceName.getText().toString())) {
            ToastUtil.show(getContext(), "请选择退回快递");
            return false;
        }
        if (StringUtil.isEmpty(etInvoiceNo.getText().toString())) {
            ToastUtil.show(getContext(), "请填写寄回的物流单号");
            return false;
        }
        return true;
    }


    private void commit() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        ReqRefund refund = new ReqRefund();
        // Courier fields are filled only after a selection; check itself tests only the shown
        // courier name text.
        if (express != null) refund.setExpress_id(express.getExpress_id());
        if (express != null) refund.setLogistics_company(express.getExpress_name());
        if (orderSn != null) refund.setOrder_sn(orderSn);

        refund.setInvoice_no(etInvoiceNo.getText().toString());
        refund.setBuyer_message(etRemark.getText().toString());
        ArrayList<ReqRefund.RefundGoods> goods_list = new ArrayList<>();
        ReqRefund.RefundGoods refundGoods;
        // Only goods flagged as checked are sent, each using its getCanApplyNum value as the apply
        // count.
        for (int i = 0; i < ListUtil.size(data.getGoods_list()); i++) {
            RefundableModelNew.RefundGoodsNew goods = data.getGoods_list().get(i);
            if (goods.isCheck()) {
                refundGoods = new ReqRefund.RefundGoods();
                refundGoods.setApply_num(goods.getCanApplyNum());
                refundGoods.setGoods_id(goods.getGoodsId());
                goods_list.add(refundGoods);
            }
        }
        // When no goods are checked, nothing is posted and a toast asks the user to pick goods
        // first.
        if (ListUtil.isEmpty(goods_list)) {
            ToastUtil.show(getContext(), "请先选择需要退款商品");
            return;
        }
        refund.setGoods_list(goods_list);
        map.put("orderSn", refund.getOrder_sn());
        map.put("expressId", refund.getExpress_id());
        map.put("invoiceNo", refund.getInvoice_no());
        map.put("logisticsCompany", refund.getLogistics_company());
        // Photos are sent as one comma-joined string, and the key is left out entirely when
        // nothing has been uploaded.
        String picInfoStr = getPicInfoStr(url);
        if (StringUtil.isNotEmpty(picInfoStr))
            map.put("picInfo", picInfoStr);
        map.put("goodsList", refund.getGoods_list());

        map.put("buyerMessage", refund.getBuyer_message());


        Logger.log("RefundApplyInputInfoView", ZJson.toJson(map));
        saveOrderRefund(map);
    }

    /**
     * Joins the paths with commas, so [a, b] gives "a,b" and an empty list gives an empty string;
     * a comma is added only once the builder already holds text.
     */
    private String getPicInfoStr(List<String> url) {
        StringBuilder imgStr = new StringBuilder();
        if (ListUtil.isNotEmpty(url)) {
            for (String s : url) {
                if (StringUtil.isNotEmpty(imgStr.toString())) {
                    imgStr.append(",");
                    imgStr.append(s);
                } else imgStr.append(s);
            }
        }

        return imgStr.toString();
    }

    /**
     * Posts the refund map behind a loading indicator; the error callback only returns false, and
     * success opens the "Home" route.
     */
    private void saveOrderRefund(ArrayMap<String, Object> map) {
        DataMiner dataMiner = ZData.create(RefundMiners.class).saveOrderRefund(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Navigation is posted to the UI thread rather than run directly inside the data
                // callback.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Router.open(getContext(), "Home");
                    }
                });
            }
        });
        // The loading indicator is attached to this view's context before the request starts.
        dataMiner.showLoading(getContext(), "正在提交请稍后...");
        dataMiner.start();
    }

    @OnClick({R2.id.rl_invoice_name})
    public void onViewClicked(View view) {
        // The binding class routes only the courier row to this handler.
        if (view.getId() == R.id.rl_invoice_name) {
            showExpress();
        }

    }

    private void showExpress() {
        // The first click builds the dialog, sets its callback and starts loading the courier
        // list; later clicks only show it again.
        if (expressDialog == null) {
            expressDialog = RefundExpressDialog.BuildeDialog(getContext());
            expressDialog.setOnCallBack(new RefundExpressDialog.OnCallBack() {
                @Override
                public void onSure(RefundExpress express) {
                    // Stores the selection; the shown name, which check reads, changes only when
                    // the selection is non-null.
                    RefundApplyInputInfoView.this.express = express;
                    if (express != null)
                        tvInvoiceName.setText(express.getExpress_name());
                }
            });
            expressDialog.startLoad();
        }
        expressDialog.show();
    }


    public void setData(RefundableModelNew refundableModel, String orderSn) {
        this.data = refundableModel;
        this.orderSn = orderSn;
    }

    public void setApplyNum(String num) {
        this.applyNum = num;
    }

    /**
     * The host must pass its activity result here. Only this request code with RESULT_OK is
     * handled, and the picked media are read and uploaded on the UI thread.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REFUND_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<MediaEntity> resultList = Phoenix.result(data);

                    Log.e("=====result==", String.valueOf(resultList));
                    if (resultList != null && resultList.size() > 0) {
                        upload(resultList);
                    }
                }
            });

        }
    }

    /**
     * Uploaded image paths in grid order, at most 3. They drive the adapter list, the remaining
     * pick count and the picInfo field.
     */
    private List<String> url = new ArrayList<>();

    /**
     * Starts one upload for each non-null picked item, each with its own loading indicator.
     * Results arrive independently, so url grows in the order the uploads complete, not the order
     * in which items were picked.
     */
    private void upload(List<MediaEntity> resultList) {
        for (int i = 0; i < resultList.size(); i++) {
            MediaEntity mediaEntity = resultList.get(i);
            if (mediaEntity != null) {
                String localPath = mediaEntity.getLocalPath();
                DataMiner dataMiner = ZData.create(UploadMiners.class).uploadNodeImage(new UploadFile("image/jpeg", new File(localPath)), "/refund", new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UploadMiners.UploadImageNodeEntity entity = (UploadMiners.UploadImageNodeEntity) dataMiner.getData();
                                if (entity != null) {
                                    UploadImage data = entity.getResponseData();
                                    if (data != null) {
                                        // Skips a path already present and any path beyond three,
                                        // then resets the adapter to url so the grid shows the
                                        // result.
                                        if (!url.contains(data.getImages())&&url.size()<3)
                                            url.add(data.getImages());

                                        mAdapter.setList(url);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }
                });
                // The success handler casts getData to UploadImageNodeEntity, which relies on this
                // parser being set before start.
                dataMiner.setParser(new UploadMiners.UploadImageParserForRefundOrAvatar());
                dataMiner.showLoading(getContext(), "正在上传图片请稍后...");
                dataMiner.start();
            }

        }
    }

    /**
     * getContext() must be an Activity, because it is cast for both the permission request and the
     * picker. After the read-storage grant, the picker opens for up to size images and returns
     * through REFUND_REQUEST_CODE; a partial grant or a denial only shows a toast.
     */
    public void showPic(int size) {
        XXPermissions.with((Activity) getContext())
                .permission(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})
                .interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n" +
                        "相册权限:用于选择图片等场景"))
                .unchecked()
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.show((Activity) getContext(), "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        FileTools.initDirectories("DemoShop");
                        //自定义参数设置
                        PhoenixOption mPhoenixOption = Phoenix.with();
                        mPhoenixOption.theme(PhoenixOption.THEME_DEFAULT);
                        mPhoenixOption.fileType(PhoenixOption.FILE_TYPE_IMAGE);
                        // size comes from onAddPicClick, so picks are capped at the slots left; a
                        // minimum of 0 lets the user confirm with nothing picked.
                        mPhoenixOption.maxPickNumber(size);
                        mPhoenixOption.minPickNumber(0);
                        mPhoenixOption.spanCount(4);
                        mPhoenixOption.enablePreview(true);
                        mPhoenixOption.enableCamera(true);
                        mPhoenixOption.enableAnimation(true);
                        mPhoenixOption.enableCompress(true);
                        mPhoenixOption.compressPictureFilterSize(1024);
                        mPhoenixOption.compressVideoFilterSize(2018);
                        mPhoenixOption.thumbnailHeight(160);
                        mPhoenixOption.thumbnailWidth(160);
                        mPhoenixOption.enableClickSound(false);
                        mPhoenixOption.videoFilterTime(0);
                        mPhoenixOption.mediaFilterSize(10000);
                        mPhoenixOption.start((Activity) getContext(), PhoenixOption.TYPE_PICK_MEDIA, REFUND_REQUEST_CODE);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never marks a denial the library reports as permanent, so the user is
                        // pointed to the app settings instead.
                        if (never) {
                            ToastUtil.show((Activity) getContext(), "请在设置中开启应用权限");
                        } else {
                            ToastUtil.show((Activity) getContext(), "获取权限失败");
                        }
                    }
                });
    }
}
