/*
 * Bottom-sheet dialog where the user picks per-size quantities across a product's colors, then
 * adds them to the cart or buys them. bind stores the spec lists, starts an async load of
 * per-color images and builds the color and size adapters on the UI thread. Picking a color runs
 * initGoodsData, which refreshes the slider, title, price and size list. A size change updates
 * that color's totals, the shared selectedGoodsAllSpecs and the overall count and price. Call bind
 * before show(pos, isGroup) so the adapters exist. Add and buy go through sure to
 * OnActionCallBack, and dismissal reports the current color index.
 */
package com.dorrodor.textile.shoppingmall.view.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.goods.CheckBuyGoodsIdModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetailAllModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetailBean;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsImage;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsImageEncipherModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecAllModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecColorModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSizeModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.SelectGoodsAdapter;
import com.dorrodor.textile.shoppingmall.view.goods.detail.GoodsDetailesBottonDialog;
import com.dorrodor.textile.shoppingmall.view.goods.detail.SpecDialogColorAdapter;
import com.dorrodor.textile.shoppingmall.view.goods.detail.SpecDialogSizeAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情 规格 dialog
 */
public class GoodsDetailSpecDialog extends DialogView implements Bindable<GoodsDetailAllModel> {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_color_title)
    TextView tvColorTitle;
    @BindView(R2.id.recycler_view_color)
    RecyclerView recyclerViewColor;
    @BindView(R2.id.ll_color_layout)
    LinearLayout llColorLayout;
    @BindView(R2.id.recycler_view_size)
    RecyclerView recyclerViewSize;
    @BindView(R2.id.tv_size_title)
    TextView tvSizeTitle;
    @BindView(R2.id.ll_size_layout)
    LinearLayout llSizeLayout;
    @BindView(R2.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R2.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R2.id.tv_add)
    TextView tvAdd;
    @BindView(R2.id.tv_buy)
    TextView tvBuy;
    @BindView(R2.id.ll_all_list_layout)
    LinearLayout llAllListLayout;
    @BindView(R2.id.iv_goods_image)
    GoodsDetailSpecSlider ivGoodsImage;


    /**
     * Receives add/buy results and the selected color index on dismiss; every call site checks it
     * for null first.
     */
    private OnActionCallBack onActionCallBack;
    /**
     * Used for toasts and for inflating the selected-goods list.
     */
    private Context context;
    private SpecDialogColorAdapter specDialogColorAdapter;
    private SpecDialogSizeAdapter specDialogSizeAdapter;
    /**
     * Spec model from the latest bind; its spec type drives size-title visibility and the
     * selection record.
     */
    private GoodsSpecAllModel goodsAllSpecs;
    /**
     * Color models shared with the color adapter. Callbacks mutate is_checked, image_list and the
     * select_all_* totals on these same objects, and the list is handed back through
     * onSpecChanged.
     */
    private ArrayList<GoodsSpecColorModel> goodsSpecColor;
    /**
     * Size lists keyed by a color's sp_value_id; the same list objects are stored in the selection
     * record, so quantity edits show up in both.
     */
    private HashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecSizeMap;
    /**
     * 当前选择的颜色角标
     */
    private int selectPosition = -1;
    /**
     * 颜色规格选中的数据
     */
    private GoodsSpecAllModel selectedGoodsAllSpecs = new GoodsSpecAllModel();

    /**
     * Color id to image URLs, filled by loadColorImageList. It is cleared on every bind and on
     * every successful non-empty response, so entries from an earlier product do not linger.
     */
    private final HashMap<String, ArrayList<String>> colorImageMap = new HashMap<>();

    /**
     * 商品原始图片（默认图）
     */
    private ArrayList<String> defaultImageList = new ArrayList<>();

    /**
     * 所有尺寸数量
     */
    private int selectAllNum = 0;

    /**
     * Binds the ButterKnife view fields before anything else can touch them, then anchors the
     * dialog to the bottom with a slide-up animation.
     */
    public GoodsDetailSpecDialog(Context context, BaseActivity activity) {
        super(context, R.style.DialogThemeDefalut, R.layout.view_dialog_goodsdetail_specs);
        this.context = context;
        ButterKnife.bind(this, getView());
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * 收集颜色变更后需要展示的图片
     */
    private ArrayList<String> collectImageUrls(ArrayList<GoodsImage.Image> images) {
        // Always returns a non-null list. Null images and empty URLs are skipped, while order and
        // duplicates are kept.
        ArrayList<String> imageUrls = new ArrayList<>();
        if (ListUtil.isEmpty(images)) {
            return imageUrls;
        }
        for (GoodsImage.Image image : images) {
            if (image == null || !StringUtil.isNotEmpty(image.getImageurl())) {
                continue;
            }
            imageUrls.add(image.getImageurl());
        }
        return imageUrls;
    }

    /**
     * 初始化商品数据
     */
    private void initGoodsData(GoodsSpecColorModel specColorModel, int position) {
        // The title is goods title, two spaces, then spec title. The size list is rebuilt only
        // when the tapped position differs from selectPosition. For example, with selectPosition
        // 2, tapping 2 leaves the sizes as they are, while tapping 3 loads color 3's sizes. The
        // position is recorded last, after that comparison.
        updateGoodsSlider(specColorModel);
        tvTitle.setText(specColorModel.goods_title + "  " + specColorModel.sp_title);
        tvPrice.setText(specColorModel.goods_price_str);
        if (goodsSpecSizeMap != null) {
            ArrayList<GoodsSpecSizeModel> specSizeListBean = goodsSpecSizeMap.get(specColorModel.sp_value_id);
            if (specSizeListBean != null && selectPosition != position && specDialogSizeAdapter != null) {
                updateSpecSizeAdapter(specSizeListBean, specColorModel);
            }
        }
        selectPosition = position;
    }

    /**
     * Skipped when the product has no common id above zero. The request runs asynchronously, and
     * each failure step returns early, leaving the slider on whatever images it already shows.
     */
    private void loadColorImageList(GoodsDetailBean goodsDetail) {
        if (goodsDetail == null || goodsDetail.getGoods_commonid() <= 0) {
            return;
        }
        ZData.getMiner(GoodsMiners.class).getGoodsImageListNew(goodsDetail.getGoods_commonid() + "", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                GoodsMiners.GoodsImageEncipherEntity encipherEntity = ((GoodsMiners.GoodsImageEncipherEntity) dataMiner.getData());
                if (encipherEntity == null) {
                    return;
                }
                GoodsImageEncipherModel data = encipherEntity.getResponseData();
                if (data == null) {
                    return;
                }
                ArrayList<GoodsImage> colorImages = data.getDataModel();
                if (ListUtil.isEmpty(colorImages)) {
                    return;
                }
                // Only colors with an id and at least one usable URL get an entry, so a color
                // missing from the response falls back in updateGoodsSlider.
                colorImageMap.clear();
                for (GoodsImage goodsImage : colorImages) {
                    if (goodsImage == null || StringUtil.isEmpty(goodsImage.getColor_id())) {
                        continue;
                    }
                    // 切色时优先展示 shareimages，没有则退化到普通 images
                    ArrayList<String> imageUrls = collectImageUrls(goodsImage.getShareimages());
                    if (ListUtil.isEmpty(imageUrls)) {
                        imageUrls = collectImageUrls(goodsImage.getImages());
                    }
                    if (ListUtil.isNotEmpty(imageUrls)) {
                        colorImageMap.put(goodsImage.getColor_id(), imageUrls);
                    }
                }
                if (goodsSpecColor == null) {
                    return;
                }
                // Writes the fetched URLs into each matching color's image_list, so the same
                // models carry them to the adapters and to onSpecChanged.
                for (GoodsSpecColorModel colorModel : goodsSpecColor) {
                    if (colorModel == null || !colorImageMap.containsKey(colorModel.sp_value_id)) {
                        continue;
                    }
                    colorModel.image_list = colorImageMap.get(colorModel.sp_value_id);
                }
                // The slider is a view, so it is refreshed on the UI thread. A valid
                // selectPosition wins. Otherwise the first color with is_checked set is shown, and
                // if none is checked the slider is left as is.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (selectPosition >= 0 && selectPosition < goodsSpecColor.size()) {
                            updateGoodsSlider(goodsSpecColor.get(selectPosition));
                            return;
                        }
                        if (!ListUtil.isNotEmpty(goodsSpecColor)) {
                            return;
                        }
                        for (int i = 0; i < goodsSpecColor.size(); i++) {
                            GoodsSpecColorModel colorModel = goodsSpecColor.get(i);
                            if (colorModel == null || !colorModel.is_checked) {
                                continue;
                            }
                            updateGoodsSlider(colorModel);
                            return;
                        }
                    }
                });
            }

            // Errors are swallowed by returning true without touching any state.
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return true;
            }
        }).work();
    }

    /**
     * 展示已选清单
     */
    private void showSelectGoodsDialog(ArrayList<GoodsSpecColorModel> goodsSpecColor, HashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecSizeMap) {
        // The adapter gets the size map so each listed color can show its chosen sizes. The list
        // sits in a bottom dialog whose only action is a close button.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_goods_view, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        SelectGoodsAdapter adapter = new SelectGoodsAdapter();
        adapter.setGoodsSpecSizeMap(goodsSpecSizeMap);
        recyclerView.setAdapter(adapter);
        adapter.dataSetAndNotify(goodsSpecColor);
        RecyclerViewUtil.setVerticalListLayout(recyclerView, 0);
        GoodsDetailesBottonDialog.create(context)
                .setTitle("已选清单")
                .setContent(contentView)
                .setIvCloseIsGone()
                .setRightButtonTitle("关闭")
                .show();
    }

    /**
     * 底部菜单操作
     *
     * @param type 0:添加购物车  1：购买
     */
    private void sure(int type) {
        // selectAllNum comes from the last updateAllSelectData, so with nothing chosen the
        // callback is never reached.
        if (selectAllNum <= 0) {
            ToastUtil.show(context, "请至少选择1件需要购买的商品");
            return;
        }
        // Builds one entry per size whose quantity is positive, with goods_id turned into a
        // string. For example, color A with S at 2 and M at 0 yields a single entry (S id, 2).
        // Colors with no size list in the map are skipped.
        ArrayList<GoodsSpecColorModel> goodsSpecColorModels = selectedGoodsAllSpecs.getGoodsSpecColor();
        HashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecSizeMaps = selectedGoodsAllSpecs.getGoodsSpecSizeMap();
        ArrayList<CheckBuyGoodsIdModel> goodsIdSelectedNumArray = new ArrayList<>();
        if (ListUtil.isNotEmpty(goodsSpecColorModels)) {
            for (GoodsSpecColorModel goodsSpecColorModel : goodsSpecColorModels) {
                if (goodsSpecColorModel == null
                        || goodsSpecSizeMaps == null
                        || !goodsSpecSizeMaps.containsKey(goodsSpecColorModel.sp_value_id)) {
                    continue;
                }
                ArrayList<GoodsSpecSizeModel> goodsSpecSizeModel = goodsSpecSizeMaps.get(goodsSpecColorModel.sp_value_id);
                if (goodsSpecSizeModel == null) {
                    continue;
                }
                for (GoodsSpecSizeModel specSizeModel : goodsSpecSizeModel) {
                    if (specSizeModel == null || specSizeModel.sp_select_num <= 0) {
                        continue;
                    }
                    goodsIdSelectedNumArray.add(new CheckBuyGoodsIdModel("" + specSizeModel.goods_id, specSizeModel.sp_select_num));
                }
            }
        }
        // type is passed through unchanged: 0 from the add button, 1 from the buy button.
        if (onActionCallBack != null) {
            onActionCallBack.onAction(type, goodsIdSelectedNumArray);
        }
    }

    /**
     * 0 shows both buttons, 1 shows only add and 2 shows only buy. A lone button gets a different
     * background drawable from the two-button layout. Any other value leaves the buttons as they
     * were.
     */
    private void updateBottomCommand(int isGroup) {
        if (isGroup == 0) {
            tvAdd.setVisibility(View.VISIBLE);
            tvAdd.setBackgroundResource(R.drawable.shape_rectangle_1100_999_solid_ff9c00_ff6f00);
            tvBuy.setVisibility(View.VISIBLE);
            tvBuy.setBackgroundResource(R.drawable.shape_rectangle_1100_999_solid_ff5555_ff3838);
        } else if (isGroup == 1) {
            tvAdd.setVisibility(View.VISIBLE);
            tvAdd.setBackgroundResource(R.drawable.shape_rectangle_0000_999_solid_ff9c00_ff6f00);
            tvBuy.setVisibility(View.GONE);
        } else if (isGroup == 2) {
            tvAdd.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            tvBuy.setBackgroundResource(R.drawable.shape_rectangle_0000_999_solid_ff5555_ff3838);
        }
    }

    /**
     * URL priority is the fetched colorImageMap entry, then the color's image_list, then its
     * single sp_image, then the product's default images, else an empty list. The result is
     * written back to image_list, and the slider restarts at its first image.
     */
    private void updateGoodsSlider(GoodsSpecColorModel specColorModel) {
        if (specColorModel == null) {
            return;
        }
        ArrayList<String> imageUrls = colorImageMap.get(specColorModel.sp_value_id);
        if (ListUtil.isEmpty(imageUrls)) {
            imageUrls = specColorModel.image_list;
        }
        if (ListUtil.isEmpty(imageUrls)) {
            imageUrls = new ArrayList<>();
            if (StringUtil.isNotEmpty(specColorModel.sp_image)) {
                imageUrls.add(specColorModel.sp_image);
            } else if (ListUtil.isNotEmpty(defaultImageList)) {
                imageUrls.addAll(defaultImageList);
            }
        }
        specColorModel.image_list = imageUrls;
        ivGoodsImage.setImages(imageUrls);
        ivGoodsImage.setCurrentPosition(0);
    }

    @SuppressLint("SetTextI18n")
    private void updateSpecSizeAdapter(ArrayList<GoodsSpecSizeModel> specSizeListBean, GoodsSpecColorModel goodsSpecColorModel) {
        // The size title shows the number of size rows and is hidden for spec types 0 and 2.
        tvSizeTitle.setText("尺寸(" + specSizeListBean.size() + ")");
        tvSizeTitle.setVisibility(goodsAllSpecs.getSpecType() != 2 && goodsAllSpecs.getSpecType() != 0 ? View.VISIBLE : View.GONE);
        specDialogSizeAdapter.dataSetAndNotify(specSizeListBean);
        // The callback is replaced on every call and captures this exact size list and color, so
        // quantity edits always apply to the color whose sizes are shown.
        specDialogSizeAdapter.setOnCallBack(new SpecDialogSizeAdapter.OnSelectedCallBack() {
            @Override
            public void onSelectedCallBack(GoodsSpecSizeModel specSizeModel, int p) {
                // Recomputes the color's totals from scratch over all its sizes. For example, S at
                // 2×10 and M at 1×15 gives a count of 3 and a price of 35. BigDecimal keeps the
                // sum exact.
                int tempNum = 0;
                BigDecimal allprice = BigDecimal.ZERO;
                for (GoodsSpecSizeModel specSize : specSizeListBean) {
                    tempNum = tempNum + specSize.sp_select_num;
                    allprice = allprice.add(new BigDecimal(specSize.sp_select_num).multiply(new BigDecimal(specSize.sp_price)));
                }
                // 此颜色下的总计数量
                goodsSpecColorModel.select_all_num = tempNum;
                goodsSpecColorModel.select_all_price = allprice;
                // selectPosition must point at this color's row; show(pos, isGroup) sets it before
                // calling here so the right row redraws.
                specDialogColorAdapter.notifyItemChanged(selectPosition);

                // 选中数量
                HashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecSizeMapTemp = selectedGoodsAllSpecs.getGoodsSpecSizeMap();
                ArrayList<GoodsSpecColorModel> goodsSpecColorModelsTemp = selectedGoodsAllSpecs.getGoodsSpecColor();
                if (goodsSpecColorModelsTemp == null) {
                    goodsSpecColorModelsTemp = new ArrayList<>();
                }
                if (goodsSpecSizeMapTemp == null) {
                    goodsSpecSizeMapTemp = new HashMap<>();
                }
                // A color joins the selection when its count becomes positive and leaves when it
                // drops to 0. indexOf relies on the model's equals. The size list is stored in the
                // map even at 0, so later sums skip zero quantities.
                int index = goodsSpecColorModelsTemp.indexOf(goodsSpecColorModel);
                if (index != -1) {
                    if (goodsSpecColorModel.select_all_num > 0) {
                        goodsSpecColorModelsTemp.set(index, goodsSpecColorModel);
                    } else {
                        goodsSpecColorModelsTemp.remove(index);
                    }
                } else {
                    if (goodsSpecColorModel.select_all_num > 0) {
                        goodsSpecColorModelsTemp.add(goodsSpecColorModel);
                    }
                }
                goodsSpecSizeMapTemp.put(goodsSpecColorModel.sp_value_id, specSizeListBean);

                selectedGoodsAllSpecs.setSpecType(goodsAllSpecs.getSpecType());
                selectedGoodsAllSpecs.setGoodsSpecColor(goodsSpecColorModelsTemp);
                selectedGoodsAllSpecs.setGoodsSpecSizeMap(goodsSpecSizeMapTemp);
                // Writes the spec type, color list and size map back into selectedGoodsAllSpecs
                // before the totals are recomputed from it.
                updateAllSelectData();// 刷新金额
            }
        });
    }

    @OnClick({R2.id.tv_add, R2.id.tv_buy, R2.id.tv_look_all_list, R2.id.view, R2.id.iv_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.view || id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_add) {
            LoginManager.requireLogin(getDialog().getContext(), new Runnable() {
                @Override
                public void run() {
                    //添加购物车
                    sure(0);
                }
            });
        } else if (id == R.id.tv_buy) {
            LoginManager.requireLogin(getDialog().getContext(), new Runnable() {
                @Override
                public void run() {
                    sure(1);
                }
            });
        } else if (id == R.id.tv_look_all_list) {
            ArrayList<GoodsSpecColorModel> goodsSpecColorModels = selectedGoodsAllSpecs.getGoodsSpecColor();
            HashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecSizeMap = selectedGoodsAllSpecs.getGoodsSpecSizeMap();
            if (ListUtil.isNotEmpty(goodsSpecColorModels)) {
                showSelectGoodsDialog(goodsSpecColorModels, goodsSpecSizeMap);
            }
        }
    }

    public void setOnActionCallBack(OnActionCallBack onActionCallBack) {
        this.onActionCallBack = onActionCallBack;
    }

    /**
     * The dismiss listener is set again on every show, replacing the previous one. On dismiss it
     * reports the final selectPosition and color list so the caller can sync its own selection.
     */
    @Override
    public DialogView show() {
        DialogView view = super.show();
        view.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onActionCallBack != null && goodsSpecColor != null) {
                    onActionCallBack.onSpecChanged(selectPosition, goodsSpecColor);
                }
            }
        });
        return view;
    }

    @SuppressLint("SetTextI18n")
    public void updateAllSelectData() {
        selectAllNum = 0;
        BigDecimal allPrice = BigDecimal.ZERO;
        for (Map.Entry<String, ArrayList<GoodsSpecSizeModel>> stringArrayListEntry : selectedGoodsAllSpecs.getGoodsSpecSizeMap().entrySet()) {
            if (stringArrayListEntry == null) {
                continue;
            }
            ArrayList<GoodsSpecSizeModel> value = stringArrayListEntry.getValue();
            if (value == null) {
                continue;
            }
            for (GoodsSpecSizeModel sizeModel : value) {
                selectAllNum = selectAllNum + sizeModel.sp_select_num;
                if (sizeModel.sp_select_num > 0) {
                    allPrice = allPrice.add(new BigDecimal(sizeModel.sp_price).multiply(new BigDecimal(sizeModel.sp_select_num)));
                }
            }
        }
        tvSelectNum.setText(selectAllNum + "");
        String tv_price = tvPrice.getText().toString();
        tvAllPrice.setText(tv_price.contains("不可见") ? tv_price.replace("¥", "") : allPrice.toString());
        llAllListLayout.setVisibility(selectAllNum > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void bind(GoodsDetailAllModel goodsAllBean) {
        if (goodsAllBean == null) return;
        GoodsDetailBean detailBean = goodsAllBean.getGoods_detail();
        // 保留商品原始图，供没有 shareimages 的颜色兜底使用
        defaultImageList = new ArrayList<>();
        colorImageMap.clear();
        if (detailBean != null && ListUtil.isNotEmpty(detailBean.getImages())) {
            defaultImageList.addAll(detailBean.getImages());
        }
        loadColorImageList(detailBean);
        final GoodsSpecAllModel goodsAllSpecs = goodsAllBean.getGoodsAllSpecs();
        if (goodsAllSpecs == null) {
            return;
        }
        this.goodsAllSpecs = goodsAllSpecs;
        goodsSpecColor = goodsAllSpecs.getGoodsSpecColor();
        goodsSpecSizeMap = goodsAllSpecs.getGoodsSpecSizeMap();

        // Adapters are recreated on every bind, and view setup is posted to the UI thread. Code
        // that needs the adapters, such as show(pos, isGroup), checks them for null.
        TaskUtil.runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                /**颜色*/
                specDialogColorAdapter = new SpecDialogColorAdapter();
                recyclerViewColor.setHasFixedSize(true);
                recyclerViewColor.setNestedScrollingEnabled(false);
                recyclerViewColor.setAdapter(specDialogColorAdapter);
                RecyclerViewUtil.setVerticalGridLayout(recyclerViewColor, 2);
                /**尺寸*/
                specDialogSizeAdapter = new SpecDialogSizeAdapter();
                specDialogSizeAdapter.setSpecType(goodsAllSpecs.getSpecType());
                recyclerViewSize.setHasFixedSize(true);
                recyclerViewSize.setNestedScrollingEnabled(false);
                recyclerViewSize.setAdapter(specDialogSizeAdapter);
                RecyclerViewUtil.setVerticalListLayout(recyclerViewSize, 0);
                //设置标题，是否展示颜色title
                switch (goodsAllSpecs.getSpecType()) {
                    case 1:
                    case 2:
                        llColorLayout.setVisibility(View.VISIBLE);
                        llSizeLayout.setVisibility(View.VISIBLE);

                        if (goodsSpecColor != null) {
                            tvColorTitle.setText("颜色(" + goodsSpecColor.size() + ")");
                            specDialogColorAdapter.dataSetAndNotify(goodsSpecColor);
                        }
                        break;
                    case 3:
                    case 0:
                        llColorLayout.setVisibility(View.GONE);
                        llSizeLayout.setVisibility(View.VISIBLE);

                        if (goodsSpecColor != null && goodsSpecColor.size() > 0) {
                            // selectPosition is reset to -1, so passing 0 here makes initGoodsData
                            // fill the size list even after an earlier bind.
                            selectPosition = -1;
                            initGoodsData(goodsSpecColor.get(0), 0);
                        }
                        break;
                }
                specDialogColorAdapter.setOnCallBack(new SpecDialogColorAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelectedCallBack(boolean isNeedUpdateColor, GoodsSpecColorModel specColorModel, int position) {
                        // Marks only the tapped color as checked by comparing sp_value_id. A full
                        // refresh follows only when the adapter reports that it did not update the
                        // colors itself.
                        for (GoodsSpecColorModel colorModel : goodsSpecColor) {
                            colorModel.is_checked = colorModel.sp_value_id.equals(specColorModel.sp_value_id);
                        }
                        initGoodsData(specColorModel, position);
                        if (!isNeedUpdateColor) {
                            specDialogColorAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

    }

    @SuppressLint("SetTextI18n")
    public DialogView show(int pos, int isGroup) {
        selectPosition = pos;
        if (specDialogColorAdapter != null && recyclerViewColor != null) {
            if (goodsSpecColor != null && pos != -1) {
                GoodsSpecColorModel specColorModel = goodsSpecColor.get(pos);
                if (specColorModel != null && goodsSpecSizeMap != null && goodsSpecSizeMap.containsKey(specColorModel.sp_value_id)) {
                    ArrayList<GoodsSpecSizeModel> specSizeListBean = goodsSpecSizeMap.get(specColorModel.sp_value_id);
                    if (specDialogSizeAdapter != null && recyclerViewSize != null && specSizeListBean != null) {
                        updateSpecSizeAdapter(specSizeListBean, specColorModel);
                    }
                }
            }
            specDialogColorAdapter.notifyDataSetChanged();
            // Scrolling is posted so it runs after the refreshed grid is laid out, and any
            // exception it throws is ignored.
            if (pos != -1)
                recyclerViewColor.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            recyclerViewColor.scrollToPosition(pos);
                        } catch (Exception e) {

                        }
                    }
                });
        }
        // The buttons are configured before show attaches the dismiss listener and displays the
        // dialog.
        updateBottomCommand(isGroup);
        return show();
    }

    /**
     * onAction gets 0 for add to cart or 1 for buy, plus the chosen goods ids with their
     * quantities. onSpecChanged fires on dismiss with the color index, which is -1 when none is
     * selected.
     */
    public interface OnActionCallBack {
        void onAction(int type, ArrayList<CheckBuyGoodsIdModel> selectSizeList);

        void onSpecChanged(int selectedColorIndex, ArrayList<GoodsSpecColorModel> goodsSpecColorModels);
    }
}
