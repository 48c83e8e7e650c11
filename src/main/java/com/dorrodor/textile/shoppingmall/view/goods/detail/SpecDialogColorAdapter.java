/*
 * Shows the colour options of a goods spec dialog as a list. Each row has a rounded image, a
 * title, and a badge with the number selected for that colour. Selection goes both ways through
 * one callback. Binding a row whose model is checked reports it with true, and tapping any row
 * reports it with false. The adapter never changes is_checked itself; it only reflects the flag in
 * the selected state of the row.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecColorModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.NumberBadge;

public class SpecDialogColorAdapter extends RecyclerViewWrarBaseAdapter<GoodsSpecColorModel, SimpleViewHolder> {
    /**
     * Must be set before any row is bound or tapped, because both the checked-row bind and every
     * click call it without a null check.
     */
    public OnSelectedCallBack onSelectedCallBack;

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        // Inflating against the parent with attach false keeps the item root's layout params.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spec_dialog_color_view, parent, false);
        return new SimpleViewHolder(convertView);
    }

    public void setOnCallBack(OnSelectedCallBack onSelectedCallBack) {
        this.onSelectedCallBack = onSelectedCallBack;
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final GoodsSpecColorModel goodsSpecColorModel, final int dataIndex) {
        LinearLayout ll_layout_bg = ViewUtil.findView(holder.itemView, R.id.ll_layout_bg);
        ZImageView z_image_view = ViewUtil.findView(holder.itemView, R.id.z_image_view);
        TextView tv_title = ViewUtil.findView(holder.itemView, R.id.tv_title);
        NumberBadge select_num = ViewUtil.findView(holder.itemView, R.id.select_num);
        tv_title.setText(goodsSpecColorModel.sp_title);
        select_num.setNumber(goodsSpecColorModel.select_all_num);
        // Every bind of a checked item reports it again with isDefaultCreated true, so the
        // receiver sees it each time that row is rebound or refreshed.
        if (goodsSpecColorModel.is_checked) {
            ll_layout_bg.setSelected(true);
            tv_title.setSelected(true);
            onSelectedCallBack.onSelectedCallBack(true, goodsSpecColorModel, dataIndex);
        } else {
            ll_layout_bg.setSelected(false);
            tv_title.setSelected(false);
        }
        // The image is drawn with 6dp rounded corners, and a fixed query string is appended to
        // sp_image before loading.
        z_image_view.asRoundRect(DensityUtil.dpToPx(holder.itemView.getContext(), 6.0F)).load(goodsSpecColorModel.sp_image + "?imageView2/2/w/200");
        ll_layout_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap reports false and leaves is_checked unchanged; the new selection only
                // shows once the receiver updates the models and the list is refreshed.
                onSelectedCallBack.onSelectedCallBack(false, goodsSpecColorModel, dataIndex);
            }
        });
    }

    public interface OnSelectedCallBack {
        void onSelectedCallBack(boolean isDefaultCreated, GoodsSpecColorModel goodsSpecColorModel, int dataIndex);
    }
}
