/*
 * Builds a filter dialog anchored to the bottom of the screen. The user picks a goods category
 * from a three-column grid and enters a price range, and the choice is reported through
 * AWeekGoodsFilterCallBack. Callers create it with BuildDialog, hand over categories with setData,
 * may restore an earlier choice with setFilterData, and register the callback. Selection state
 * lives on the shared CategoryListBean objects through setCheck. The grid, the reset button and
 * the confirm button all read and write that list, and each change is followed by dataSetAndNotify
 * to redraw.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.GoodsCategoryModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.text.ParseException;
import java.util.ArrayList;

public class AWeekGoodsFilterDialog extends DialogView implements View.OnClickListener {

    private RecyclerViewBaseAdapter adapter;
    /**
     * The caller's list is shared by reference, and its check flags are the selection state, so
     * the dialog changes the caller's beans directly. Reset, confirm and item clicks all iterate
     * it, so setData must have run before the user can tap them.
     */
    private ArrayList<GoodsCategoryModel.CategoryListBean> mCategoryList;
    private EditText et_min_price;
    private EditText et_max_price;
    private AWeekGoodsFilterCallBack mAWeekGoodsFilterCallBack;

    protected AWeekGoodsFilterDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);

        // The close icon goes to this dialog's own onClick, which dismisses without calling the
        // callback. Check flags already changed on the beans by item taps stay changed.
        ViewUtil.findView(contentView, R.id.iv_close).setOnClickListener(this);

        ZRecyclerView rcv_category_list = ViewUtil.findView(contentView, R.id.rcv_category_list);
        TextView tv_reset = ViewUtil.findView(contentView, R.id.tv_reset);
        TextView tv_sure = ViewUtil.findView(contentView, R.id.tv_sure);
        et_min_price = ViewUtil.findView(contentView, R.id.et_min_price);
        et_max_price = ViewUtil.findView(contentView, R.id.et_max_price);

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //重置
                // Unchecks every bean and then empties both price fields. Nothing is reported, and
                // the dialog stays open.
                for (GoodsCategoryModel.CategoryListBean categoryListBean : mCategoryList) {
                    if (categoryListBean != null) {
                        categoryListBean.setCheck(false);
                    }
                }
                adapter.dataSetAndNotify(mCategoryList);

                //把价格也清空
                et_min_price.setText("");
                et_max_price.setText("");
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //确定
                // Prices are passed on as trimmed text with no numeric check, so whatever was
                // typed reaches the callback unchanged.
                String min_price = et_min_price.getText().toString().trim();
                String max_price = et_max_price.getText().toString().trim();
                String gc_id = "" ;
                // The loop walks the whole list and overwrites gc_id on each checked bean, so if
                // several are checked the last one wins. With none checked, gc_id keeps its
                // initial value.
                for (GoodsCategoryModel.CategoryListBean categoryListBean : mCategoryList) {
                    if (categoryListBean != null) {
                        if(categoryListBean.isCheck()){
                            gc_id = categoryListBean.getGc_id()+"";
                        }
                    }
                }

                if (mAWeekGoodsFilterCallBack != null){
                    mAWeekGoodsFilterCallBack.onAWeekGoodsFilterCallBack(min_price,max_price,gc_id);
                }
                // Dismisses even when no callback is registered.
                dismiss();
            }
        });


        adapter = new RecyclerViewBaseAdapter<GoodsCategoryModel.CategoryListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_a_week_goods_filter_dialog, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, GoodsCategoryModel.CategoryListBean categoryListBean, int position) throws ParseException {
                TextView tv_content = (TextView) holder.itemView.findViewById(R.id.tv_content);
                tv_content.setText(categoryListBean.getGc_name());
                // The highlight is re-derived from the bean on every bind, so a recycled cell
                // never keeps a stale selection.
                tv_content.setSelected(categoryListBean.isCheck());
                tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //设置选中
                        tv_content.setSelected(true);
                        categoryListBean.setCheck(true);

                        //把之前选中的设为非选中
                        for (GoodsCategoryModel.CategoryListBean categoryListBean1 : mCategoryList) {
                            if (categoryListBean1 != null && categoryListBean != null) {
                                if (categoryListBean1.getGc_id() != categoryListBean.getGc_id()) { //设为非选中
                                    categoryListBean1.setCheck(false);
                                }
                            }
                        }
                        adapter.dataSetAndNotify(mCategoryList);
                    }
                });
            }
        };

        rcv_category_list.setAdapter(adapter);
        RecyclerViewUtil.setVerticalGridLayout(rcv_category_list, 3);

    }

    /**
     * Static factory used since the constructor is protected. It inflates the dialog layout,
     * applies the default dialog theme and the alpha animation style, and anchors the window to
     * the bottom.
     */
    public static AWeekGoodsFilterDialog BuildDialog(Context context) {
        View dialogView = View.inflate(context, R.layout.a_week_goods_filter_dialog, null);
        final AWeekGoodsFilterDialog dialog = new AWeekGoodsFilterDialog(context, R.style.DialogThemeDefalut, dialogView);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Reached only from the close icon; dismisses without reporting anything.
        dismiss();
    }

    //回调
    public interface AWeekGoodsFilterCallBack{
        void onAWeekGoodsFilterCallBack(String min_price,String max_price,String gc_id);
    }

    public AWeekGoodsFilterDialog setAWeekGoodsFilterCallBack(AWeekGoodsFilterCallBack mAWeekGoodsFilterCallBack) {
        this.mAWeekGoodsFilterCallBack = mAWeekGoodsFilterCallBack;
        return this;
    }

    public AWeekGoodsFilterDialog setData(ArrayList<GoodsCategoryModel.CategoryListBean> categoryList ){
        this.mCategoryList = categoryList;
        adapter.dataSetAndNotify(mCategoryList);
        return this;
    }

    /**
     * Restores an earlier filter. A bean is checked exactly when its gc_id as text equals gc_id,
     * and all others are unchecked, so passing the strings last sent by the confirm button
     * reproduces that state. With no data set, the list pass is skipped but the price fields are
     * still filled.
     */
    public AWeekGoodsFilterDialog setFilterData(String min_price,String max_price,String gc_id) {

        if (ListUtil.isNotEmpty(mCategoryList)){
            for (GoodsCategoryModel.CategoryListBean categoryListBean : mCategoryList) {
                if (categoryListBean != null) {
                    if (StringUtil.equalsNullSafe(gc_id,categoryListBean.getGc_id()+"")){
                        categoryListBean.setCheck(true);
                    }else {
                        categoryListBean.setCheck(false);
                    }
                }
            }
        }

        et_min_price.setText(min_price);
        et_max_price.setText(max_price);
        adapter.dataSetAndNotify(mCategoryList);
        return this;
    }

}
