package com.dorrodor.textile.shoppingmall.view.daifa;

import android.animation.TypeEvaluator;

/**
 * Evaluator with a "back" ease-out: the value overshoots the end a little and settles back, which
 * gives the menu grid of MoreWindow its kick when it slides.
 */
public class KickBackAnimator implements TypeEvaluator<Float> {
    private static final float OVERSHOOT = 1.70158f;
    private float duration = 0f;

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float t = duration * fraction;
        float b = startValue;
        float c = endValue - startValue;
        return calculate(t, b, c, duration);
    }

    private float calculate(float t, float b, float c, float d) {
        if (d <= 0) {
            return b + c;
        }
        t = t / d - 1;
        return c * (t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1) + b;
    }
}
