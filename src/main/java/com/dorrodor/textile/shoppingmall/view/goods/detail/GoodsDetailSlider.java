/*
 * Shows a product-detail slider whose pages are an optional leading video followed by image pages,
 * on top of a framework slider base. setImages rebuilds the shared uris list, installs a provider
 * that builds a video or image page for each position, and reports page changes to an outside
 * listener. When the video has no cover, a background task grabs a frame, saves it and swaps it
 * into entry 0. Video pages are configured on the GSY player, whose callbacks keep the isPlay,
 * isFull and curPlayer fields and report play and download counts through GoodsMiners. Orientation
 * handling runs only when getListNeedAutoLand returns true, and setGoodsVideo must be called
 * before the pager asks getItemPosition, which reads goodsVideo directly.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetailBean;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.SliderVideoDetailes;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.LandLayoutVideo;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.textile.common.tools.DownloadUtil;
import com.jalrator.textile.common.tools.VideoUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description: 详情顶部图片轮了滑动
 */
public class GoodsDetailSlider extends SliderVideoDetailes {
    public static final String TAG = "GoodsDetailSlider";

    /**
     * Receives page changes forwarded by the item-changed listener that setImages installs.
     */
    private OnGoodsSliderItemChangedListener goodsOnSliderItemChangedListener;
    /**
     * Set with storeId by setGoodsVideo; supplies the video id for play and download counts and
     * decides getItemPosition.
     */
    GoodsDetailBean goodsVideo;
    String storeId;

    /**
     * A value of 0 skips the placeholder in both page builders.
     */
    private int placeHolderId;
    private ImageView.ScaleType placeHolderScaleType = ImageView.ScaleType.CENTER_INSIDE;
    /**
     * Set by setImageSliderAsRoundRect; only image pages read it, rounding with a 3dp radius, so
     * it affects pages built after it changes.
     */
    private boolean asRoundRect = false;

    public GoodsDetailSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates an image page, loads data.image stretched with FIT_XY at the default resize size,
     * and shows the color label only for a non-empty name.
     */
    private View createImageItem(final Context context, final SliderData data, String colorName) {
        final View view = View.inflate(context, R.layout.item_silder_image, null);
        ZImageView imageView = ViewUtil.findView(view, R.id.iv_image);
        TextView tv_color_name = ViewUtil.findView(view, R.id.tv_color_name);
        if (StringUtil.isNotEmpty(colorName)) {
            tv_color_name.setText(colorName);
        }
        // The visibility follows the same emptiness check as the text, so an empty name leaves no
        // blank label row.
        tv_color_name.setVisibility(StringUtil.isNotEmpty(colorName)?View.VISIBLE:View.GONE);
        imageView.suggestResize(ZImage.DEFAULT_RESIZE.width, ZImage.DEFAULT_RESIZE.height);
        if (placeHolderId != 0) {
            imageView.placeholder(placeHolderId, placeHolderScaleType);
        }
        imageView
                .scaleType(ImageView.ScaleType.FIT_XY)
                .load(data.image);
        if (asRoundRect) {
            imageView.asRoundRect(DensityUtil.dip2px(getContext(), 3.0f));
        }

        return view;
    }

    /**
     * Holds the player of the most recently built video page; startPlay drives it, and it stays
     * null until a video page has been built.
     */
    private LandLayoutVideo landLayoutVideo;
    /**
     * True from onPrepared until playback completes; onDestroy and onConfigurationChanged act only
     * while it is set.
     */
    protected boolean isPlay;
    protected boolean isFull;
    protected OrientationUtils orientationUtils;
    /**
     * Taken from the prepared callback and cleared on completion, so release and rotation
     * forwarding reach only a live player.
     */
    private StandardGSYVideoPlayer curPlayer;

