/*
 * Shows one spec group as a title above a flow of text chips, one chip per spec value. bind builds
 * the chips and tags each with a GoodsSpecSelected. getSelectSpec reads the tag of the selected
 * chip, and selectSpec and enableSpec match tags against a GoodsSpec. A click updates the
 * selection, then reports it to OnSpecChangedListener.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpec;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSelected;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 商品规格选择控件
 * 
 */
public class GoodsSpecsSelectLayout extends LinearLayout implements View.OnClickListener, Bindable<GoodsSpecModel> {

	private TextView tvTitle;

	private FlowLayout flowLayout;

	public interface OnSpecChangedListener {
		public void onSpecChanged(GoodsSpecsSelectLayout view, GoodsSpecSelected currentSpecs);
	}

	public void setOnSpecChangedListener(OnSpecChangedListener onSpecChangedListener) {
		this.onSpecChangedListener = onSpecChangedListener;
	}

	OnSpecChangedListener onSpecChangedListener;

	public GoodsSpecsSelectLayout(Context context) {
		this(context, null);
	}

	public GoodsSpecsSelectLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating first is needed so that the title and the flow layout can be found as
		// children.
		inflate(context, R.layout.view_goods_specs_layout, this);
		setOrientation(VERTICAL);
		tvTitle = (TextView) ViewUtil.findView(this, R.id.title);
		flowLayout = (FlowLayout) ViewUtil.findView(this, R.id.flow_layout);
	}

	/**
	 * The last non-null model given to bind; createEmptySpecEntity reads its id, index and title.
	 */
	GoodsSpecModel data;

	/**
	 * Parallel to data.getSpec_values(): item i is built from value i. Null until a binding with
	 * values, and again after a binding without values.
	 */
	private View[] specItems;

	@Override
	public void bind(GoodsSpecModel data) {

		// A null model is ignored, and the previous title and chips stay in place.
		if (data == null) {
			return;
		}

		this.data = data;

		tvTitle.setText(data.getSpec_title());

		flowLayout.removeAllViews();
		// Cleared before the empty check so that a model without values leaves no stale chips
		// behind.
		specItems = null;

		if (ListUtil.isEmpty(data.getSpec_values())) {
			return;
		}

		// Example: three values give an array of length three, filled in list order.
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

	/**
	 * Builds a chip 36dp high with 5dp margins, 12dp side padding and 12sp text. Its text color
	 * and background come from selectors, so changes to the view's state change its look.
	 */
	private View createSpecItemView(GoodsSpecSelected specs, boolean isChecked) {

		TextView tvName = new TextView(getContext());

		tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		tvName.setGravity(Gravity.CENTER);
		tvName.setTextColor(getResources().getColorStateList(R.color.spec_item_text_color_selector));
		tvName.setBackgroundResource(R.drawable.spec_item_bg_selector);

		FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
				DensityUtil.dip2px(getContext(), 36));

		int margin = DensityUtil.dip2px(getContext(), 5);

		params.setMargins(margin, margin, margin, margin);
		tvName.setLayoutParams(params);
		int leftPadding = DensityUtil.dip2px(getContext(), 12);
		tvName.setPadding(leftPadding, 0, leftPadding, 0);

		tvName.setText(specs.specName);
		tvName.setTag(specs);
		
		// A new view starts unselected, so only a checked value needs this call.
		if (isChecked) {
			tvName.setSelected(true);
		}

		tvName.setOnClickListener(this);

		return tvName;
	}

	/**
	 * Returns the tag of the first selected chip. With no chips, or none selected, it returns a
	 * placeholder whose value id and value are empty strings.
	 */
	public GoodsSpecSelected getSelectSpec() {
		if (specItems == null) {
			return createEmptySpecEntity();
		}
		for (View specTextView : specItems) {
			if (specTextView != null && specTextView.isSelected()) {
				return (GoodsSpecSelected) specTextView.getTag();
			}
		}
		return createEmptySpecEntity();
	}

	private GoodsSpecSelected createEmptySpecEntity() {
		return new GoodsSpecSelected(data.getSpec_id(), data.getIndex(), data.getSpec_title(), "", "");
	}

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

	public void enableSpec(GoodsSpec specs, boolean enable) {

		if (specItems == null) {
			return;
		}

		// Only matching chips change; the others keep their enabled state.
		for (View specTextView : specItems) {

			GoodsSpecSelected spec = (GoodsSpecSelected) specTextView.getTag();

			if (spec != null && spec.equals(specs)) {
				specTextView.setEnabled(enable);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Tapping the selected chip clears it and leaves nothing selected, so the listener then
		// receives the empty placeholder. Tapping any other chip clears all chips first, so only
		// that chip ends up selected.
		if (v.isSelected()) {
			v.setSelected(false);
		} else {
			for(View current : specItems){
				current.setSelected(false);
			}
			v.setSelected(true);
		}

		if (onSpecChangedListener != null) {
			onSpecChangedListener.onSpecChanged(this, getSelectSpec());
		}
	}

}
