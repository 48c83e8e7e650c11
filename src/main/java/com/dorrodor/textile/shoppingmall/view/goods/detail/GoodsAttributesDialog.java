/*
 * Bottom-anchored dialog titled "商品参数" that lists attribute strings in a vertical RecyclerView.
 * The public constructor binds the views with ButterKnife, sets the slide-up animation and bottom
 * gravity, then installs a GoodsAttributesAdapter. bindData replaces the list, and the confirm
 * button dismisses the dialog.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.GoodsAttributesAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

public class GoodsAttributesDialog extends DialogView {

    private GoodsAttributesAdapter adapter;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_data)
    ZRecyclerView rvData;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    /**
     * Only reached through the public constructor, which passes the default theme and the common
     * dialog layout.
     */
    private GoodsAttributesDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    private GoodsAttributesDialog(Context context, int theme, View view) {
        super(context, theme, view);
    }

    public GoodsAttributesDialog(Context context) {
        this(context, R.style.DialogThemeDefalut, R.layout.view_dialog_goods_common);
        // Must run before the title, rvData or the adapter are touched, since those fields stay
        // null until the views are bound.
        ButterKnife.bind(this, getView());
        setAnimation(com.jalrator.textile.common.R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        title.setText("商品参数");
        adapter = new GoodsAttributesAdapter();
        rvData.setAdapter(adapter);
        RecyclerViewUtil.setVerticalListLayout(rvData,0);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * The adapter is created in the constructor, so this can be called any time after
     * construction; each call replaces the shown list.
     */
    public void bindData(ArrayList<String> list){
        adapter.dataSetAndNotify(list);
    }
}
