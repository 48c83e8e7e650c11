/*
 * Draws a row of three sort tabs and one filter button, and turns taps on them into calls on an
 * OnCallBack listener. The three sort tabs act as a group. A tap toggles the tapped tab, clears
 * the other two, recolors all three from their selected state, and reports a type number of 0, 1
 * or 2. The filter button opens a StoreFilterDialog, built on first use from the class and area
 * lists that setData fills. The dialog's choice is turned into ids, reported through
 * onClassSelect, and counted into the label shown on the button.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreFilterModelNew;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreFilterViewBean;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 筛选控件
 */
public class StoreFilterBarNew extends LinearLayout {
    @BindView(R.id.sort_button_filter)
    TextView sortButtonFilter;
    @BindView(R.id.sort_button_sales)
    TextView sortButtonSales;
    @BindView(R.id.sort_button_new)
    TextView sortButtonNew;
    @BindView(R.id.sort_button_screen)
    TextView sortButtonScreen;


    /**
     * Listener for sort and filter choices. Every call site checks it for null, so taps made
     * before setOnCallBack only change the highlights.
     */
    private OnCallBack mOnCallBack;
    /**
     * Created on the first tap of the filter button and then kept, so picks made in the dialog
     * stay in place between openings.
     */
    private StoreFilterDialog mClassFilterDialog;
    /**
     * Area and class lists are handed to the dialog when it is built. setData clears and refills
     * these same list objects rather than replacing them.
     */
    private ArrayList<StoreFilterViewBean> mAreaBeanList = new ArrayList<>();
    private ArrayList<StoreFilterViewBean> mClassBeanList = new ArrayList<>();

    public StoreFilterBarNew(Context context) {
        this(context, null);
    }

