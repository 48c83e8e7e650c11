// Stand-in for GSYVideoPlayer (not served): the player view; it inflates the subclass's layout, finds its parts by id name, and plays through GSYVideoManager's MediaPlayer.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Map;

/**
 * Parts looked up in the layout by id name: start, thumb, layout_bottom, title, back, fullscreen
 * and surface_container (each optional).
 */
public abstract class GSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Set while the full-screen copy of a player is constructed. */
    private static boolean constructingFullscreen;

    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected View mStartButton;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mBottomContainer;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mTextureViewContainer;

    protected String mUrl;
    protected String mTitle = "";
    protected Map<String, String> mMapHeadData;
    protected String mPlayTag = "";
    protected int mPlayPosition = -1;
    protected GSYSampleCallBack mVideoAllCallBack;

    private View thumbImageView;
    private TextureView textureView;
    private Surface surface;
    private GSYVideoPlayer fullPlayer;
    private GSYVideoPlayer normalPlayer;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean autoFullWithSize;
    private boolean releaseWhenLossAudio = true;
    private boolean showFullAnimation = true;
    private boolean isTouchWiget = true;
    private boolean needLockFull;

    public GSYVideoPlayer(Context context) {
        super(context);
        mIfCurrentIsFullscreen = constructingFullscreen;
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIfCurrentIsFullscreen = constructingFullscreen;
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = findPart("start");
        mThumbImageViewLayout = findPart("thumb");
        mBottomContainer = findPart("layout_bottom");
        mTitleTextView = findPart("title");
        mBackButton = findPart("back");
        mFullscreenButton = findPart("fullscreen");
        mTextureViewContainer = findPart("surface_container");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickStartIcon();
                }
            });
        }
        if (mFullscreenButton != null) {
            int image = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
            if (image != 0) {
                mFullscreenButton.setImageResource(image);
            }
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIfCurrentIsFullscreen) {
                        backFromFull();
                    } else {
                        startWindowFullscreen(getContext(), true, true);
                    }
                }
            });
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIfCurrentIsFullscreen) {
                        backFromFull();
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findPart(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /**
     * This returns 0 in this stub, and so does getShrinkImageRes, so init leaves the full-screen
     * button with the image its layout gives it. GSYVideoPlayer instead falls back to its own
     * enlarge and shrink drawables when none has been set.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    public void setThumbImageView(View view) {
        thumbImageView = view;
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Sets the video without loading it; it loads when playback starts. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // cacheWithPlay and cachePath are ignored in this stub, so nothing is cached. In
        // GSYVideoPlayer, passing true for cacheWithPlay caches the video while it plays, under
        // cachePath when one is given.
        mUrl = url;
        mMapHeadData = mapHeadData;
        mTitle = title == null ? "" : title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The full-screen copy while one is shown, otherwise this player. */
    public GSYVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    /**
     * This setter and the six below it only store their flags, and nothing in this stub reads
     * them. So automatic rotation, the landscape lock, full screen by video size, release on
     * audio-focus loss, the full-screen animation, touch gestures and the full-screen lock are all
     * absent here, while in GSYVideoPlayer each of these flags changes how the player behaves.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /** Start button image for the current state. */
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    /** Back to the cover and the start button. */
    public void initUIState() {
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    protected void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        updateStartImage();
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().pause();
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().start();
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
            startPlayLogic();
        }
    }

    /** Loads the video and plays it once it is prepared. */
    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        GSYVideoManager.instance().prepare(this, mUrl, mMapHeadData);
        mCurrentState = CURRENT_STATE_PREPAREING;
        addTextureView();
        changeUiToPreparingShow();
    }

    /** Called by GSYVideoManager when the video is ready. */
    public void onPrepared() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            startAfterPrepared();
        }
    }

    public void startAfterPrepared() {
        GSYVideoManager.instance().start();
        mCurrentState = CURRENT_STATE_PLAYING;
        changeUiToPlayingShow();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    /** Called by GSYVideoManager when the video has played to its end. */
    public void onAutoCompletion() {
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        changeUiToNormal();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    /** Called by GSYVideoManager when the video cannot be played. */
    public void onError(int what, int extra) {
        // Unlike in GSYVideoPlayer, the error is not passed on to the callback; it only changes
        // the state and the UI.
        mCurrentState = CURRENT_STATE_ERROR;
        changeUiToNormal();
    }

    /** Called by GSYVideoManager when the video was released. */
    public void onCompletion() {
        mCurrentState = CURRENT_STATE_NORMAL;
        removeTextureView();
        changeUiToNormal();
    }

    public void onVideoPause() {
        mCurrentState = CURRENT_STATE_PAUSE;
        updateStartImage();
    }

    public void onVideoResume() {
        mCurrentState = CURRENT_STATE_PLAYING;
        updateStartImage();
    }

    /** Called when a new frame was drawn on the surface. */
    public void onSurfaceUpdated(Surface surface) {
    }

    /** Frees the video if this player (or its full-screen copy) shows it. */
    public void release() {
        if (GSYVideoManager.instance().isCurrent(this) || GSYVideoManager.instance().isCurrent(fullPlayer)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    /**
     * Shows a copy of this player over the whole activity and moves the video to it.
     *
     * @return the full-screen copy
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar is ignored in this stub, so the action bar stays visible. In GSYVideoPlayer,
        // passing true hides the action bar while the player is in full screen.
        Activity activity = findActivity(context);
        if (activity == null || fullPlayer != null) {
            return fullPlayer;
        }
        GSYVideoPlayer copy;
        constructingFullscreen = true;
        try {
            copy = getClass().getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalStateException("a player needs a public (Context) constructor for full screen", e);
        } finally {
            constructingFullscreen = false;
        }
        copy.normalPlayer = this;
        copy.mUrl = mUrl;
        copy.mTitle = mTitle;
        copy.mMapHeadData = mMapHeadData;
        copy.mPlayTag = mPlayTag;
        copy.mPlayPosition = mPlayPosition;
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mCurrentState = mCurrentState;
        if (copy.mTitleTextView != null) {
            copy.mTitleTextView.setText(mTitle);
        }
        fullPlayer = copy;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(copy, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.setFullscreenPlayer(copy);
        if (manager.isCurrent(this)) {
            manager.setListener(copy);
            copy.addTextureView();
            removeTextureView();
        }
        copy.showStateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, copy);
        }
        return copy;
    }

    /** Closes this full-screen copy and gives the video back to the normal player. */
    public void backFromFull() {
        GSYVideoPlayer normal = normalPlayer;
        if (normal == null) {
            return;
        }
        Activity activity = findActivity(getContext());
        ViewGroup content = activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : (ViewGroup) getParent();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        normal.resolveNormalVideoShow(this, content, this);
    }

    /** Removes the full-screen view oldF from vp and takes the video back from gsyVideoPlayer. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.setFullscreenPlayer(null);
        fullPlayer = null;
        mCurrentState = gsyVideoPlayer.mCurrentState;
        if (manager.isCurrent(gsyVideoPlayer)) {
            manager.setListener(this);
            gsyVideoPlayer.removeTextureView();
            addTextureView();
        }
        showStateUi();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /** Enters full screen in landscape and leaves it in portrait. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && fullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (mIfCurrentIsFullscreen) {
                backFromFull();
            } else if (fullPlayer != null) {
                fullPlayer.backFromFull();
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    private void showStateUi() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            changeUiToPlayingShow();
        } else if (mCurrentState == CURRENT_STATE_PREPAREING) {
            changeUiToPreparingShow();
        } else {
            changeUiToNormal();
        }
    }

    private void addTextureView() {
        removeTextureView();
        ViewGroup container = mTextureViewContainer != null ? mTextureViewContainer : this;
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (GSYVideoManager.instance().isCurrent(GSYVideoPlayer.this)) {
                    GSYVideoManager.instance().setDisplay(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (surface != null) {
                    GSYVideoManager.instance().releaseSurface(surface);
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                onSurfaceUpdated(surface);
            }
        });
        container.addView(textureView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeTextureView() {
        if (textureView != null && textureView.getParent() != null) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        textureView = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
