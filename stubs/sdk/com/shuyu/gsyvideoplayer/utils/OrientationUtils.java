// Stand-in for GSYVideoPlayer (not served): turns the activity between portrait and landscape, by click or by following the device.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private OrientationEventListener orientationEventListener;
    /** 0 portrait, 1 landscape. */
    private int isLand;
    private boolean enable = true;

    /**
     * The videoPlayer argument is never kept in this stub, unlike in GSYVideoPlayer's own class,
     * which holds on to the player it is given.
     */
    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!enable || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if ((rotation >= 0 && rotation <= 30) || rotation >= 330) {
                    if (isLand > 0) {
                        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
                    }
                } else if (rotation >= 240 && rotation <= 300) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 1);
                } else if (rotation >= 60 && rotation <= 120) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, 1);
                }
            }
        };
        orientationEventListener.enable();
    }

    /** Whether the screen follows the device's rotation. */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIsLand(int isLand) {
        this.isLand = isLand;
    }

    /** Switches between portrait and landscape. */
    public void resolveByClick() {
        if (isLand == 0) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 1);
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
        }
    }

    /** Returns to portrait if the screen is in landscape. */
    public void backToProtVideo() {
        if (isLand > 0) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
        }
    }

    /** Stops following the device's rotation for good. */
    public void releaseListener() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
    }

    private void setOrientation(int requestedOrientation, int land) {
        isLand = land;
        activity.setRequestedOrientation(requestedOrientation);
    }
}
