package com.jalrator.textile.common.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * View animations: a view-animation resource with a final visibility, and a circular reveal.
 */
public class AnimationUtil {

    public static final long DEFAULT_REVEAL_DURATION = 600;

    private static final AnimationUtil instance = new AnimationUtil();

    public static AnimationUtil getInstance() {
        return instance;
    }

    /** Plays {@code animRes} on {@code view}, which gets {@code visibility}. */
    public void startAnimation(Context context, View view, int animRes, int visibility) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        view.setVisibility(visibility);
        view.startAnimation(animation);
    }

    /** Reveals {@code view} in a circle growing from its centre. */
    public void animateReveal(View view, long duration, AnimatorListenerAdapter listener) {
        view.setVisibility(View.VISIBLE);
        if (!view.isAttachedToWindow()) {
            return;
        }
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        float radius = (float) Math.hypot(cx, cy);
        Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, radius);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    public void animateRevealDefault(View view, AnimatorListenerAdapter listener) {
        animateReveal(view, DEFAULT_REVEAL_DURATION, listener);
    }
}
