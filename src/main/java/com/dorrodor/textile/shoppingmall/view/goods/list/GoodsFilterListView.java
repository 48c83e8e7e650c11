/*
 * Shows a scrollable filter panel for the goods list and turns the user's choices into a request
 * parameter map. The panel has a price range, a home-delivery toggle and two mutually exclusive
 * invoice toggles, followed by one GoodsFilterView per filter group loaded through GoodsMiners.
 * selectedParameter is shared state: it is the request input for the miner, it receives each
 * group's default-checked value in getDataFromMiner, and bindView uses it to prefill the prices
 * and each group's highlight. Group taps come back through callBack into mapParameter.
 * buildParameter merges prices, group choices, invoice type and delivery into a fresh map, and
 * checkParameter validates the price pair.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.Filter;
import com.dorrodor.textile.shoppingmall.model.goods.FilterModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.Set;

public class GoodsFilterListView extends SimpleDataView<ArrayList<FilterModel>> implements GoodsFilterView.OnCallBack {

    /**
     * Held by reference, so the default values that getDataFromMiner puts here land in the
     * caller's map. It stays null until setSelectedParameter is called or getDataFromMiner creates
     * it.
     */
    private ArrayMap<String, String> selectedParameter;
    private EditText etMinPrice;
    private EditText etMaxPrice;
    private TextView tvShsm;           //送货上门
    private TextView tvSpecialInvoice; //专票
    private TextView tvProformaInvoice;//普票
    /**
     * Holds group choices keyed by filter key. Deselecting stores an empty string instead of
     * removing the key, so buildParameter still sends that key with an empty value.
     */
    private ArrayMap<String, String> mapParameter = new ArrayMap<>();

    public GoodsFilterListView(Context context) {
        this(context, null);
    }

    public GoodsFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected View createView(Context context) {
        return new ScrollView(context);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // The current selectedParameter, possibly null, is passed as the request input for loading
        // the filter groups.
        return ZData.getMiner(GoodsMiners.class).getGoodsFilters(selectedParameter, observer);
    }

    public void setSelectedParameter(ArrayMap<String, String> selectedParameter) {
        this.selectedParameter = selectedParameter;
    }

    @Override
    protected void bindView(View view, ArrayList<FilterModel> data) {
        ScrollView scrollView = (ScrollView) view;
        // A ScrollView accepts only one direct child, so the old column must be removed before a
        // rebind adds a new one.
        scrollView.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The price section is inflated first so it sits above every filter group in the column.
        View.inflate(getContext(), R.layout.include_goods_filter_price, linearLayout);
        scrollView.addView(linearLayout);
        // The fields are looked up again on every bind, so buildParameter and checkParameter read
        // the widgets that are currently shown, not ones from an earlier bind.
        etMinPrice = ViewUtil.findView(scrollView, R.id.et_min_price);
        etMaxPrice = ViewUtil.findView(scrollView, R.id.et_max_price);
        tvShsm = ViewUtil.findView(scrollView, R.id.tv_shsm);
        tvSpecialInvoice = ViewUtil.findView(scrollView, R.id.tv_special_invoice);
        tvProformaInvoice = ViewUtil.findView(scrollView, R.id.tv_proforma_invoice);

        // Each toggle keeps its state in the view's selected flag, and the text colour mirrors it;
        // delivery is independent of the invoice toggles.
        tvShsm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //送货上门
                tvShsm.setSelected(!tvShsm.isSelected());
                tvShsm.setTextColor(tvShsm.isSelected() ? getResources().getColor(R.color.common_orange) : getResources().getColor(R.color.common_text));
            }
        });
        tvSpecialInvoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //专票
                tvSpecialInvoice.setSelected(!tvSpecialInvoice.isSelected());
                tvSpecialInvoice.setTextColor(tvSpecialInvoice.isSelected() ? getResources().getColor(R.color.common_orange) : getResources().getColor(R.color.common_text));
                // Selecting or deselecting the special invoice always clears the proforma one. For
                // example, with proforma on, a tap on special leaves special on and proforma off.
                tvProformaInvoice.setSelected(false);
                tvProformaInvoice.setTextColor(getResources().getColor(R.color.common_text));

            }
        });
        tvProformaInvoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //普票
                tvProformaInvoice.setSelected(!tvProformaInvoice.isSelected());
                tvProformaInvoice.setTextColor(tvProformaInvoice.isSelected() ? getResources().getColor(R.color.common_orange) : getResources().getColor(R.color.common_text));
                tvSpecialInvoice.setSelected(false);
                tvSpecialInvoice.setTextColor(getResources().getColor(R.color.common_text));
            }
        });

        // This runs after the lookups above, so the price fields are non-null when it is reached.
        initPrice();
        int size = ListUtil.size(data);
        for (int i = 0; i < size; i++) {
            FilterModel filterModel = data.get(i);
            GoodsFilterView filterView = new GoodsFilterView(getContext());
            // Registering this view as the callback routes every group tap into mapParameter.
            filterView.setOnCallBack(this);
            filterView.bind(filterModel, selectedParameter);
            linearLayout.addView(filterView);
        }
    }

    /**
     * 初始化选中的价格
     */
    private void initPrice() {
        // Guards calls made before bindView has created the price fields.
        if (etMinPrice == null || etMaxPrice == null) return;
        if (selectedParameter != null && selectedParameter.size() > 0) {
            if (selectedParameter.containsKey("minprice")) {
                String minprice = selectedParameter.get("minprice");
                // Only non-blank saved values are copied; a blank value leaves the field as
                // inflated.
                if (StringUtil.isNotBlank(minprice)) {
                    etMinPrice.setText(minprice);
                }
            }

            if (selectedParameter.containsKey("maxprice")) {
                String maxprice = selectedParameter.get("maxprice");
                if (StringUtil.isNotBlank(maxprice)) {
                    etMaxPrice.setText(maxprice);
                }
            }
        }
    }

    @Override
    public void callBack(FilterModel filterModel, boolean isSelected, Filter selectFilter) {
        // Selecting a filter stores its value under its key, and deselecting stores "" under the
        // same key, so the last tap per key wins.
        mapParameter.put(selectFilter.getKey(), isSelected ? selectFilter.getValue() : "");
    }

    /**
     * Builds a new map on each call. A price that does not parse falls to the default 0 and is
     * sent as "". Otherwise the text goes through String.valueOf(float), so an input of "12" is
     * sent as "12.0".
     */
    public ArrayMap<String, String> buildParameter() {
        ArrayMap<String, String> parameterMap = new ArrayMap<>();
        if (etMinPrice != null && etMaxPrice != null) {
            float min = NumberUtil.parseFloatOrDefault(etMinPrice.getText().toString(), 0);
            float max = NumberUtil.parseFloatOrDefault(etMaxPrice.getText().toString(), 0);
            // Zero or a negative value sends an empty string, which leaves that bound empty.
            parameterMap.put("minprice", min > 0 ? String.valueOf(min) : ""); //最小价格
            parameterMap.put("maxprice", max > 0 ? String.valueOf(max) : "");  //最大价格
        }
        // Keys put here overwrite any earlier entry of the same name in parameterMap.
        if (mapParameter != null && mapParameter.size() > 0) {//往map添加其他参数
            Set<String> keySet = mapParameter.keySet();
            for (String s : keySet) {
                parameterMap.put(s, mapParameter.get(s));
            }
        }
        // Sends "1" for special and "2" for proforma. The click handlers allow at most one of the
        // two to be selected. A toggle that bindView has not created yet counts as not selected.
        if (isToggled(tvSpecialInvoice)) { //专票
            parameterMap.put("invoice_type", "1");
        }
        if (isToggled(tvProformaInvoice)) {//普票
            parameterMap.put("invoice_type", "2");
        }
        if (!isToggled(tvSpecialInvoice) && !isToggled(tvProformaInvoice)) {
            parameterMap.put("invoice_type", "");//都没有选中
        }
        // Delivery sends "1" when toggled and "" otherwise.
        if (isToggled(tvShsm)) { //送货上门
            parameterMap.put("is_car", "1");
        } else {
            parameterMap.put("is_car", "");
        }
        return parameterMap;
    }

    /**
     * Null-safe, so the builders can run before bindView.
     */
    private static boolean isToggled(TextView toggle) {
        return toggle != null && toggle.isSelected();
    }

    /**
     * Returns true when the price fields do not exist yet. A maximum of 0 is not compared with the
     * minimum, so min 50 with max 0 passes, while min 50 with max 20 shows a toast and returns
     * false.
     */
    public boolean checkParameter() {
        if (etMinPrice == null || etMaxPrice == null) return true;
        String str1 = etMinPrice.getText().toString();
        String str2 = etMaxPrice.getText().toString();

        float min = NumberUtil.parseFloatOrDefault(str1, 0);
        float max = NumberUtil.parseFloatOrDefault(str2, 0);
        // Negative input such as "-5" parses to -5 and is rejected here.
        if (min < 0 || max < 0) {
            ToastUtil.show(getContext(), "价格筛时最高价、最低价均不能小于0");
            return false;
        }
        if (max > 0 && max < min) {
            ToastUtil.show(getContext(), "价格筛时最高价需大于最低价");
            return false;
        }
        return true;
    }


    @Override
    protected ArrayList<FilterModel> getDataFromMiner(DataMiner miner) {
        // For each group, the first subitem with checked == 1 is copied into selectedParameter.
        // This overwrites any value already stored under that key, and the break keeps it to at
        // most one value per group. Empty data leaves selectedParameter untouched.
        ArrayList<FilterModel> data = super.getDataFromMiner(miner);
        if (ListUtil.isNotEmpty(data)) {
            if (selectedParameter == null) {
                selectedParameter = new ArrayMap<>();
            }
            for (FilterModel filterModel : data) {
                if (ListUtil.isNotEmpty(filterModel.getSubitems())) {
                    for (Filter filter : filterModel.getSubitems()) {
                        if (filter.getChecked() == 1) {  // 为1默认选中
                            selectedParameter.put(filter.getKey(), filter.getValue());
                            break;
                        }
                    }
                }
            }
        }
        return data;
    }
}