    /**
     * Builds the video page: a cover view, a player with its controls hidden, and callbacks that
     * track state and report counts.
     */
    private View createVideoItem(final Context context,final SliderData data,String colorName) {
        final View item = View.inflate(context, R.layout.item_silder_video, null);

        landLayoutVideo = ViewUtil.findView(item,R.id.detail_player);
        TextView tv_color_name = ViewUtil.findView(item, R.id.tv_color_name);
        tv_color_name.setText(colorName);
        tv_color_name.setVisibility(StringUtil.isNotEmpty(colorName)?View.VISIBLE:View.GONE);
        //增加封面
        final ZImageView thumbView = new ZImageView(context);
        thumbView.setBackgroundResource(R.color.common_bg_dark);
        if (StringUtil.isNotBlank(data.image)) {
            thumbView.scaleType(ImageView.ScaleType.FIT_CENTER)
                    .suggestResize(ZImage.DEFAULT_RESIZE.width, ZImage.DEFAULT_RESIZE.height).load(data.image);
            if (placeHolderId != 0) {
                thumbView.placeholder(placeHolderId, placeHolderScaleType);
            }
        }
        landLayoutVideo.setThumbImageView(thumbView);

        landLayoutVideo.setUpLazy(data.video, true, null, null, "");
        // Hides title, back, progress, download and fullscreen controls so the inline page shows
        // only the cover and playback.
        landLayoutVideo.getTitleTextView().setVisibility(View.GONE);
        landLayoutVideo.getBackButton().setVisibility(View.GONE);
        landLayoutVideo.getProgressbar().setVisibility(View.GONE);
        landLayoutVideo.getDownloadBtn().setVisibility(View.GONE);
        landLayoutVideo.getFullscreenButton().setVisibility(View.GONE);

        // Because getListNeedAutoLand returns false here, auto rotation, landscape lock and the
        // fullscreen animation are all switched on.
        landLayoutVideo.setRotateViewAuto(!getListNeedAutoLand());
        //设置旋转锁定
        landLayoutVideo.setLockLand(!getListNeedAutoLand());
        // This tag is the string onPageSelected compares against the shared GSYVideoManager to
        // recognise this slider's video.
        landLayoutVideo.setPlayTag("GoodsDetailSlider");
        //界面是否按视频进行岸上设置（变为横屏还是竖屏，如果原视屏是竖屏，那就是竖屏，横屏就是横屏）
        landLayoutVideo.setAutoFullWithSize(true);
        landLayoutVideo.setReleaseWhenLossAudio(false);
        landLayoutVideo.setShowFullAnimation(!getListNeedAutoLand());
        landLayoutVideo.setIsTouchWiget(false);
        landLayoutVideo.setNeedLockFull(true);
        // Position 0 matches the video page, since setImages always puts the video first;
        // onPageSelected compares this value with the current page.
        landLayoutVideo.setPlayPosition(0);


        // Download pauses playback, asks for confirmation, and on OK saves the video as .mp4 and
        // reports a download count.
        landLayoutVideo.setCustomCallBack(new LandLayoutVideo.CustomCallBack() {
            @Override
            public void download() {
                GSYVideoManager.onPause();
                final ZAlertDialog dialog = ZAlertDialog.create(GoodsDetailSlider.this.getContext());
                dialog.setTitle("下载提示");
                dialog.addMessage("您正在前往视频下载，点击‘确定’立即下载");
                dialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DownloadUtil.downloadFile(GoodsDetailSlider.this.getContext(), data.video, ".mp4");
                        updateDownloadTimes();
                    }
                });
                dialog.show();

            }
        });
        landLayoutVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Logger.log("Video", "onPrepared");
                // The fullscreen state at preparation is captured before orientation setup and
                // passed as its landscape flag.
                boolean isFullscreen = landLayoutVideo.getCurrentPlayer().isIfCurrentIsFullscreen();
                landLayoutVideo.getCurrentPlayer().isIfCurrentIsFullscreen();
                // The callback's second argument is the player in use; it is kept for release and
                // configuration changes.
                curPlayer = ((StandardGSYVideoPlayer)objects[1]);
                isPlay = true;
                // Orientation setup and enabling run only when the slider needs auto landscape.
                if (getListNeedAutoLand()) {
                    initOrientationUtils(landLayoutVideo, isFullscreen);
                    GoodsDetailSlider.this.onPrepared();
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);

                // Completion clears the player and both flags, so later destroy or rotation calls
                // do nothing to the finished player.
                curPlayer = null;
                isPlay = false;
                isFull = false;
                if (getListNeedAutoLand()) {
                    GoodsDetailSlider.this.onAutoComplete();
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                isFull = true;
                // The fullscreen player gets the title from the first callback argument, since the
                // inline title view is hidden.
                landLayoutVideo.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                isFull = false;
                if (getListNeedAutoLand()) {
                    GoodsDetailSlider.this.onQuitFullscreen();
                }
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                // Each tap on the start icon reports one play count.
                updateTimes();
            }
        });
        return item;
    }

    /**
     * Returns false here, so initOrientationUtils is never reached and orientationUtils stays null
     * unless a subclass returns true.
     */
    public boolean getListNeedAutoLand() {
        return false;
    }
    /**
     * The context must be a BaseActivity, because the cast fails otherwise; the helper starts
     * disabled until playback is prepared.
     */
    private void initOrientationUtils(StandardGSYVideoPlayer landVideo, boolean isLand) {
        orientationUtils = new OrientationUtils((BaseActivity) getContext(), landVideo);
        //默认不使用，等播放后，再打开
        orientationUtils.setEnable(false);
        //若为竖屏视频，点击旋转按钮，不旋转画面屏幕方向
        orientationUtils.setIsLand(isLand ? 1 : 0);
    }

    /**
     * Called from the prepared callback after initOrientationUtils; with no helper it returns at
     * once.
     */
    public void onPrepared() {
        if (orientationUtils == null) {
            return;
        }
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(true);
    }

    public boolean isFull() {
        return isFull;
    }

    /**
     * Disables and drops the helper so the next preparation builds a new one.
     */
    public void onAutoComplete() {
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
        isPlay = false;
    }
    /**
     * Meant for the host's back handling; it returns a rotated video to portrait only while a
     * helper exists.
     */
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }
    /**
     * Releases the live player and the orientation listener; the host calls it when it is
     * destroyed.
     */
    public void onDestroy() {
        if (isPlay && curPlayer != null) {
            curPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
    }

    /**
     * Forwards rotation to the player only while playing with an orientation helper present.
     */
    public void onConfigurationChanged(final BaseActivity activity, Configuration newConfig) {
        if (isPlay && curPlayer != null && orientationUtils != null) {
            curPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, false, true);
        }
    }


    private void onQuitFullscreen() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Lets the helper rotate first when auto landscape is on, then opens the player in window
     * fullscreen.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        if (getListNeedAutoLand() && orientationUtils != null) {
            resolveFull();
        }
        standardGSYVideoPlayer.startWindowFullscreen(getContext(), false, true);
    }
    private void resolveFull() {
        if (getListNeedAutoLand()) {
            if (orientationUtils != null) {
                orientationUtils.resolveByClick();
            }
        }
    }


    /**
     * Pages are rebuilt only when goodsVideo has a non-empty video; otherwise the base class
     * decides.
     */
    @Override
    public Integer getItemPosition() {
        // with a video present, pages are always rebuilt
        if (StringUtil.isNotEmpty(goodsVideo.getVideo())) {

            return PagerAdapter.POSITION_NONE;
        }
        return super.getItemPosition();
    }

    /**
     * Leaving the playing video's page releases it and rebuilds the pages, so the video page
     * returns to its cover.
     */
    @Override
    public void onPageSelected(final int position) {
        super.onPageSelected(position);
        int playPosition = GSYVideoManager.instance().getPlayPosition();
        // The position is reduced modulo the data count; with 3 entries, position 4 maps to page
        // 1.
        int curPosition = position % getDataCount();
        // Only a non-negative play position is compared, and only when it carries this slider's
        // tag and differs from the current page.
        if (playPosition >= 0) {
            if (GSYVideoManager.instance().getPlayTag().equals("GoodsDetailSlider")&& playPosition != curPosition) {
                // While fullscreen, swiping the pages behind must not stop the visible player.
                if (isFull()) {
                    return;
                }
                GSYVideoManager.releaseAllVideos();
                notifyDataSetChanged();
            }
        }
    }



    /**
     * Reads the first frame of a video off the main thread; params[0] is the video URL and
     * params[1] the fallback image.
     */
    class GetBitmapFromVideoPathTask extends AsyncTask<String, Integer, Bitmap> {


        String defaultVideoImage;
        String video;

        @Override
        protected void onPreExecute() {
        }


        @Override
        protected Bitmap doInBackground(String... params) {
            video = params[0];
            defaultVideoImage = params[1];
            Bitmap getImg = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // From API 14 the overload that takes a header map is used for the URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    retriever.setDataSource(params[0], new HashMap<String, String>());
                } else {
                    retriever.setDataSource(params[0]);
                }
                //获取第一帧图片
                getImg = retriever.getFrameAtTime();
            } catch (Exception ex) {

            } finally {
                try {
                    // The retriever is released in every case, and an error while releasing is
                    // ignored.
                    retriever.release();
                } catch (Exception ex) {

                }

            }
            return getImg;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            // onPostExecute runs on the main thread, so the result can change uris and refresh the
            // pager from here.
            getFromVideoFinished(bitmap, video, defaultVideoImage);

            cancel(true);
        }
    }

    /**
     * Saves the frame to a file named from the current time plus "video"; if no file exists
     * afterwards, the fallback image becomes the cover.
     */
    private void getFromVideoFinished(Bitmap bitmap, String video, String defaultVideoImage) {
        File outFile = null;
        if (bitmap != null) {
            outFile = VideoUtil.saveBitmap(bitmap, System.currentTimeMillis() + "video");
        }

        if (outFile != null && outFile.exists()) {
            // Index 0 is the video entry that setImages placed first, so the cover is swapped in
            // without moving the image pages.
            uris.set(0,new SliderData(video, outFile.getAbsolutePath()));
        } else {
            uris.set(0,new SliderData(video, defaultVideoImage));
        }
        // Since a video is present, getItemPosition returns POSITION_NONE and this refresh
        // rebuilds the video page with its new cover.
        notifyDataSetChanged();
    }

    public void setGoodsVideo(GoodsDetailBean goodsVideo, String storeId) {
        this.goodsVideo = goodsVideo;
        this.storeId = storeId;
    }

    /**
     * Reports a download for the current video; results and errors are ignored, and nothing is
     * sent before setGoodsVideo.
     */
    private void updateDownloadTimes() {
        if (goodsVideo != null) {
            ZData.getMiner(GoodsMiners.class).updateDownloadTimes(goodsVideo.getVideo_id() + "", new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {

                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return true;
                }
            }).execute();
        }
    }
    private void updateTimes() {
        if (goodsVideo != null) {
            // The play count is reported with the store id as well as the video id.
            ZData.getMiner(GoodsMiners.class).updatePlayTimes(goodsVideo.getVideo_id() + "", storeId, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {

                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            return true;
                        }
                    })
                    .execute();
        }
    }

    /**
     * Rebuilds the page list (video first, then each image URL), installs the page provider and
     * hooks up item-change forwarding.
     */
    public void setImages(final String video, String image, final List<String> urlList, String selectColorTitle) {
        uris.clear();
        if (StringUtil.isNotBlank(video)) {
            if (StringUtil.isNotBlank(image)) {
                uris.add(new SliderData(video, image));
            } else {
                //需要先加载视频第一屏
                new GetBitmapFromVideoPathTask().execute(video, ListUtil.isNotEmpty(urlList) ? urlList.get(0) : "");
                // A video entry with an empty cover keeps the video at index 0 until the frame
                // task replaces it.
                uris.add(new SliderData(video, ""));
            }
        }
        if (ListUtil.isNotEmpty(urlList)) {
            for (String url : urlList) {
                uris.add(new SliderData("", url));
            }
        }

        // The second argument tells the base slider whether a video page is present.
        setSliderProvider(new SliderProvider() {
            @Override
            public int getCount() {
                return ListUtil.size(uris);
            }

            @Override
            public View getView(Context context, int position, View recycledView) {
                SliderData data = uris.get(position);
                if (StringUtil.isNotBlank(data.video)) {
                    return createVideoItem(context, data,selectColorTitle);
                } else {
                    return createImageItem(context, data,selectColorTitle);
                }
            }

        }, StringUtil.isNotBlank(video));
        // Image pages report their URL and the video page reports an empty string, together with
        // the position.
        setOnSliderItemChangedListener(new OnSliderItemChangedListener() {
            @Override
            public void onItemChanged(int position) {
                if (goodsOnSliderItemChangedListener != null) {
                    // An out-of-range position yields null and is skipped.
                    SliderData data = ListUtil.getOrNull(uris, position);
                    if (data != null) {
                        goodsOnSliderItemChangedListener.onGoodsItemChanged(TextUtils.isEmpty(data.video) ? data.image : "", position);
                    }
                }
            }
        });
    }

    public interface OnGoodsSliderItemChangedListener {
        void onGoodsItemChanged(String imageUrl, int position);
    }

    /**
     * Shared by setImages, the page provider, the change listener and the frame task, which
     * rewrites index 0.
     */
    ArrayList<SliderData> uris = new ArrayList<SliderData>();
    /**
     * An empty video marks an image page; a non-blank one makes the provider build a video page.
     */
    public static class SliderData implements BaseModel {
        public SliderData(String video, String image) {
            this.video = video;
            this.image = image;
        }
        public String video;
        public String image;
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    /**
     * Starts the player of the last built video page; it does nothing before any video page
     * exists.
     */
    public void startPlay() {
        if (landLayoutVideo != null) {
            landLayoutVideo.startPlayLogic();
        }
    }

    public void setOnGoodsSliderItemChangedListener(OnGoodsSliderItemChangedListener goodsOnSliderItemChangedListener) {
        this.goodsOnSliderItemChangedListener = goodsOnSliderItemChangedListener;
    }


    public void setImageSliderAsRoundRect(boolean asRoundRect) {
        this.asRoundRect = asRoundRect;
    }
}
