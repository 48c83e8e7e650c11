/*
 * Shows each color option of a goods item as a rounded thumbnail with 4dp corners, loaded with a
 * 100px-wide query suffix on its image URL. A marker view is shown only on the entry whose
 * is_checked flag is set. Tapping a thumbnail passes that entry's ids and list position to the
 * callback registered through setOnCallBack. That callback has to be set before the first tap,
 * because the click handler calls it directly.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecColorModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class DetailesColorImageAdapter extends RecyclerViewWrarBaseAdapter<GoodsSpecColorModel, SimpleViewHolder> {
    /**
     * Listener told which color was tapped; it stays null until setOnCallBack is called.
     */
    public OnSelectedCallBack onSelectedCallBack;

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(parent.getContext(), R.layout.item_detailes_color_image_view, null);
        return new SimpleViewHolder(v);
    }

    public void setOnCallBack(OnSelectedCallBack onSelectedCallBack){
        this.onSelectedCallBack=onSelectedCallBack;
    }
    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final GoodsSpecColorModel goodsSpecColorModel, final int dataIndex) {
        ZImageView imageView = ViewUtil.findView(holder.itemView, R.id.z_image_view);
        View indicator = ViewUtil.findView(holder.itemView, R.id.view);
        // The adapter never writes is_checked itself, so moving the marker needs the caller to
        // update the models and rebind.
        indicator.setVisibility(goodsSpecColorModel.is_checked?View.VISIBLE:View.GONE);
        // load a scaled-down thumbnail (100px wide)
        imageView.asRoundRect(DensityUtil.dipToPx(holder.itemView.getContext(),4)).load(goodsSpecColorModel.sp_image+"?imageView2/2/w/100");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets sp_value_id as the color id, color_goods_id turned into text
                // by concatenation, and the position captured when this row was bound.
                onSelectedCallBack.onSelectedCallBack(goodsSpecColorModel.sp_value_id,goodsSpecColorModel.color_goods_id+"",dataIndex);
            }
        });
    }

    public interface OnSelectedCallBack{

        void onSelectedCallBack(String color_id, String goods_id, int dataIndex);
    }
}
