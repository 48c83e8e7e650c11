/*
 * Collects the buyer's return details for a refund (courier, tracking number, remark, up to three
 * voucher pictures) and submits them. initData pre-fills the fields and keeps the model that check
 * and commit later read. Picked pictures come back through onActivityResult, which the host
 * activity must forward; each one is uploaded, and its returned address is added to url. url is
 * kept in the same order as the grid adapter's pictures on delete and drag. commitApply validates
 * the form, builds a parameter map from the model, the chosen courier and the inputs, posts it and
 * opens the "Home" route on success.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import com.dorrodor.textile.shoppingmall.R2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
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
import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundDetailModel;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundExpress;
import com.dorrodor.textile.user.model.refund.ReqRefund;
import com.dorrodor.textile.user.service.RefundMiners;
import com.dorrodor.textile.user.view.refund.RefundExpressDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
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

public class ErpRefundApplyInputInfoView extends RelativeLayout {


    @BindView(R2.id.et_remark)
    EditText etRemark;
    @BindView(R2.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R2.id.tv_invoice_name)
    TextView tvInvoiceName;
    @BindView(R2.id.et_invoice_no)
    EditText etInvoiceNo;

    // 申请数量
    private String applyNum;

    private ErpRefundDetailModel data;
    /**
     * Built on the first showExpress call and reused afterwards, so the courier list is loaded
     * only once.
     */
    RefundExpressDialog expressDialog;
    /**
     * Starts empty; initData fills it from the model and the dialog replaces it with the user's
     * choice, which may be null.
     */
    private RefundExpress express = new RefundExpress();
    /**
     * The picker is started with this code and onActivityResult only acts on results carrying it.
     */
    public static final int REFUND_REQUEST_CODE = 1000;
    /**
     * Installed into the picker's global config in initView so that picker images are loaded with
     * Glide.
     */
    private static final ImageLoader GLIDE_IMAGE_LOADER = new ImageLoader() {
        @Override
        public void loadImage(Context context, ImageView imageView, String imagePath, int mediaType) {
            Glide.with(context).load(imagePath).into(imageView);
        }

    };
    /**
     * 最大图片选择数量
     */
    private int maxSelectNum = 3;

    private GridImageAdapter mAdapter;
    /**
     * Assigned after the long-click listener is registered, which is fine because the listener
     * reads it only when a click happens.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * The pick limit is what is left of three; for example with one picture uploaded, at most 2
     * more can be picked.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPic(3 - url.size());
        }
    };

    /**
     * Uploaded image addresses in grid order; they are joined into picInfo on commit and edited by
     * delete, drag and upload.
     */
    private List<String> url = new ArrayList<>();

    public ErpRefundApplyInputInfoView(Context context) {
        super(context);
        initView(context, null);
    }

    public ErpRefundApplyInputInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    /**
     * Moves the entry at fromPosition to toPosition in url and shifts the others, keeping it in step with a drag.
     */
    private void changeUrlPosition(int fromPosition, int toPosition) {
        // Example: moving 0 to 2 in [a,b,c] swaps (0,1) and then (1,2), which gives [b,c,a].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(url, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(url, i, i - 1);
            }
        }
    }

    /**
     * Shows a toast for the first failing rule and returns false. The rules are checked in this
     * order: apply number, goods list, courier label, tracking number. A null applyNum passes;
     * only an empty string is rejected.
     */
    private boolean check() {
        if (applyNum != null && applyNum.equals("")) {
            ToastUtil.show(getContext(), "申请数量不能为空");
            return false;
        }

        // data must already be set by initData, since it is read without a null check.
        if (ListUtil.isEmpty(data.getRefundOrderGoodsViewVOList())) {
            ToastUtil.show(getContext(), "请先选择需要退款商品");
            return false;
        }

        // The courier check reads the label text, not the express field.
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

    /**
     * ReqRefund only stages values here; the request actually sent is the map, whose keys are the
     * parameter names. goodsList is added as a list of RefundGoods objects, and picInfo is left
     * out when there are no pictures.
     */
    private void commit() {
        ArrayMap<String, Object> stringObjectArrayMap = new ArrayMap<>();
        ReqRefund req = new ReqRefund();
        // express is null when the dialog returned no choice; expressId and logisticsCompany are
        // then put into the map as whatever the new ReqRefund holds.
        if (express != null) {
            req.setExpress_id(express.getExpress_id());
        }
        if (express != null) {
            req.setLogistics_company(express.getExpress_name());
        }
        if (data != null) {
            req.setOrder_sn(data.getRefundOrderSn());
        }
        req.setInvoice_no(etInvoiceNo.getText().toString());
        req.setBuyer_message(etRemark.getText().toString());
        ArrayList<ReqRefund.RefundGoods> refundGoods = new ArrayList<>();
        // Each selected goods entry becomes one RefundGoods holding its apply number and its goods
        // id as a string.
        for (int i = 0; i < ListUtil.size(data.getRefundOrderGoodsViewVOList()); i++) {
            ErpRefundDetailModel.RefundOrderGoodsListBean refundOrderGoods = data.getRefundOrderGoodsViewVOList().get(i);
            ReqRefund.RefundGoods refundGoods1 = new ReqRefund.RefundGoods();
            refundGoods1.setApply_num(refundOrderGoods.getApplyRefundNum());
            refundGoods1.setGoods_id(String.valueOf(refundOrderGoods.getGoodsId()));
            refundGoods.add(refundGoods1);
        }
        req.setGoods_list(refundGoods);
        stringObjectArrayMap.put("refundOrderSn", data.getRefundOrderSn());
        stringObjectArrayMap.put("id", data.getId());
        stringObjectArrayMap.put("orderSn", data.getOutOrderSn());
        stringObjectArrayMap.put("expressId", req.getExpress_id());
        stringObjectArrayMap.put("invoiceNo", req.getInvoice_no());
        stringObjectArrayMap.put("logisticsCompany", req.getLogistics_company());
        String picInfoStr = getPicInfoStr(url);
        if (StringUtil.isNotEmpty(picInfoStr)) {
            stringObjectArrayMap.put("picInfo", picInfoStr);
        }
        stringObjectArrayMap.put("buyerMessage", req.getBuyer_message());

        stringObjectArrayMap.put("goodsList", req.getGoods_list());
        saveOrderRefund(stringObjectArrayMap);
    }

    /**
     * Joins the entries with commas; for example [a, b] gives "a,b", and an empty or null list
     * gives "", which commit then leaves out.
     */
    private String getPicInfoStr(List<String> url) {
        StringBuilder picInfoStr = new StringBuilder();
        if (ListUtil.isNotEmpty(url)) {
            for (String s : url) {
                if (StringUtil.isNotEmpty(picInfoStr.toString())) {
                    picInfoStr.append(",").append(s);
                } else {
                    picInfoStr.append(s);
                }
            }
        }
        return picInfoStr.toString();
    }


    private void initView(Context context, AttributeSet attrs) {
        // The layout must be inflated before ButterKnife binds, so that the annotated fields
        // resolve.
        inflate(context, R.layout.view_refund_apply_input, this);
        ButterKnife.bind(this);

        RecyclerView recyclerView = findViewById(R.id.image_recycler);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);

        mAdapter.setMaxCount(maxSelectNum);
        // Keeps url in step with the grid when a picture is deleted; positions outside url are
        // ignored.
        mAdapter.setOnDeleteListener(new GridImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                if (position < url.size()) {
                    if (position >= 0) {
                        url.remove(position);
                    }
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                // Below the limit, any long-pressed cell starts a drag (the add cell is then
                // filtered by view type in the callback). At the limit, the last position is not
                // dragged.
                int size = mAdapter.getPictures().size();
                //如果最后一个不等于加图片的图标，就可以执行拖拽排序
                if (size != maxSelectNum) {
                    mItemTouchHelper.startDrag(holder);
                } else {
                    //判断不等于最后一个item
                    if (holder.getLayoutPosition() != (size - 1)) {
                        mItemTouchHelper.startDrag(holder);
                    }
                }
            }
        });
        // view type 1 is the add-picture item, which is never dragged
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Undoes the 0.7 alpha set in getMovementFlags and redraws the whole grid once the
                // drag ends.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1.0f);
                    super.clearView(recyclerView, viewHolder);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder is treated as the add cell, so the base class is not told about
                // that change.
                int itemViewType = viewHolder != null ? viewHolder.getItemViewType() : 1;
                if (itemViewType != 1) {
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }


            @Override
            public boolean isLongPressDragEnabled() {
                // return true后才支持长按拖拽
                return true;

            }

            // Swiping never starts because getMovementFlags gives 0 swipe flags, so there is
            // nothing to do here.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dims the cell while it is being dragged; clearView restores it.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder.getItemViewType() != 1) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType,
                                             float animateDx, float animateDy) {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            // Moves the entry in the adapter's pictures and in url with the same swaps, then
            // animates the move. It always returns true, and any exception is only printed.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                                  RecyclerView.ViewHolder target) {
                try {
                    //得到item原来的position
                    int fromPosition = source.getAdapterPosition();
                    //得到目标position
                    int toPosition = target.getAdapterPosition();
                    // Dropping onto the add cell moves nothing, so the add cell stays last.
                    if (target.getItemViewType() != 1) {
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mAdapter.getPictures(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mAdapter.getPictures(), i, i - 1);
                            }
                        }
                        mAdapter.notifyItemMoved(fromPosition, toPosition);
                        // url must move exactly like the pictures, or picInfo would be sent in a
                        // different order from what the grid shows.
                        changeUrlPosition(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Four columns with 8dp spacing, matching the grid manager's span count of 4.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtil.dip2px(getContext(), 8.0f), false));
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        // Global picker setting; it must be in place before showPic starts the picker.
        Phoenix.config().imageLoader(GLIDE_IMAGE_LOADER);
    }

    /**
     * Shows a loading dialog and starts the request. On success the "Home" route is opened on the
     * UI thread; the error callback returns false and does nothing else here.
     */
    private void saveOrderRefund(ArrayMap<String, Object> req) {
        DataMiner dataMiner = ZData.create(RefundMiners.class).saveOrderRefund(req, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Router.open(getContext(), "Home");
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.showLoading(getContext(), "正在提交请稍后...");
        dataMiner.start();
    }

    private void showExpress() {
        // The dialog is built and its loading started only the first time; later calls just show
        // it again.
        if (expressDialog == null) {
            expressDialog = RefundExpressDialog.BuildeDialog(getContext());
            expressDialog.setOnCallBack(new RefundExpressDialog.OnCallBack() {
                @Override
                public void onSure(RefundExpress refundExpress) {
                    express = refundExpress;
                    // A null choice clears express but leaves the label unchanged, so check still
                    // passes on the old text.
                    if (refundExpress != null) {
                        tvInvoiceName.setText(refundExpress.getExpress_name());
                    }
                }
            });
            expressDialog.startLoad();
        }
        expressDialog.show();
    }

    @OnClick(R2.id.rl_invoice_name)
    public void onViewClicked(View view) {
        // Only the courier row is bound to this handler, and it opens the courier dialog.
        if (view.getId() == R.id.rl_invoice_name) {
            showExpress();
        }
    }


    /**
     * Starts one upload per picked item, each with its own loading dialog. Because each success
     * adds to url separately, url order follows the order in which the responses arrive.
     */
    private void upload(final List<MediaEntity> list) {
        for (int l = 0; l < list.size(); l++) {
            MediaEntity mediaEntity = list.get(l);
            // Null entries are skipped; the others are sent as image/jpeg files under "/refund".
            if (mediaEntity != null) {
                String path = mediaEntity.getLocalPath();
                final DataMiner dataMiner = ZData.create(UploadMiners.class).uploadNodeImage(
                        new UploadFile("image/jpeg", new File(path)), "/refund", new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UploadMiners.UploadImageNodeEntity data = (UploadMiners.UploadImageNodeEntity) dataMiner.getData();
                                        if (data != null) {
                                            UploadImage datum = data.getResponseData();
                                            if (datum != null) {
                                                // A duplicate address, or one arriving when three
                                                // are already held, is dropped, but the grid is
                                                // still refreshed from url.
                                                if (!url.contains(datum.getImages())) {
                                                    if (url.size() < 3) {
                                                        url.add(datum.getImages());
                                                    }
                                                }

                                                mAdapter.setList(url);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                });

                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        });
                // The parser must be set before start so that getData returns an
                // UploadImageNodeEntity in the success callback.
                dataMiner.setParser(new UploadMiners.UploadImageParserForRefundOrAvatar());
                dataMiner.showLoading(getContext(), "正在上传图片请稍后...");
                dataMiner.start();
            }
        }
    }

    /**
     * Public entry point for the host: nothing is sent unless every rule in check passes.
     */
    public void commitApply() {
        if (check()) {
            commit();
        }
    }

    /**
     * A null model leaves the view and the stored data unchanged. Otherwise the fields, the
     * voucher list and express are pre-filled, so an existing courier is resent without opening
     * the dialog.
     */
    public void initData(ErpRefundDetailModel refundDetailModel) {
        this.data = refundDetailModel;

        if (this.data != null) {
            tvInvoiceName.setText(refundDetailModel.getLogisticsCompany());
            etInvoiceNo.setText(refundDetailModel.getLogisticsNo());
            etRemark.setText(refundDetailModel.getRefundReason());
            ArrayList<String> refundVoucherList = refundDetailModel.getRefundVoucherList();
            // url is replaced, not merged; the adapter list is only reset when there are vouchers
            // to show.
            url.clear();
            if (refundVoucherList != null && refundVoucherList.size() > 0) {
                url.addAll(refundVoucherList);
                mAdapter.setList(url);
            }

            express.setExpress_name(refundDetailModel.getLogisticsCompany());
            express.setExpress_id(refundDetailModel.getLogisticsId());
        }
    }

    public void setApplyNum(String refundGoodsNum) {
        applyNum = refundGoodsNum;
    }

    /**
     * Ignored until initData has stored a model, so the host must call initData first.
     */
    public void setRefundOrderGoodsListBean(ArrayList<ErpRefundDetailModel.RefundOrderGoodsListBean> beans) {
        if (data != null && beans != null) {
            data.setRefundOrderGoodsViewVOList(beans);
        }
    }

    /**
     * Removes every goods entry whose id matches; a list of null does nothing.
     */
    public void remove(int order_goods_id) {
        if (data != null && data.getRefundOrderGoodsViewVOList() != null) {
            for (int i = 0; i < data.getRefundOrderGoodsViewVOList().size(); i++) {
                ErpRefundDetailModel.RefundOrderGoodsListBean overOrderGoods = data.getRefundOrderGoodsViewVOList().get(i);
                if (overOrderGoods.getGoodsId() == order_goods_id) {
                    data.getRefundOrderGoodsViewVOList().remove(overOrderGoods);
                    // Steps back so the entry that shifted into slot i is checked too; for example
                    // ids [5,5,7] with 5 end as [7].
                    i--;
                }
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //请求code
        if (requestCode == REFUND_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The host activity must forward its result here; only an OK result with
            // REFUND_REQUEST_CODE is handled.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<MediaEntity> medias = Phoenix.result(data);
                    Log.e("=====result==", medias.toString());
                    // A null or empty pick uploads nothing.
                    if (medias != null && medias.size() > 0) {
                        upload(medias);
                    }
                }
            });
        }
    }

    /**
     * Asks for read-storage permission with an explanation screen, then opens the image picker for
     * up to limit images. The picker result comes back through onActivityResult. getContext() must
     * be an Activity because it is cast for the permission request, the toasts and the picker
     * start.
     */
    public void showPic(int limit) {
        String[] readPhoto = {Manifest.permission.READ_EXTERNAL_STORAGE};
        XXPermissions.with((Activity) getContext())
                .permission(readPhoto)
                .interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n相册权限:用于选择图片等场景"))
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant shows a toast and does not open the picker.
                        if (!all) {
                            ToastUtil.show((Activity) getContext(), "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        FileTools.initDirectories("DemoShop");

                        PhoenixOption phoenixOption = Phoenix.with();
                        phoenixOption.theme(PhoenixOption.THEME_DEFAULT);
                        phoenixOption.fileType(PhoenixOption.FILE_TYPE_IMAGE);
                        // The limit comes from the add-picture listener as three minus the
                        // pictures already held.
                        phoenixOption.maxPickNumber(limit);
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
                        phoenixOption.start((Activity) getContext(), PhoenixOption.TYPE_PICK_MEDIA, REFUND_REQUEST_CODE);


                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the permission was permanently denied, so the user is
                        // pointed to the settings instead.
                        if (never) {
                            ToastUtil.show((Activity) getContext(), "请在设置中开启应用权限");
                        } else {
                            ToastUtil.show((Activity) getContext(), "获取权限失败");
                        }
                    }
                });

    }


}