    public StoreFilterBarNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Inflates the bar layout into this view and binds the four buttons before touching them. The
     * filter tab starts selected and orange, so type 0 appears active before any tap.
     */
    public StoreFilterBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.store_filter_bar_new, this);
        ButterKnife.bind(this);
        sortButtonFilter.setSelected(true);
        sortButtonFilter.setTextColor(sortButtonFilter.isSelected() ? getContext().getResources().getColor(R.color.common_orange) : getContext().getResources().getColor(R.color.common_text));
    }


    /**
     * Example: with the filter tab selected, a tap on sales clears filter and new, turns sales
     * orange and reports type 1. A second tap on sales clears its highlight but still reports 1.
     * The screen button reports nothing here and only opens the dialog.
     */
    @OnClick({R.id.sort_button_filter, R.id.sort_button_sales, R.id.sort_button_new, R.id.sort_button_screen})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.sort_button_filter) {
            sortButtonFilter.setSelected(!sortButtonFilter.isSelected());
            sortButtonFilter.setTextColor(sortButtonFilter.isSelected() ? getContext().getResources().getColor(R.color.common_orange) : getContext().getResources().getColor(R.color.common_text));
            sortButtonSales.setSelected(false);
            sortButtonSales.setTextColor(sortButtonSales.isSelected() ? getContext().getResources().getColor(R.color.common_orange) : getContext().getResources().getColor(R.color.common_text));
            sortButtonNew.setSelected(false);
            sortButtonNew.setTextColor(sortButtonNew.isSelected() ? getContext().getResources().getColor(R.color.common_orange) : getContext().getResources().getColor(R.color.common_text));
            if (mOnCallBack != null)
                mOnCallBack.onTypeSelect(0);
        } else if (view.getId() == R.id.sort_button_sales) {
            sortButtonFilter.setSelected(false);
            sortButtonFilter.setTextColor(sortButtonFilter.isSelected() ? getContext().getResources().getColor(R.color.common_orange) : getContext().getResources().getColor(R.color.common_text));
            sortButtonSales.setSelected(!sortButtonSales.isSelected());
            sortButtonSales.setTextColor(sortButtonSales.isSelected() ? getContext().getResources().getColor(R.color.common_orange) : getContext().getResources().getColor(R.color.common_text));
            sortButtonNew.setSelected(false);
            sortButtonNew.setTextColor(sortButtonNew.isSelected() ? getContext().getResources().getColor(R.color.common_orange) : getContext().getResources().getColor(R.color.common_text));
            if (mOnCallBack != null)
                mOnCallBack.onTypeSelect(1);
        } else if (view.getId() == R.id.sort_button_new) {
            sortButtonFilter.setSelected(false);
            sortButtonFilter.setTextColor(sortButtonFilter.isSelected() ? getContext().getResources().getColor(R.color.common_orange) : getContext().getResources().getColor(R.color.common_text));
            sortButtonSales.setSelected(false);
            sortButtonSales.setTextColor(sortButtonSales.isSelected() ? getContext().getResources().getColor(R.color.common_orange) : getContext().getResources().getColor(R.color.common_text));
            sortButtonNew.setSelected(!sortButtonNew.isSelected());
            sortButtonNew.setTextColor(sortButtonNew.isSelected() ? getContext().getResources().getColor(R.color.common_orange) : getContext().getResources().getColor(R.color.common_text));
            if (mOnCallBack != null)
                mOnCallBack.onTypeSelect(2);
        } else if (view.getId() == R.id.sort_button_screen) {
            showClassDialog();
        }

    }


    /**
     * Builds the dialog once, wiring its result back into this bar, and shows it on every call.
     */
    private void showClassDialog() {
        if (mClassFilterDialog == null) {
            mClassFilterDialog = StoreFilterDialog.BuildDialog(getContext())
                    .setCallBack(new StoreFilterDialog.ICallBack() {
                        @Override
                        public void onItemSelect(StoreFilterViewBean classBean, StoreFilterViewBean areaBean, boolean shsmChecked) {
                            // The whole result handling sits inside this check, so with no
                            // listener set the button label is also left unchanged.
                            if (mOnCallBack != null) {
                                // A missing class or area bean is reported as id 0.
                                long classId = 0;
                                long areaId = 0;
                                if (classBean != null) {
                                    classId = classBean.getKey();
                                }
                                if (areaBean != null) {
                                    areaId = areaBean.getKey();
                                }
                                mOnCallBack.onClassSelect(classId, areaId, shsmChecked);
                                // Counts active conditions: an id above 0 and a checked toggle
                                // each add one. So a class pick, an area pick and the toggle give
                                // 3, and the label shows 3 in parentheses. A cleared dialog gives
                                // 0, the plain label and the normal text color.
                                int selectNumbers = 0;
                                if (classId > 0) {
                                    selectNumbers += 1;
                                }
                                if (areaId > 0) {
                                    selectNumbers += 1;
                                }
                                if (shsmChecked) {
                                    selectNumbers += 1;
                                }
                                sortButtonScreen.setText(selectNumbers > 0 ? "筛选(" + selectNumbers + ")" : "筛选");
                                sortButtonScreen.setTextColor(getResources().getColor(selectNumbers > 0 ? R.color.common_orange : R.color.common_text));

                            }
                        }

                        @Override
                        public void onDismiss() {

                        }
                    })
                    .setData(mClassBeanList, mAreaBeanList);
        }
        mClassFilterDialog.show();
    }

    /**
     * Rebuilds both lists from the model, and a null model leaves them empty. Each entry becomes a
     * StoreFilterViewBean holding a numeric key and display text. Null class entries are skipped.
     */
    public void setData(StoreFilterModelNew storeFilterModel) {
        mAreaBeanList.clear();
        mClassBeanList.clear();

        if (storeFilterModel != null) {
            HashMap<Long, String> store_application = storeFilterModel.getStore_application();
            List<StoreFilterModelNew.StoreClassBean> store_class = storeFilterModel.getStore_class();
            // HashMap gives no fixed key order, so the area grid lists entries in whatever order
            // its key iteration yields.
            for (Long key : store_application.keySet()) {
                String value = store_application.get(key);
                StoreFilterViewBean item = new StoreFilterViewBean();
                item.setKey(key);
                item.setValue(value);
                mAreaBeanList.add(item);
            }
            if (ListUtil.isNotEmpty(store_class))
                for (StoreFilterModelNew.StoreClassBean entry : store_class) {
                    if (entry != null) {
                        StoreFilterViewBean storeFilterViewBean = new StoreFilterViewBean();
                        storeFilterViewBean.setKey(entry.getSc_id());
                        storeFilterViewBean.setValue(entry.getSc_name());
                        mClassBeanList.add(storeFilterViewBean);
                    }
                }

        }
    }

    /**
     * Receives the sort type, with 0, 1 and 2 for the filter, sales and new tabs. It also receives
     * the dialog's class id, area id and toggle state, with 0 meaning no class or area.
     */
    public interface OnCallBack {
        void onTypeSelect(int type);

        void onClassSelect(long classId, long areaId, boolean shsmChecked);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        mOnCallBack = onCallBack;
    }
}
