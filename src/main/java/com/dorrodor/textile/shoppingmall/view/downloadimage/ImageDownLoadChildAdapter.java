/*
 * Displays one group's images as selectable square tiles and reports each toggle upward. Binding
 * finds the image and select-marker views, mirrors the bean's checked flag onto the marker, and
 * sizes the tile from the screen width. Tapping either the marker or the image flips the bean's
 * flag, updates the marker, and then calls the registered callback with that bean. The callback
 * must be set before the user can tap.
 */
package com.dorrodor.textile.shoppingmall.view.downloadimage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.DownloadMaterialModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class ImageDownLoadChildAdapter extends RecyclerViewBaseAdapter<DownloadMaterialModel.ImagesItemBean, SimpleViewHolder> {


    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(),R.layout.item_image_download_child_view,null);
        return new SimpleViewHolder(view);
    }
    /**
     * Receives the bean after its checked flag has already been flipped; both click handlers call
     * it.
     */
    ImageDownLoadChildAdapter.OnSelectedCallBack onSelectedCallBack;
    public void setOnCallBack(ImageDownLoadChildAdapter.OnSelectedCallBack OnSelectedCallBack) {
        this.onSelectedCallBack = OnSelectedCallBack;
    }
    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final DownloadMaterialModel.ImagesItemBean dataBean, int position) {
        final ZImageView mZImageView = ViewUtil.findView(holder.itemView,R.id.z_image_view);
        final ImageView ivSelect = ViewUtil.findView(holder.itemView,R.id.iv_select);

        Context mContext = holder.itemView.getContext();

        // The marker is restored from the model on every bind, because a recycled holder still
        // shows the previous item's selection.
        ivSelect.setSelected(dataBean.isChecked());
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBean.setChecked(!dataBean.isChecked());
                ivSelect.setSelected(dataBean.isChecked());
                onSelectedCallBack.onSelectedCallBack(dataBean) ;
            }
        });
        mZImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBean.setChecked(!dataBean.isChecked());
                ivSelect.setSelected(dataBean.isChecked());

                onSelectedCallBack.onSelectedCallBack(dataBean) ;
            }
        });

        // four square tiles per row
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mZImageView.getLayoutParams();
        // Example: a 1080 px screen at density 3 gives (1080 - 234) / 4 = 211 px, with integer
        // division dropping the remainder; the height then copies the width.
        params.width = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 78)) / 4;
        params.height = params.width;
        mZImageView.setLayoutParams(params);
        // A fixed query suffix is appended to the bean's URL before loading, and the corners are
        // rounded by 4 dp.
        mZImageView.asRoundRect(DensityUtil.dip2px(mContext, 4)).load(dataBean.getUrl()+"?imageView2/2/w/200");

    }
  /**
   * The group adapters implement this to recompute their selection after any tile toggle.
   */
  interface OnSelectedCallBack{
      void onSelectedCallBack(DownloadMaterialModel.ImagesItemBean data) ;

  }

}
