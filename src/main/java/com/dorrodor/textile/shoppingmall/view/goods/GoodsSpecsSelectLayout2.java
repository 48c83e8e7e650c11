/*
 * Shows one spec group as a title above a flow of chips inflated from item_goods_spec, each
 * carrying a NumberBadge. Each badge shows the sum of quantities in selectGoodsMap for the chip's
 * spec id. The sum is computed when bind builds the chips and again on notifyCount, so the map
 * should be set before bind, or bind should be followed by notifyCount. setUncheckEnable can turn
 * off deselecting by tap, and enableSpec can force a chip disabled through its isLocal flag.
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
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.NumberBadge;

/**
 * 商品规格选择控件
 * 
 */
public class GoodsSpecsSelectLayout2 extends LinearLayout implements View.OnClickListener, IGoodsSpecs ,
        Bindable<GoodsSpecModel> {

    public interface OnSpecChangedListener {
        public void onSpecChanged(GoodsSpecsSelectLayout2 view, GoodsSpecSelected currentSpecs);
    }

    public void setOnSpecChangedListener(OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }

    OnSpecChangedListener onSpecChangedListener;

    public GoodsSpecsSelectLayout2(Context context) {
        this(context, null);
    }

    public GoodsSpecsSelectLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_goods_specs_layout, this);
        setOrientation(VERTICAL);
        tvTitle = (TextView) ViewUtil.findView(this, R.id.title);
        flowLayout = (FlowLayout) ViewUtil.findView(this, R.id.flow_layout);
    }

    public void setUncheckEnable(boolean uncheckEnable) {
        this.uncheckEnable = uncheckEnable;
    }

    /**
     * True by default, so tapping the selected chip clears it; false keeps a selection once it is
     * made.
     */
    private boolean uncheckEnable = true;

    private TextView tvTitle;

    private FlowLayout flowLayout;

    private GoodsSpecModel data;

    private View[] specItems;

    /**
     * The outer key is a spec id, and the getNum values of that id's inner ReqAddCart entries are
     * summed for its badge. The map is held by reference, so later edits to it show after
     * notifyCount.
     */
    private ArrayMap<String, ArrayMap<String, ReqAddCart>> selectGoodsMap;

    public void setSelectGoodsMap(ArrayMap<String, ArrayMap<String, ReqAddCart>> selectGoodsMap) {
        this.selectGoodsMap = selectGoodsMap;
    }

    @Override
    public void bind(GoodsSpecModel data) {

        if (data == null) {
            return;
        }

        // Kept for createEmptySpecEntity, which reads its id, index and title.
        this.data = data;

        tvTitle.setText(data.getSpec_title());

        flowLayout.removeAllViews();
        // Reset before the empty check so that a model without values leaves no stale chips.
        specItems = null;

        if (ListUtil.isEmpty(data.getSpec_values())) {
            return;
        }

        specItems = new View[data.getSpec_values().size()];

        int index = 0;

        String specId = data.getSpec_id();
        String specName = data.getSpec_title();
        int specIndex = data.getIndex();

        for (GoodsSpec spec : data.getSpec_values()) {
            View item = createSpecItemView(
                    new GoodsSpecSelected(specId, specIndex, specName, spec.getSpec_valueid(), spec.getSpec_value()),
                    spec.isChekced());
            specItems[index] = item;
            flowLayout.addView(item);
            index++;
        }
    }

    private View createSpecItemView(GoodsSpecSelected specs, boolean isChecked) {

        // The whole inflated item, not just its text, is the view that is clicked, tagged and
        // selected.
        View view = View.inflate(getContext(), R.layout.item_goods_spec, null);

        TextView tvName = (TextView) ViewUtil.findView(view, R.id.tv_name);
        NumberBadge nbBadge = (NumberBadge) ViewUtil.findView(view, R.id.nb_goods);

        tvName.setText(specs.specName);
        view.setTag(specs);
        // The badge count is keyed by the tag's specId field and is read when the chip is built.
        nbBadge.setNumber(getSelectedCount(specs.specId));

        if (isChecked) {
            view.setSelected(true);
        }

        view.setOnClickListener(this);

        return view;
    }

    /**
     * Example: an inner map with entries of num 2 and 3 gives 5. It returns 0 when no map is set,
     * when the id is absent or when its inner map is null.
     */
    private int getSelectedCount(String specId) {
        int count = 0;
        if (selectGoodsMap == null || !selectGoodsMap.containsKey(specId)) {
            return count;
        }

        ArrayMap<String, ReqAddCart> reqMaps = selectGoodsMap.get(specId);

        if (reqMaps == null) {
            return count;
        }

        for (String key : reqMaps.keySet()) {
            ReqAddCart data = reqMaps.get(key);
            count += data.getNum();
        }

        return count;

    }

    /**
     * Recomputes every badge from the current map contents; it does nothing until the map is set
     * and bind has built the chips.
     */
    public void notifyCount() {

        if (selectGoodsMap == null) {
            return;
        }
        if (specItems == null) {
            return;
        }

        for (View specTextView : specItems) {
            GoodsSpecSelected specs = (GoodsSpecSelected) specTextView.getTag();

            NumberBadge nbBadge = (NumberBadge) ViewUtil.findView(specTextView, R.id.nb_goods);

            nbBadge.setNumber(getSelectedCount(specs.specId));
        }
    }

    @Override
    public GoodsSpecSelected getSelectSpec() {
        if (specItems == null) {
            return createEmptySpecEntity();
        }
        for (View specTextView : specItems) {
            if (specTextView != null && specTextView.isSelected()) {
                return (GoodsSpecSelected) specTextView.getTag();
            }
        }
        // No chips, or none selected, yields a placeholder whose value id and value are empty
        // strings.
        return createEmptySpecEntity();
    }

    private GoodsSpecSelected createEmptySpecEntity() {
        return new GoodsSpecSelected(data.getSpec_id(), data.getIndex(), data.getSpec_title(), "", "");
    }

    @Override
    public void selectSpec(GoodsSpec specs) {

        if (specItems == null) {
            return;
        }

        for (View specTextView : specItems) {
            if (specTextView != null) {
                GoodsSpecSelected spec = (GoodsSpecSelected) specTextView.getTag();

                // Matching relies on GoodsSpecSelected.equals accepting a GoodsSpec; every chip
                // that does not match is deselected.
                if (spec != null && spec.equals(specs)) {
                    specTextView.setSelected(true);
                } else {
                    specTextView.setSelected(false);
                }
            }
        }
    }

    @Override
    public void enableSpec(GoodsSpec specs, boolean enable, boolean isLocal) {

        if (specItems == null) {
            return;
        }

        for (View specTextView : specItems) {

            GoodsSpecSelected spec = (GoodsSpecSelected) specTextView.getTag();

            if (spec != null && spec.equals(specs)) {
                // A matching chip is enabled only when enable is true and isLocal is false; for
                // example, enable true with isLocal true disables it.
                specTextView.setEnabled(enable && !isLocal);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.isSelected()) {
            // With unchecking turned off, a tap on the selected chip returns here without
            // notifying the listener.
            if (!uncheckEnable)
                return;
            v.setSelected(false);
        } else {
            // Clearing all chips first leaves only the tapped one selected.
            for (View current : specItems) {
                current.setSelected(false);
            }
            v.setSelected(true);
        }

        if (onSpecChangedListener != null) {
            onSpecChangedListener.onSpecChanged(this, getSelectSpec());
        }
    }

}
