/*
 * Shows one spec dimension of a product as a row of tappable option items, each with a name, a
 * price and a quantity counter. bind stores the spec model, the spec_list detail map and the
 * current selection of every dimension, then builds one item per spec value. Each item looks up
 * its detail through getSpecsDetail, which sets the item's price, its counter's maximum and its
 * starting count from selectGoodsMap. Taps keep at most one item selected and report it through
 * OnSpecChangedListener, and counter changes report the option, its detail and the new count.
 * setSelectGoodsMap has to be called before bind, because building an item that has a detail reads
 * that map.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import androidx.collection.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.cart.ReqAddCart;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpec;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSelected;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView2;

import java.util.HashMap;

/**
 * 简单的规格选择框
 */
public class GoodsSpecsSelectLayout3 extends LinearLayout implements View.OnClickListener, IGoodsSpecs {

    private TextView tvTitle;
    private FlowLayout flowLayout;
    /**
     * May be null; every call site checks for null before calling it.
     */
    OnSpecChangedListener onSpecChangedListener;
    /**
     * One view per entry of data.getSpec_values(), in the same order; bind resets it to null, so
     * an empty value list leaves no stale items behind.
     */
    private View[] specItems;
    /**
     * Current selection of every spec dimension; getSpecsDetail swaps in the option being built at
     * the last slot, and slot 0's specId is the outer key into selectGoodsMap.
     */
    private GoodsSpecSelected[] specSelectedData;
    /**
     * Maps a "|"-joined key of spec ids to a ":"-separated detail string that getSpecsDetail
     * splits.
     */
    private HashMap<String, String> spec_list;
    GoodsSpecModel data;
    /**
     * When true, tapping the already selected item clears it; when false that tap is ignored.
     */
    private boolean uncheckEnable = true;
    /**
     * Counts chosen so far: the outer key is specSelectedData[0].specId, the inner key is info[0]
     * of an option's detail, and the ReqAddCart's getNum seeds that option's counter.
     */
    private ArrayMap<String, ArrayMap<String, ReqAddCart>> selectGoodsMap;

    public void setOnSpecChangedListener(OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }

    public void setUncheckEnable(boolean uncheckEnable) {
        this.uncheckEnable = uncheckEnable;
    }

    public void setSelectGoodsMap(ArrayMap<String, ArrayMap<String, ReqAddCart>> selectGoodsMap) {
        this.selectGoodsMap = selectGoodsMap;
    }

    /**
     * 当规格选择变化时的回调
     */
    public interface OnSpecChangedListener {
        /**
         * Receives getSelectSpec's result after every tap, which is the empty entity when the tap
         * cleared the selection.
         */
        void onSpecChanged(GoodsSpecsSelectLayout3 view, GoodsSpecSelected selected);

        /**
         * Gets the option, its split detail and the counter's new value.
         */
        void onCountChanged(GoodsSpecSelected spec, String[] detail, int count);
    }

    public GoodsSpecsSelectLayout3(Context context) {
        this(context, null);
    }


