/*
 * Shows navigation items on slider pages. bind splits the list into pages of columnNum * rowNum
 * items and installs a provider that builds a MallNavigationView for each page. The setters only
 * store values. Row and column counts must be set before bind to affect the paging, and showType
 * and columnNum are read again each time a page view is built.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.NavigationView;

import java.util.ArrayList;

public class MallNavSlider extends Slider implements Bindable<ArrayList<Navigation>> {
    private int columnNum = 5;
    private int rowNum = 2;

    private int showType = 0;

    public MallNavSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.common_bg);
    }

    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;

    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public void bind(final ArrayList<Navigation> data) {
        // An empty list returns early and keeps any provider set earlier.
        if (ListUtil.isEmpty(data)) return;
        // split the items into pages of columnNum * rowNum
        final ArrayList<ArrayList<Navigation>> pageData = new ArrayList<>();
        ArrayList<Navigation> page = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // A new page starts at each multiple of columnNum * rowNum; with the default 5 x 2, 23
            // items give pages of 10, 10 and 3.
            if (i % (columnNum * rowNum) == 0) {
                page = new ArrayList<>();
                pageData.add(page);
            }
            page.add(data.get(i));
        }
        setSliderProvider(new SliderProvider() {
            @Override
            public int getCount() {
                return ListUtil.size(pageData);
            }

            @Override
            public View getView(Context context, int position, View reUseableView) {
                // A new view is built on every call, and reUseableView is not used.
                NavigationView<Navigation> navigationView = new MallNavigationView(context, null);
                // showType 0 always uses columnNum columns. Any other value caps the columns at
                // the total item count, so 3 items with 5 columns give 3 columns. That count is
                // for the whole list, not just this page.
                navigationView.setMaxColumn(showType == 0?columnNum:ListUtil.size(data) < columnNum?ListUtil.size(data):columnNum);
                navigationView.bind(pageData.get(position));
                return navigationView;
            }
        });
        setLoop(false);
    }
}
