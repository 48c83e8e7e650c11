/*
 * Shows one goods service tag in a centered dialog: the tag's name as the title and its
 * description strings as a vertical list. The constructor inflates the layout, finds the title and
 * list views, and attaches an adapter that inflates one row per string and sets that string as the
 * row text. setData fills both later, so it needs a constructed dialog, and it ignores a null tag.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetail;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class GoodsDetailServiceTagDialog extends DialogView {

    private ZRecyclerView recyclerView;
    private RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter;
    private TextView tvTitle;

    /**
     * Private; reached only through this(...) from the public constructor, which uses this
     * layout-id variant.
     */
    private GoodsDetailServiceTagDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    private GoodsDetailServiceTagDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);
    }

    public GoodsDetailServiceTagDialog(Context context) {
        this(context, R.style.DialogThemeDefalut, R.layout.view_dialog_goods_service);

        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.CENTER);

        // Found inside the inflated dialog view, so both lookups need the super constructor to
        // have run first.
        tvTitle = ViewUtil.findView(getView(), R.id.tv_title);
        recyclerView = ViewUtil.findView(getView(), R.id.rv_service);


        adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int dataType) {
                // The row is inflated with no parent, so it is not attached to the list here.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_goods_detail_service_tag, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, String data, int postion) {
                // Looked up in the row's own view, not the dialog, so this tv_title is the row
                // label rather than the dialog title.
                TextView textView = ViewUtil.findView(holder.itemView, R.id.tv_title);
                textView.setText(data);
            }
        };

        recyclerView.setAdapter(adapter);

        RecyclerViewUtil.setVerticalListLayout(recyclerView, 0);

    }

    public void setData(GoodsDetail.ServiceTag serviceTag){
        // A null tag leaves the current title and rows as they were.
        if(serviceTag == null){
            return;
        }

        tvTitle.setText(serviceTag.name);
        // Replaces the rows with the description entries and refreshes the list, one row per
        // string.
        adapter.dataSetAndNotify(serviceTag.description);

    }
}
