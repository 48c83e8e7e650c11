/*
 * Video player view built on StandardGSYVideoPlayer that inflates a landscape layout when
 * fullscreen and a normal layout otherwise, and adjusts how the thumbnail, start button and bottom
 * bar behave. The thumbnail layer is made visible in init for the idle, normal and error states,
 * and hide requests sent through setViewShowState are ignored; onSurfaceUpdated hides it by
 * calling setVisibility directly. Outside fullscreen, a download button forwards clicks to an
 * optional CustomCallBack set through setCustomCallBack. When link scrolling is on, touches in the
 * inline player ask the parent not to intercept them.
 */
package com.jalrator.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.jalrator.media.R;

public class LandLayoutVideo extends StandardGSYVideoPlayer {

    /**
     * 是否链接滚动
     */
    private boolean linkScroll = false;

    /**
     * May stay null; the download click checks for null before calling it.
     */
    private CustomCallBack customCallBack;

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {

        // The fullscreen flag alone picks the layout, so the fullscreen copy and the inline player
        // inflate different resources.
        if (mIfCurrentIsFullscreen) {
            return R.layout.sample_video_land;
        } else {
            return R.layout.sample_video_normal;
        }

    }

    public View getProgressbar() {
        return findViewById(R.id.bottom_progressbar);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // A state of -1 is treated like the normal and error states, so the thumbnail shows before
        // any playback has started.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // The download listener is attached only for the inline layout; a click with no callback
        // set does nothing.
        if (!mIfCurrentIsFullscreen) {
            findViewById(R.id.download).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customCallBack != null) {
                        customCallBack.download();
                    }
                }
            });
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Any request to make the thumbnail layout INVISIBLE or GONE is dropped, so it stays up
        // until onSurfaceUpdated hides it with setVisibility, which does not pass through this
        // filter.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        } else {
            super.setViewShowState(view, visibility);
        }
    }

    @Override
    protected void updateStartImage() {
        // In fullscreen only the playing state shows the pause icon; the error branch and every
        // other state set the same play icon.
        if (mIfCurrentIsFullscreen) {
            if (mStartButton instanceof ImageView) {
                ImageView imageView = (ImageView) mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    imageView.setImageResource(R.drawable.video_click_pause_selector);
                } else if (mCurrentState == CURRENT_STATE_ERROR) {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                } else {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                }
            }
        } else {
            super.updateStartImage();
        }
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.custom_enlarge;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.custom_shrink;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // The cast requires the player being restored to be a LandLayoutVideo, or a
        // ClassCastException is thrown. Its dialogs are dismissed before the base class restores
        // the normal view.
        LandLayoutVideo landLayoutVideo = ((LandLayoutVideo) gsyVideoPlayer);
        landLayoutVideo.dismissProgressDialog();
        landLayoutVideo.dismissVolumeDialog();
        landLayoutVideo.dismissBrightnessDialog();
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    public void setCustomCallBack(
            CustomCallBack customCallBack) {
        this.customCallBack = customCallBack;
    }

    public void setLinkScroll(boolean linkScroll) {
        this.linkScroll = linkScroll;
    }

    public interface CustomCallBack {
        void download();
    }

    public View getDownloadBtn() {
        return findViewById(R.id.download);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // Runs after the base call so that hiding the bottom bar overrides whatever visibility the
        // base set while preparing.
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // A surface update means video can be drawn, so the thumbnail covering it is removed.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only with link scrolling on and outside fullscreen does the parent lose interception;
        // the base result is still returned unchanged.
        if (linkScroll && !isIfCurrentIsFullscreen()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        // Same order as in changeUiToPreparingShow: the bottom bar is hidden after the base has
        // updated the UI.
        setViewShowState(mBottomContainer, INVISIBLE);
    }
}
