/*
 * A bottom-sliding product spec picker. bind() takes a spec model, the current quantity and an
 * optional price string, builds one GoodsSpecsSelectLayout4 row per spec category into llSpecs,
 * and keeps each row's choice in mSelectedSpecs by category position. Every choice change re-marks
 * the checked children, refreshes the confirm button's error state and reloads the image and
 * price. The first and second chosen ids key a two-level map in the model to find the matching
 * DataBeanX, which goes to OnActionCallBack on confirm and on dismiss. bind() should run before
 * showing, because data and mSelectedSpecs are set up there.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.GoodsImgBean;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel.DataBeanX;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel.ParentSpecBean;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel.ParentSpecBean.ChildSpecBean;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSelected;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsSpecsSelectLayout4;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;

public class NewGoodsSpecDialog extends DialogView {

    /**
     * When non-empty, this text is shown as the price in place of the matched goods' price; set by
     * bind().
     */
    String goods_price_str;

    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.ll_specs)
    LinearLayout llSpecs;
    @BindView(R2.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R2.id.tv_sure)
    TextView tvSure;
    @BindView(R2.id.tv_error)
    TextView tvError;

    /**
     * Quantity compared against goods stock in updateSureBtn() and isGoodsError().
     */
    private int curGoodsNum;

    /**
     * One slot per non-null category, in display order; a slot whose specId is blank counts as
     * unchosen in sure().
     */
    private GoodsSpecSelected[] mSelectedSpecs;// 所有选中的规格

    /**
     * Model from the last bind() that had categories; getData() is keyed first by the first slot's
     * specId, then by the second slot's.
     */
    private NewGoodsSpecModel data;

    /**
     * Rows in the same order they were added to llSpecs, so updateEnableStatus() can address a row
     * by category position.
     */
    private ArrayList<GoodsSpecsSelectLayout4> mLayouts;


    /**
     * onAction gets the matched goods on confirm, which may be null; onDismiss is called only with
     * a non-null match.
     */
    public interface OnActionCallBack {
        void onAction(DataBeanX goodsInfo);

        void onDismiss(DataBeanX goodsInfo);
    }

    OnActionCallBack onActionCallBack;

    public void setOnActionCallBack(OnActionCallBack onActionCallBack) {
        this.onActionCallBack = onActionCallBack;
    }


    /**
     * Binding has to follow the delegated constructor because the content view only exists after
     * the layout is inflated there.
     */
    public NewGoodsSpecDialog(Context context) {
        this(context, R.style.DialogThemeDefalut, R.layout.view_dialog_goods_specs_new);
        ButterKnife.bind(this, getView());
        setAnimation(com.jalrator.textile.common.R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
    }

    private NewGoodsSpecDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);
    }

    private NewGoodsSpecDialog(Context context, int theme, int contentViewLayout) {
        super(context, theme, contentViewLayout);
    }

    /**
     * Returns without touching anything when data is null or has no categories, so an earlier
     * binding stays on screen. Specs are built first because initGoodsInfo() and updateSureBtn()
     * both read mSelectedSpecs.
     */
    public void bind(NewGoodsSpecModel data, int curGoodsNum, String goods_price_str) {
        if (data == null || ListUtil.isEmpty(data.getSpec())) {
            return;
        }
        this.data = data;
        this.curGoodsNum = curGoodsNum;
        this.goods_price_str = goods_price_str;

        initSpecsData(data.getSpec());

        initGoodsInfo();

        updateSureBtn();
    }


    /**
     * Example: with chosen ids "c1" and "s2" it returns data.getData().get("c1").get("s2"). With a
     * single category, the same id keys both levels, i.e. get("c1").get("c1"). It returns null on
     * an empty array, a blank id, a null map or a missing key.
     */
    private DataBeanX getGoodsInfoBySpec(GoodsSpecSelected[] mSelectedSpecs) {
        if (mSelectedSpecs.length > 0) {
            GoodsSpecSelected spec1 = mSelectedSpecs[0];
            if (spec1 != null && StringUtil.isNotBlank(spec1.specId)) {
                HashMap<String, HashMap<String, DataBeanX>> data_list = data.getData();

                HashMap<String, DataBeanX> data2 = null;
                if (data_list != null)
                    data2 = data_list.get(spec1.specId);

                GoodsSpecSelected spec2 =null;
                if (mSelectedSpecs.length > 1){
                    spec2 =mSelectedSpecs[1];
                }else {
                    spec2 =mSelectedSpecs[0];
                }

                if (spec2 != null && StringUtil.isNotBlank(spec2.specId) && data2 != null) {
                    return data2.get(spec2.specId);
                }
            }
        }
        return null;
    }

    /**
     * The lookup happens before validation. Any slot with a blank specId shows a toast naming that
     * category and aborts without dismissing. Otherwise the match, possibly null, goes to onAction
     * and the dialog closes.
     */
    private void sure() {
        if (data == null) {
            return;
        }
        DataBeanX goodsInfo = getGoodsInfoBySpec(mSelectedSpecs);
        if (ListUtil.isNotEmpty(data.getSpec())) {
            for (GoodsSpecSelected spec : mSelectedSpecs) {
                if (spec != null && StringUtil.isBlank(spec.specId)) {
                    ToastUtil.show(context, "请选择" + spec.categoryName);
                    return;
                }
            }
        }
        if (onActionCallBack != null)
            onActionCallBack.onAction(goodsInfo);

        dismiss();
    }

    /**
     * Uses the first slot flagged isColor, or category 0 if none is flagged, and copies the image
     * and value of that category's first checked child. It returns an empty bean rather than null
     * when nothing is checked, so callers test the URL.
     */
    private GoodsImgBean getSelectGoodsImg() {

        GoodsImgBean goodsImgBean = new GoodsImgBean();

        int index = 0;
        for (int i = 0; i < mSelectedSpecs.length; i++) {
            GoodsSpecSelected goodsSpecSelected = mSelectedSpecs[i];
            if (goodsSpecSelected != null && goodsSpecSelected.isColor) {
                index = goodsSpecSelected.categoryIndex;
                break;
            }
        }

        if (data.getSpec().get(index) != null) {
            ParentSpecBean bean = data.getSpec().get(index);
            if (ListUtil.isNotEmpty(bean.getSpec())) {
                for (ChildSpecBean childBean : bean.getSpec()){
                    if (childBean!=null){
                        boolean isCheked = childBean.isChekced();
                        if (isCheked){
                            goodsImgBean.setImgUrl(childBean.getSp_image());
                            goodsImgBean.setImgTitle(childBean.getSp_value());
                            return  goodsImgBean;
                        }
                    }
                }
            }
        }
        return goodsImgBean;
    }


    /**
     * Clears the old rows and the layout list first so that a repeated bind() does not duplicate
     * rows.
     */
    private void initSpecsData(ArrayList<ParentSpecBean> specs) {

        Context context = getView().getContext();

        mLayouts = new ArrayList<>();

        llSpecs.removeAllViews();

        if (ListUtil.isNotEmpty(specs)) {
            llSpecs.setVisibility(View.VISIBLE);
            mSelectedSpecs = new GoodsSpecSelected[specs.size()];
            int index = 0;
            for (ParentSpecBean spec : specs) {
                if (spec != null) {
                    // index advances only for non-null categories, so slot positions and setIndex
                    // skip null entries.
                    spec.setIndex(index);
                    mSelectedSpecs[index] = new GoodsSpecSelected(spec.getSpec_id(),
                            index,
                            spec.getSp_name(),
                            "", "");

                    GoodsSpecsSelectLayout4 layout = new GoodsSpecsSelectLayout4(context);
                    layout.setOnSpecChangedListener(new GoodsSpecsSelectLayout4.OnSpecChangedListener() {
                        @Override
                        public void onSpecChanged(GoodsSpecsSelectLayout4 layout, ParentSpecBean bean, GoodsSpecSelected selectSpec) {
                            // Children are re-marked before initGoodsInfo() runs, because
                            // getSelectGoodsImg() reads their checked flags.
                            handleSpecsData(bean, selectSpec);

                            // The choice is stored before the button and info refresh, which both
                            // read mSelectedSpecs.
                            mSelectedSpecs[selectSpec.categoryIndex] = selectSpec;

                            updateSureBtn();

                            initGoodsInfo();
                        }
                    });
                    layout.bind(spec);
                    llSpecs.addView(layout);
                    mLayouts.add(layout);
                    // After bind() the row may already report a preselected choice, which replaces
                    // the placeholder slot.
                    GoodsSpecSelected selectSpec = layout.getSelectSpec();
                    if (selectSpec != null) {
                        mSelectedSpecs[index] = selectSpec;
                    }
                    ++index;
                }
            }
        } else {
            llSpecs.setVisibility(View.GONE);

        }
    }


    /**
     * Checks the child whose sp_value_id equals the chosen id and unchecks all others. A blank id
     * or an empty child list leaves the previous flags unchanged.
     */
    private void handleSpecsData(ParentSpecBean bean, GoodsSpecSelected selectSpec) {
        if (bean != null && selectSpec != null && StringUtil.isNotBlank(selectSpec.specId) && ListUtil.isNotEmpty(bean.getSpec())) {
            for (ChildSpecBean vbean : bean.getSpec()) {
                if (vbean != null) {
                    if (StringUtil.equalsNullSafe(vbean.getSp_value_id(), selectSpec.specId)) {
                        vbean.setChecked(true);
                    } else {
                        vbean.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * The image reloads only for a non-blank URL, so the previous image stays otherwise. For the
     * price, a non-empty goods_price_str wins; next comes the matched goods' price; with neither,
     * tvPrice keeps its old text.
     */
    private void initGoodsInfo() {
        GoodsImgBean imgBean = getSelectGoodsImg();
        if (imgBean != null && StringUtil.isNotBlank(imgBean.getImgUrl()))
        ivGoodsImage.load(imgBean.getImgUrl());

        DataBeanX specgoods = getGoodsInfoBySpec(mSelectedSpecs);


        if (StringUtil.isNotEmpty(goods_price_str)) {
            tvPrice.setText(goods_price_str);
        } else {
            if (specgoods != null && specgoods.getShowGoodsPrice() != null) {
                tvPrice.setText(specgoods.getShowGoodsPrice().toString());
            }
        }
    }

    /**
     * Confirm hands sure() to LoginManager.requireLogin as a Runnable instead of calling it
     * directly. An image tap previews that single image at position 0, with an empty title list
     * when the title is blank.
     */
    @OnClick({R2.id.tv_sure, R2.id.im_close, R2.id.iv_goods_image})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_sure) {
            LoginManager.requireLogin(getDialog().getContext(), new Runnable() {
                @Override
                public void run() {
                    sure();
                }
            });

        } else if (id == R.id.im_close) {
            dismiss();
        } else if (id == R.id.iv_goods_image) {
            GoodsImgBean imgBean = getSelectGoodsImg();
            if (imgBean != null){
                String imgUrl = imgBean.getImgUrl();
                String title = imgBean.getImgTitle();
                if (StringUtil.isNotBlank(imgUrl)){
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(imgUrl);

                    ArrayList<String> titles = new ArrayList<>();

                    if (StringUtil.isNotBlank(title)){
                        titles.add(title);
                    }

                    getDialog().getContext().startActivity(PreviewImageActivity.createTextsIntent(getDialog().getContext(), imgs, titles,0));

                }
            }
        }
    }

    /**
     * 是否有不可用的商品规格
     */
    private boolean isGoodsError(ChildSpecBean bean) {
        // Each non-null slot's specId picks an inner map, which is searched for this child's
        // sp_value_id. The first hit decides: true when stock is below curGoodsNum (e.g. storage 3
        // < quantity 5), or when the goods is deleted or isXiajia. No hit gives false.
        for (GoodsSpecSelected selected : mSelectedSpecs) {
            if (selected == null) {
                continue;
            }
            HashMap<String, DataBeanX> spec2 = data.getData().get(selected.specId);
            if (spec2 != null) {
                DataBeanX goodsInfo = spec2.get(bean.getSp_value_id());
                if (goodsInfo != null) {
                    if (goodsInfo.getGoods_storage() < curGoodsNum || goodsInfo.isDelete() || goodsInfo.isXiajia()) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 异步更新规格的不可用状态
     */
    private void updateEnableStatus() {
        // Availability is computed off the main thread, and each enableSpec call is posted back to
        // the UI thread, where views must be changed.
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                int spec1Size = ListUtil.size(data.getSpec());
                for (int i = 0; i < spec1Size; ++i) {
                    ParentSpecBean spec1 = data.getSpec().get(i);
                    if (spec1 != null) {
                        int spec2Szie = ListUtil.size(spec1.getSpec());
                        for (int j = 0; j < spec2Szie; ++j) {
                            ChildSpecBean spec2 = spec1.getSpec().get(j);
                            if (spec2 != null) {

                                boolean isError = isGoodsError(spec2);

                                // The loop variable i changes, so it is copied into a local the
                                // inner Runnable can capture.
                                int index = i;
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mLayouts.get(index).enableSpec(spec2, !isError);
                                    }
                                });
                            }

                        }
                    }
                }
            }
        });

    }


    /**
     * 更新确定按钮（库存不足、已下架、已删除）
     */
    private void updateSureBtn() {
        // Reset first so that an error from an earlier choice clears. Checks run in priority
        // order: stock, then isXiajia, then deleted. Example: quantity 2 with storage 1 disables
        // the button and shows the stock message. With no match the button stays enabled.
        tvSure.setEnabled(true);
        tvError.setVisibility(View.GONE);
        DataBeanX goodsInfo = getGoodsInfoBySpec(mSelectedSpecs);
        if (goodsInfo != null) {
            if (curGoodsNum > goodsInfo.getGoods_storage()) {
                tvSure.setEnabled(false);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText("库存不足");
            } else if (goodsInfo.isXiajia()) {
                tvSure.setEnabled(false);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText("已下架");
            } else if (goodsInfo.isDelete()) {
                tvSure.setEnabled(false);
                tvError.setVisibility(View.VISIBLE);
                tvError.setText("已删除");
            }
        }
    }

    @Override
    public DialogView show() {
        DialogView dv = super.show();
        // The dismiss listener is set on the dialog returned by each show(). It reports the
        // current match, and only when one exists.
        dv.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                DataBeanX goodsInfo = getGoodsInfoBySpec(mSelectedSpecs);

                if (onActionCallBack != null && goodsInfo != null)
                    onActionCallBack.onDismiss(goodsInfo);

            }
        });
        return dv;
    }


}
