/*
 * Renders one spec group as a title plus a flow of tappable chips, keeps at most one chip selected
 * on taps, and reports each tap to a listener. bind builds one TextView per child spec and tags it
 * with a GoodsSpecSelected carrying the group's id, index and name plus the child's value id and
 * value. specItems mirrors the chips in spec order so enableSpec, getSelectSpec and onClick can
 * scan them. bind must run before getSelectSpec, because the fallback entity reads the bound data.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSelected;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class GoodsSpecsSelectLayout4 extends LinearLayout implements Bindable<NewGoodsSpecModel.ParentSpecBean>, View.OnClickListener {
    private TextView tvTitle;
    private FlowLayout flowLayout;
    NewGoodsSpecModel.ParentSpecBean data;
    OnSpecChangedListener onSpecChangedListener;
    /**
     * Chip views in the same order as data.getSpec(); null before the first bind or when the group
     * has no children.
     */
    private View[] specItems;

    public GoodsSpecsSelectLayout4(Context context) {
        this(context, null);
    }

    public GoodsSpecsSelectLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_goods_specs_layout4, this);
        setOrientation(VERTICAL);
        tvTitle = ViewUtil.findView(this, R.id.title);
        flowLayout = ViewUtil.findView(this, R.id.flow_layout);
    }

    @Override
    public void bind(final NewGoodsSpecModel.ParentSpecBean data) {
        // A null model leaves the previous title and chips untouched.
        if (data == null) {
            return;
        }
        this.data = data;
        tvTitle.setText(data.getSp_name());
        // Clearing the old chips and the array stops a rebind from appending duplicates, and
        // leaves specItems null when the new spec list is empty.
        flowLayout.removeAllViews();
        this.specItems = null;

        if (ListUtil.isEmpty(data.getSpec())) {
            return;
        }

        // Sized to the spec list so the counter i fills it one slot per child.
        this.specItems = new View[data.getSpec().size()];

        final String spec_id = data.getSpec_id();
        final String spec_name = data.getSp_name();
        final int index = data.getIndex();

        int i = 0;
        for (NewGoodsSpecModel.ParentSpecBean.ChildSpecBean specBean : data.getSpec()) {
            GoodsSpecSelected entity = new GoodsSpecSelected(spec_id, index, spec_name, specBean.getSp_value_id(), specBean.getSp_value());
            // Only an is_color value of exactly 1 marks the entity as a color; any other value
            // gives false.
            entity.isColor = data.getIs_color() == 1;
            // Initial selection comes from the model, so several checked children start as several
            // selected chips, and getSelectSpec then returns the first of them.
            View specItem = createSpecItemView(entity, specBean.isChekced());
            specItems[i++] = specItem;
            flowLayout.addView(specItem);
        }

    }

    /**
     * Only flips the enabled state of chips whose tag equals the given spec; selection is left as
     * it is.
     */
    public void enableSpec(NewGoodsSpecModel.ParentSpecBean.ChildSpecBean spec, boolean enable) {
        if (specItems == null) {
            return;
        }

        for (View view : specItems) {
            GoodsSpecSelected entity = (GoodsSpecSelected) view.getTag();
            if (entity != null && entity.equals(spec)) {
                view.setEnabled(enable);
            }
        }
    }

    private GoodsSpecSelected createEmptySpecEntity() {
        // Empty value id and value mean nothing is chosen in this group, while the group id, index
        // and name are still filled in.
        return new GoodsSpecSelected(data.getSpec_id(), data.getIndex(), data.getSp_name(), "", "");
    }

    /**
     * Scans the chips in order and returns the tag of the first selected one, e.g. chips S, M, L
     * with M selected returns M's entity.
     */
    public GoodsSpecSelected getSelectSpec() {
        if (specItems == null) {
            return createEmptySpecEntity();
        }
        for (View view : specItems) {
            if (view != null && view.isSelected()) {
                return (GoodsSpecSelected) view.getTag();
            }
        }
        return createEmptySpecEntity();

    }

    private View createSpecItemView(GoodsSpecSelected spec, boolean isSelected) {
        TextView tvSpec = new TextView(getContext());
        tvSpec.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvSpec.setGravity(Gravity.CENTER);
        tvSpec.setTextColor(getResources().getColorStateList(R.color.spec_item_text_color_selector4));
        tvSpec.setBackgroundResource(R.drawable.spec_item_bg_selector4);

        // Chips are 24dp tall and wrap their text in width; the 6dp margin on every side puts 12dp
        // between neighbours.
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getContext(), 24f));
        int margin = DensityUtil.dip2px(getContext(), 6f);
        lp.setMargins(margin, margin, margin, margin);
        tvSpec.setLayoutParams(lp);
        int padding = DensityUtil.dip2px(getContext(), 6f);
        tvSpec.setPadding(padding, 0, padding, 0);
        tvSpec.setText(spec.specName);
        // The tag links the view back to its entity for getSelectSpec and enableSpec.
        tvSpec.setTag(spec);

        if (isSelected) {
            tvSpec.setSelected(true);
        }

        // All chips share this layout as their click listener.
        tvSpec.setOnClickListener(this);
        return tvSpec;
    }

    @Override
    public void onClick(View v) {
        // Deselecting every chip before selecting the tapped one keeps single selection.
        for (View view : specItems) {
            view.setSelected(false);
        }
        v.setSelected(true);
        if (onSpecChangedListener != null) {
            // getSelectSpec runs after setSelected, so it returns the tapped chip's entity.
            onSpecChangedListener.onSpecChanged(this, this.data, getSelectSpec());
        }
    }

    public void setOnSpecChangedListener(OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }

    /**
     * Receives the layout, its bound group and the chosen entity after each tap.
     */
    public interface OnSpecChangedListener {
        void onSpecChanged(GoodsSpecsSelectLayout4 specLayout, NewGoodsSpecModel.ParentSpecBean data, GoodsSpecSelected spec);
    }

}
