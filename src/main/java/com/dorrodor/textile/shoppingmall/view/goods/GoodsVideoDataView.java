/*
 * Shows a product's videos in a player above a horizontal list of thumbnails. The list is fetched
 * by common_id through GoodsMiners; bindView finds the player and list, then initData fills them
 * and selects the first video. Selecting a row stores its id in selId, resets the player to that
 * video's URL and cover, and refreshes the list so only that row is drawn as selected. Tapping
 * play and confirming a download each send a count update to the server. setCommon_id must be
 * called before loading, and destroy releases the player.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsVideo;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.LandLayoutVideo;
import com.jalrator.textile.common.tools.DownloadUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

public class GoodsVideoDataView extends SimpleDataView<ArrayList<GoodsVideo>> {
    /**
     * Product id passed to getGoodsVideoList; set through setCommon_id.
     */
    private String common_id;
    LandLayoutVideo viewVideo;
    ZRecyclerView recyclerVideo;
    private RecyclerViewBaseAdapter<GoodsVideo, SimpleViewHolder> adapter;
    private ZImageView ivVideoCover;
    /**
     * Video id of the current selection; the adapter compares each row against it to choose the
     * row's look.
     */
    private String selId = "";

    public GoodsVideoDataView(Context context) {
        super(context);
    }

    public GoodsVideoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Order matters: initVideoView creates ivVideoCover, which selectedVideo then loads, so the
     * player setup must come before selecting the first item.
     */
    private void initData(ArrayList<GoodsVideo> list) {
        adapter = new RecyclerViewBaseAdapter<GoodsVideo, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_goods_video, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final GoodsVideo goodsVideo, int position) {
                ZImageView ivVideo = ViewUtil.findView(holder.itemView, R.id.iv_video);
                TextView tvColorName = ViewUtil.findView(holder.itemView, R.id.tv_color_name);
                TextView tvPlayTimes = ViewUtil.findView(holder.itemView, R.id.tv_play_times);
                ivVideo.load(goodsVideo.getVideo_cover_url());
                tvColorName.setText(goodsVideo.getColor_name());
                // The play count is shown as its plain number string.
                tvPlayTimes.setText(String.valueOf(goodsVideo.getTimes_play()));
                // The listener is set again on every bind, so a recycled holder downloads the
                // video it currently shows.
                ViewUtil.findView(holder.itemView, R.id.tv_dowload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZAlertDialog dialog = ZAlertDialog.create(GoodsVideoDataView.this.getContext());
                        dialog.setTitleText("下载提示");
                        dialog.addMessage("您正在前往视频下载，点击‘确定’立即下载");
                        dialog.setOkClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The download goes to a file with an .mp4 extension, and the
                                // download count is reported right after that call returns.
                                DownloadUtil.downloadFile(GoodsVideoDataView.this.getContext(), goodsVideo.getVideo_url(), ".mp4");
                                updateDownloadTimes(goodsVideo);
                            }
                        });
                        dialog.show();
                    }
                });


                View groupBg = ViewUtil.findView(holder.itemView, R.id.group_bg);
                View start = ViewUtil.findView(holder.itemView, R.id.start);
                // Both branches set the background and the start icon, so a recycled holder never
                // keeps the previous row's look; the selected row gets an orange box and no start
                // icon, the others a grey box with the icon.
                if (StringUtil.equalsNullSafe(selId, goodsVideo.getVideo_id())) {
                    groupBg.setBackgroundResource(R.drawable.bg_box_orange);
                    start.setVisibility(View.GONE);
                } else {
                    groupBg.setBackgroundResource(R.drawable.bg_box_gary);
                    start.setVisibility(View.VISIBLE);
                }
            }
        };
        adapter.setItemBgSelector(0);
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<GoodsVideo>() {
            @Override
            public void onItemClick(View view, GoodsVideo goodsVideo, int position) {
                selectedVideo(goodsVideo);

            }
        });
        recyclerVideo.setAdapter(adapter);
        RecyclerViewUtil.setHorizontalListLayout(recyclerVideo, 0);
        adapter.dataSetAndNotify(list);
        initVideoView();
        selectedVideo(list.get(0));
    }

    private void initVideoView() {
        ivVideoCover = new ZImageView(getContext());
        ivVideoCover.setBackgroundResource(R.color.common_bg_dark);
        // FIT_XY stretches the cover to fill the player area.
        ivVideoCover.scaleType(ImageView.ScaleType.FIT_XY).suggestResize(ZImage.DEFAULT_RESIZE.width, ZImage.DEFAULT_RESIZE.height);
        viewVideo.setThumbImageView(ivVideoCover);
        // Title, back, fullscreen and download controls of the player are hidden, leaving only
        // playback controls.
        viewVideo.getTitleTextView().setVisibility(View.GONE);
        viewVideo.getBackButton().setVisibility(View.GONE);
        viewVideo.getFullscreenButton().setVisibility(View.GONE);
        viewVideo.getDownloadBtn().setVisibility(View.GONE);

    }


    private void selectedVideo(final GoodsVideo goodsVideo) {
        // selId is set first so the notifyDataSetChanged at the end redraws the highlight on the
        // new row.
        selId = goodsVideo.getVideo_id();
        // The previous playback is released and the UI reset before the new URL is set up lazily.
        viewVideo.release();
        viewVideo.initUIState();
        ivVideoCover.load(goodsVideo.getVideo_cover_url());
        viewVideo.setUpLazy(goodsVideo.getVideo_url(), true, null, null, "");
        // A new callback is installed for each selection and captures that video; only
        // onClickStartIcon adds behaviour, reporting a play, while the other overrides just call
        // super.
        viewVideo.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                updateTimes(goodsVideo);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
            }
        });
        // Rebinds every row so the old and new selections are redrawn.
        adapter.notifyDataSetChanged();
    }


    /**
     * Sends the download count for the video id; success does nothing and the error handler only
     * returns true, so no UI changes either way.
     */
    private void updateDownloadTimes(GoodsVideo video) {
        if (video == null) {
            return;
        }
        ZData.getMiner(GoodsMiners.class).updateDownloadTimes(video.getVideo_id(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return true;
            }
        }).execute();
    }

    private void updateTimes(GoodsVideo video) {
        if (video == null) {
            return;
        }
        // Like the download report, but also sends the store id along with the video id.
        ZData.getMiner(GoodsMiners.class).updatePlayTimes(video.getVideo_id(), video.getStore_id(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return true;
            }
        }).execute();
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Uses common_id as it stands when loading starts.
        return ZData.getMiner(GoodsMiners.class).getGoodsVideoList(common_id, observer);
    }

    @Override
    protected View createView(Context context) {
        View view = View.inflate(context, R.layout.dialog_goods_video_data, null);
        CardView cardView = ViewUtil.findView(view, R.id.card_view);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        // The card is made screen height plus 10dp by changing its existing params object, e.g. a
        // 1920px screen at density 3 gives about 1950px.
        lp.height = DensityUtil.getScreenHeight(context) + DensityUtil.dip2px(context, 10f);
        return view;
    }

    public void destroy() {
        // viewVideo is only assigned in bindView, so destroy before binding does nothing.
        if (viewVideo != null) {
            viewVideo.release();
        }
    }

    public void setCommon_id(String common_id) {
        this.common_id = common_id;
    }

    @Override
    protected void bindView(View view, ArrayList<GoodsVideo> data) {
        // Views are looked up here rather than in createView, and then initData wires them to the
        // loaded list.
        viewVideo = ViewUtil.findView(view, R.id.view_video);
        recyclerVideo = ViewUtil.findView(view, R.id.recycler_video);
        initData(data);
    }
}
