/*
 * Shows video thumbnails in a list and draws an overlay on each row whose bean is marked checked.
 * A tap on a thumbnail is forwarded, with the bean and its data index, to the registered callback.
 * The callback decides selection, and the adapter changes no state itself. The thumbnail comes
 * from the cover URL when one is present; otherwise the video URL is handed to
 * GetBitmapFromVideoPathTask with the image view as its target.
 */
package com.dorrodor.textile.shoppingmall.view.downloadimage;

import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.DownloadMaterialModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.GetBitmapFromVideoPathTask;

public class VideoDownloadAdapter extends RecyclerViewWrarBaseAdapter<DownloadMaterialModel.VideoDataBean, SimpleViewHolder> {

    /**
     * setOnCallBack must be called before any thumbnail is tapped, since the click handler calls
     * this without a null check.
     */
    OnSelectedCallBack onSelectedCallBack;

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_video_download_view, null);
        return new SimpleViewHolder(view);
    }

    public void setOnCallBack(OnSelectedCallBack onCallBack) {
        this.onSelectedCallBack = onCallBack;
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, DownloadMaterialModel.VideoDataBean dataBean, int dataIndex) {
        ZImageView iv = (ZImageView) ViewUtil.findView(holder.itemView, R.id.z_image_view);
        View view = ViewUtil.findView(holder.itemView, R.id.view);

        // The overlay follows the bean's checked flag, so a new selection appears only after the
        // bean changes and the row is rebound.
        view.setVisibility(dataBean.isChecked() ? View.VISIBLE : View.GONE);

        // A new listener is set on every bind, so each tap reports the bean and index of the
        // latest bind.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectedCallBack.onSelectedCallBack(dataBean, dataIndex);
            }
        });

        // A non-empty cover URL is loaded with 4dp rounded corners; an empty or missing one falls
        // back to the task driven by the video URL.
        if (StringUtil.isNotEmpty(dataBean.getVideo_cover_url())) {
            iv.asRoundRect(DensityUtil.dp2px(holder.itemView.getContext(), 4)).load(dataBean.getVideo_cover_url());
        } else {
            GetBitmapFromVideoPathTask getBitmapFromVideoPathTask = new GetBitmapFromVideoPathTask();
            getBitmapFromVideoPathTask.setTarget(iv, holder.itemView.getContext());
            getBitmapFromVideoPathTask.execute(dataBean.getVideo_url());
        }


    }

    /**
     * Receives the tapped bean and the dataIndex it was bound at.
     */
    interface OnSelectedCallBack {
        void onSelectedCallBack(DownloadMaterialModel.VideoDataBean imagesItemBean, int position);
    }
}
