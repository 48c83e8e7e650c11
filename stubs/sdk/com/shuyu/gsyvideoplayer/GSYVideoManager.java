// Stand-in for GSYVideoPlayer (not served): holds the one MediaPlayer shared by all player views and the view that currently shows it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Map;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private MediaPlayer mediaPlayer;
    private GSYVideoPlayer listener;
    private GSYVideoPlayer fullscreenPlayer;
    private Surface surface;
    private String playTag = "";
    private int playPosition = -1;
    private boolean pausedByLifecycle;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Tag of the player that plays now, "" when none. */
    public String getPlayTag() {
        return playTag;
    }

    /** List position of the player that plays now, -1 when none. */
    public int getPlayPosition() {
        return playPosition;
    }

    /** Pauses the playing video, e.g. when the page goes to the background. */
    public static void onPause() {
        GSYVideoManager manager = INSTANCE;
        if (manager.mediaPlayer != null && manager.mediaPlayer.isPlaying()) {
            manager.mediaPlayer.pause();
            manager.pausedByLifecycle = true;
            if (manager.listener != null) {
                manager.listener.onVideoPause();
            }
        }
    }

    /** Resumes a video that {@link #onPause()} paused. */
    public static void onResume() {
        GSYVideoManager manager = INSTANCE;
        if (manager.mediaPlayer != null && manager.pausedByLifecycle) {
            manager.pausedByLifecycle = false;
            manager.mediaPlayer.start();
            if (manager.listener != null) {
                manager.listener.onVideoResume();
            }
        }
    }

    /** Stops and frees the video; its player view returns to its normal state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = INSTANCE;
        GSYVideoPlayer player = manager.listener;
        manager.listener = null;
        manager.releaseMediaPlayer();
        manager.playTag = "";
        manager.playPosition = -1;
        if (player != null) {
            player.onCompletion();
        }
    }

    /**
     * Leaves the full-screen player, if one is shown.
     *
     * @return true when a full-screen player was closed
     */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer full = INSTANCE.fullscreenPlayer;
        if (full == null) {
            return false;
        }
        full.backFromFull();
        return true;
    }

    /** Called by a player: plays url for it, replacing any other video. */
    public void prepare(GSYVideoPlayer player, String url, Map<String, String> headers) {
        releaseAllVideos();
        listener = player;
        playTag = player.getPlayTag();
        playPosition = player.getPlayPosition();
        mediaPlayer = new MediaPlayer();
        final MediaPlayer current = mediaPlayer;
        current.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp == mediaPlayer && listener != null) {
                    listener.onPrepared();
                }
            }
        });
        current.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer && listener != null) {
                    listener.onAutoCompletion();
                }
            }
        });
        current.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer && listener != null) {
                    listener.onError(what, extra);
                }
                return true;
            }
        });
        try {
            current.setDataSource(player.getContext().getApplicationContext(), Uri.parse(url), headers);
            if (surface != null) {
                current.setSurface(surface);
            }
            current.prepareAsync();
        } catch (Exception e) {
            player.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** Called by a player: whether it is the one that shows the video now. */
    public boolean isCurrent(GSYVideoPlayer player) {
        return listener == player;
    }

    /** Called by a player: hands the video over to another view of it (full screen and back). */
    public void setListener(GSYVideoPlayer player) {
        listener = player;
    }

    /** Called by a player: the full-screen copy shown now, or null. */
    public void setFullscreenPlayer(GSYVideoPlayer player) {
        fullscreenPlayer = player;
    }

    /** Called by a player: the surface the video is drawn on. */
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    /** Called by a player whose surface goes away. */
    public void releaseSurface(Surface surface) {
        if (this.surface == surface) {
            setDisplay(null);
        }
    }

    /** Called by a player: start or continue playback. */
    public void start() {
        if (mediaPlayer != null) {
            pausedByLifecycle = false;
            mediaPlayer.start();
        }
    }

    /** Called by a player: pause playback. */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    private void releaseMediaPlayer() {
        pausedByLifecycle = false;
        if (mediaPlayer != null) {
            MediaPlayer old = mediaPlayer;
            mediaPlayer = null;
            try {
                old.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            old.release();
        }
    }
}
