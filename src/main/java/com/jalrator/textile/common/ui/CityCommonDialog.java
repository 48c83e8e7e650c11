/*
 * Shows three linked NumberPickers in a bottom dialog. loadAreaData fetches the flat area list,
 * and setAreas sorts it into provinces and keeps every entry. Each province choice rebuilds the
 * city list, and each city choice rebuilds the county list, through showCities and showCounties.
 * The index-aligned lists provinces, cities and counties back the pickers' values. The confirm
 * button reads the three lists at the current picker values and passes them to Callback, where any
 * may be null.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.model.AreaCommonEntity;
import com.jalrator.textile.common.service.CommonUtilMiners;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of province, city and county from the bank's area list (CommonUtilMiners
 * getPanAreas). The list is flat; levels follow the 6-digit area codes: "xx0000" a province,
 * "xxxx00" a city of province "xx", any other code a county of city "xxxx".
 */
public class CityCommonDialog extends DialogView {

    /**
     * Each picker's value is an index into the list with the matching name.
     */
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker countyPicker;
    private final ArrayList<AreaCommonEntity> provinces = new ArrayList<>();
    /**
     * Holds every entry with a non-null code, which showCities and showCounties filter by prefix.
     */
    private final ArrayList<AreaCommonEntity> allAreas = new ArrayList<>();
    /**
     * The cities and counties lists are replaced, not cleared, on every rebuild.
     */
    private ArrayList<AreaCommonEntity> cities = new ArrayList<>();
    private ArrayList<AreaCommonEntity> counties = new ArrayList<>();
    private Callback callback;

    public CityCommonDialog(Context context) {
        this(context, new LinearLayout(context));
    }

    /**
     * Taking root as a parameter lets the same layout go both to super and to the building code
     * below.
     */
    private CityCommonDialog(Context context, LinearLayout root) {
        super(context, R.style.DialogThemeDefalut, root);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createBarButton(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = createBarButton(context, "选择地区");
        TextView sure = createBarButton(context, "确定");
        sure.setTextColor(0xFFFF3838);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback, and any of the three values is null when
                // its list is empty.
                dismiss();
                if (callback != null) {
                    callback.cityCallback(selected(provinces, provincePicker), selected(cities, cityPicker), selected(counties, countyPicker));
                }
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 44)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 44)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = createPicker(context, pickers);
        cityPicker = createPicker(context, pickers);
        countyPicker = createPicker(context, pickers);
        root.addView(pickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 200)));

        // A province change rebuilds cities, which in turn rebuilds counties, so all three pickers
        // stay consistent.
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCounties();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Requests the area list; the pickers fill when it arrives. */
    public void loadAreaData() {
        ZData.create(CommonUtilMiners.class).getPanAreas(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final ArrayList<AreaCommonEntity> areas = ((CommonUtilMiners.AreForPingAnEntity) dataMiner.getData()).getResponseData();
                // The result is applied on the UI thread because setAreas changes views.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setAreas(areas);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On an error nothing is filled, and the pickers keep their current entries.
                return false;
            }
        }).execute();
    }

    /**
     * Each call replaces both lists and resets all pickers to the first entry.
     */
    void setAreas(List<AreaCommonEntity> areas) {
        allAreas.clear();
        provinces.clear();
        if (areas != null) {
            for (AreaCommonEntity area : areas) {
                if (area == null || area.code == null) {
                    continue;
                }
                allAreas.add(area);
                // A code that is not six digits counts as a province, as does one like "320000". A
                // code like "320100" stays out of provinces.
                if (!isSixDigits(area.code) || area.code.endsWith("0000")) {
                    provinces.add(area);
                }
            }
        }
        fill(provincePicker, provinces);
        showCities();
    }

    private void showCities() {
        cities = new ArrayList<>();
        AreaCommonEntity province = selected(provinces, provincePicker);
        // A province without a six-digit code gets no cities and so no counties.
        if (province != null && isSixDigits(province.code)) {
            String prefix = province.code.substring(0, 2);
            for (AreaCommonEntity area : allAreas) {
                // For province "320000" the prefix is "32". Then "320100" is a city, while
                // "320000" and "320102" are not.
                if (isSixDigits(area.code) && area.code.startsWith(prefix) && area.code.endsWith("00") && !area.code.endsWith("0000")) {
                    cities.add(area);
                }
            }
        }
        fill(cityPicker, cities);
        showCounties();
    }

    private void showCounties() {
        counties = new ArrayList<>();
        AreaCommonEntity city = selected(cities, cityPicker);
        if (city != null) {
            // For city "320100" the prefix is "3201". Then "320102" is a county, while "320100"
            // itself is excluded because it ends in "00".
            String prefix = city.code.substring(0, 4);
            for (AreaCommonEntity area : allAreas) {
                if (isSixDigits(area.code) && area.code.startsWith(prefix) && !area.code.endsWith("00")) {
                    counties.add(area);
                }
            }
        }
        fill(countyPicker, counties);
    }

    private static boolean isSixDigits(String code) {
        return code != null && code.matches("\\d{6}");
    }

    private static AreaCommonEntity selected(List<AreaCommonEntity> list, NumberPicker picker) {
        if (list.isEmpty()) {
            return null;
        }
        // Math.min clamps a value past the end to the last entry; for example, value 5 with 3
        // entries gives index 2.
        return list.get(Math.min(picker.getValue(), list.size() - 1));
    }

    private static void fill(NumberPicker picker, List<AreaCommonEntity> list) {
        // Clearing the names first means old names never have to fit the new min and max range
        // while it changes.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (list.isEmpty()) {
            picker.setMaxValue(0);
            // An empty list shows one blank entry at value 0, and selected returns null for it.
            picker.setDisplayedValues(new String[]{""});
            return;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).name;
        }
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // The value goes back to 0, so a rebuilt list always starts at its first entry.
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    private static NumberPicker createPicker(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus or
        // opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        fill(picker, new ArrayList<AreaCommonEntity>());
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return picker;
    }

    private static TextView createBarButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(0xFF333333);
        int padding = dp(context, 16);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    private static int dp(Context context, float dp) {
        // This converts dp to pixels and truncates; for example, 44 dp at density 2 is 88 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public interface Callback {
        void cityCallback(AreaCommonEntity province, AreaCommonEntity city, AreaCommonEntity county);
    }
}