    public GoodsSpecsSelectLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_goods_specs_layout, this);
        setOrientation(LinearLayout.VERTICAL);

        tvTitle = ViewUtil.findView(this, R.id.title);
        flowLayout = ViewUtil.findView(this, R.id.flow_layout);
    }


    /**
     * A null model returns at once and keeps all earlier state. Otherwise the title, the flow
     * contents and specItems are replaced, so calling bind again rebuilds the whole row.
     */
    public void bind(HashMap<String, String> spec_list, GoodsSpecSelected[] dataSelected, GoodsSpecModel dataModel) {
        // 空数据直接 return
        if (dataModel == null) return;

        this.data = dataModel;
        this.spec_list = spec_list;
        this.specSelectedData = dataSelected;

        tvTitle.setText(dataModel.getSpec_title());
        flowLayout.removeAllViews();
        specItems = null;

        if (ListUtil.isEmpty(dataModel.getSpec_values()))
            return;

        // 动态创建选项view并且放入流容器里面
        specItems = new View[dataModel.getSpec_values().size()];
        int index = 0;
        String specId = dataModel.getSpec_id();
        String specName = dataModel.getSpec_title();
        // The model's index goes into every item's GoodsSpecSelected and into
        // createEmptySpecEntity, so both carry the same position.
        int pos = dataModel.getIndex();
        for (GoodsSpec s : dataModel.getSpec_values()) {
            // The initial selected state comes from the value's isChekced flag.
            View itemView = createSpecItemView(new GoodsSpecSelected(specId, pos, specName, s.getSpec_valueid(), s.getSpec_value()), s.isChekced());
            specItems[index] = itemView;
            flowLayout.addView(itemView);
            index++;
        }
    }

    private View createSpecItemView(final GoodsSpecSelected spec, boolean checked) {
        final View view = View.inflate(getContext(), R.layout.item_goods_spec_num, null);
        TextView tvName = ViewUtil.findView(view, R.id.tv_name);
        TextView tvPrice = ViewUtil.findView(view, R.id.tv_price);
        final CountView2 countView = ViewUtil.findView(view, R.id.count_view);
        // The listener is cleared first and only attached after setCount, so the count restored
        // during setup is applied before any listener is set.
        countView.setOnCountChangedListener(null);

        final String[] info = getSpecsDetail(spec);
        countView.setMin(0);
        if (info != null) {
            // A detail with fewer than three parts, or with an empty price, falls back to "¥0.00"
            // before formatting.
            String price = info.length > 2 ? info[2] : "";
            if (StringUtil.isEmpty(price)) {
                price = "¥0.00";
            }
            tvPrice.setText(StringUtil.formatPrice(price));

            // The stock part is capped at 999: a detail "k:1500:9.90" gives max 999 and the
            // 999-item hint, while "k:20:9.90" gives max 20 and the stock hint "(20)".
            int max = info.length >= 1 ? Math.min(NumberUtil.parseIntOrZero(info[1]),999) : 0;
            countView.setMax(max);
            countView.setMaxHint(max == 999 ? "单件商品每次最大购买999件" : "购买数量不能超过最大库存(" + max + ")");
            // 价格不可见时不允许修改数量
            if(StringUtil.equalsNullSafe(price,"不可见")){
                countView.setCanReviseNum(false);
                countView.setCannotReviseNumHint("该商户暂不支持下单，请联系商家下单！");
            }

            // Restores the count the user already chose for this option; with no entry in
            // selectGoodsMap the counter starts at 0.
            if(selectGoodsMap.containsKey(specSelectedData[0].specId) && selectGoodsMap.get(specSelectedData[0].specId).containsKey(info[0])){
                countView.setCount(selectGoodsMap.get(specSelectedData[0].specId).get(info[0]).getNum());
            }else {
                countView.setCount(0);
            }

            // The anonymous listener captures this item's spec and info, so each counter reports
            // its own option.
            countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                @Override
                public void onCountChanged(int count) {
                    if (onSpecChangedListener != null) {
                        onSpecChangedListener.onCountChanged(spec, info, count);
                    }
                }
            });

        } else {
            // Without a detail the counter is held at 0 and gets no count listener.
            countView.setMax(0);
            countView.setCount(0);
        }
        tvName.setText(spec.specName);
        // getSelectSpec, selectSpec and enableSpec read this tag back to tell which option the
        // view stands for.
        view.setTag(spec);
        if (checked) {
            view.setSelected(true);
        }
        // Every item shares this layout as its click handler.
        view.setOnClickListener(this);
        return view;
    }

    /**
     * 获取当前选中的规格
     */
    @Override
    public GoodsSpecSelected getSelectSpec() {
        // Returns the tag of the first selected item; if nothing is selected, or bind built no
        // items, it returns an empty entity for this dimension.
        if (specItems == null)
            return createEmptySpecEntity();

        for (View child : specItems) {
            if (child != null) {
                if (child.isSelected()) {
                    return (GoodsSpecSelected) child.getTag();
                }
            }
        }
        return createEmptySpecEntity();
    }

    private GoodsSpecSelected createEmptySpecEntity() {
        // Needs data to be set by a bind with a non-null model; the last two fields are empty
        // strings to mark "nothing chosen".
        return new GoodsSpecSelected(data.getSpec_id(), data.getIndex(), data.getSpec_title(), "", "");
    }

    @Override
    public void selectSpec(GoodsSpec spec) {
        // Selects every item whose tag equals the argument and deselects all the others.
        if (specItems == null) {
            return;
        }
        for (View child : specItems) {
            if (child == null)
                continue;
            GoodsSpecSelected child_spec = (GoodsSpecSelected) child.getTag();
            if (child_spec != null && child_spec.equals(spec)) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }

    }

    @Override
    public void enableSpec(GoodsSpec spec, boolean haveStore, boolean isOnShelves) {
        if (specItems == null) return;
        for (View child : specItems) {
            GoodsSpecSelected child_spec = (GoodsSpecSelected) child.getTag();
            if (child_spec != null && child_spec.equals(spec)) {
                // An item stays usable only when it has stock and isOnShelves is false.
                child.setEnabled(haveStore && !isOnShelves);
                // INVISIBLE rather than GONE keeps the counter's space, so the item's layout does
                // not shift.
                ViewUtil.findView(child, R.id.count_view).setVisibility(haveStore && !isOnShelves ? View.VISIBLE : View.INVISIBLE);
                TextView textView = ViewUtil.findView(child, R.id.tv_enable);
                textView.setVisibility(haveStore && !isOnShelves ? View.GONE : View.VISIBLE);
                // When both conditions apply, the isOnShelves label "已下架" is shown instead of the
                // stock label.
                if (isOnShelves) {
                    textView.setText("已下架");
                } else if (!haveStore) {
                    textView.setText("暂无库存");
                }
            }
        }
    }

    /**
     * Builds the lookup key for this option and returns the matching spec_list entry split on ":".
     * The caller reads [0] as the key into selectGoodsMap, [1] as the maximum count and [2] as the
     * price. The selection array is cloned, and this option replaces only its last slot, so this
     * layout always stands for the last spec dimension. Slots joined with "|" form the key:
     * selected ids "a" and "b" give "a|b". A slot that is null or fails StringUtil.isNotEmpty becomes " ",
     * and then the result is null, as it also is when there is no entry.
     */
    private String[] getSpecsDetail(GoodsSpecSelected currentSpecItem) {
        if (currentSpecItem != null) {
            StringBuilder sb = new StringBuilder();
            // Cloning lets each option overwrite the last slot without changing the shared
            // specSelectedData. It needs that array to be non-null with at least one slot.
            GoodsSpecSelected[] selectedSpecArr = specSelectedData.clone();
            selectedSpecArr[selectedSpecArr.length - 1] = currentSpecItem;
            String spec_link = "";
            boolean selectTotal = true;

            for (GoodsSpecSelected selected : selectedSpecArr) {
                if (selected != null && StringUtil.isNotEmpty(selected.specId)) {
                    sb.append(selected.specName).append("\"");
                    spec_link = spec_link + (StringUtil.isEmpty(spec_link) ? "" : "|") + selected.specId;
                } else {
                    spec_link = spec_link + (StringUtil.isEmpty(spec_link) ? "" : "|") + " ";
                    selectTotal = false;
                }

            }
            // A missing model or detail map also yields null, and the item then falls into the
            // zero-count branch.
            if (selectTotal && data != null && spec_list != null) {
                String spec_value = spec_list.get(spec_link);
                if (spec_value == null) return null;
                return spec_value.split(":");
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Tapping a selected item clears it only when uncheckEnable is set.
        if (v.isSelected()) {
            if (!uncheckEnable) {
                return;
            }
            v.setSelected(false);
        } else {
            // All items are cleared before the tapped one is selected, so at most one stays
            // selected.
            for (View item : specItems) {
                item.setSelected(false);
            }
            v.setSelected(true);
        }
        if (onSpecChangedListener != null) {
            // Reports after the selection state has changed, so getSelectSpec reflects this tap.
            onSpecChangedListener.onSpecChanged(this, getSelectSpec());
        }
    }

}
