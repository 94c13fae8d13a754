package com.bramerel.master.keyboard.all.keyboard.PhotoKeyboardUtils;

import android.view.animation.Interpolator;

/** A damped bounce: overshoots 1 and settles on it, the higher the frequency the more often. */
public class MyBounceInterpolator_anim implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator_anim(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
