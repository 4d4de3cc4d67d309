/*
 * Drives a WaveView with two animators played together. The wave shift runs from 0 to 1 every
 * second without end, while the water level rises once from 0 to 0.5 over ten seconds and slows
 * near the top. The set is built once in the constructor. start switches the wave on before
 * running it, and stop ends it.
 */
package com.selderia.colortry.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.selderia.colortry.view.WaveView;

import java.util.ArrayList;
import java.util.List;

public class WaveAnimator {

    private WaveView waveView;
    private AnimatorSet animatorSet;

    public WaveAnimator(WaveView waveView) {
        this.waveView = waveView;
        createAnimators();
    }

    public void start() {
        waveView.setShowWave(true);
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    private void createAnimators() {
        List<Animator> animatorList = new ArrayList<>();

        // ObjectAnimator finds the property by name, so WaveView needs a setWaveShiftRatio(float)
        // setter (and setWaterLevelRatio for the second animator).
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        // The infinite repeat means the set never finishes on its own; only stop ends it.
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(waveShiftAnim);

        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, 0.5f);
        waterLevelAnim.setDuration(10000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animatorList.add(waterLevelAnim);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
    }

    public void stop() {
        if (animatorSet != null) {
            // end() moves the animators to their end values, which leaves the water level at 0.5;
            // the wave stays shown because setShowWave is not reset.
            animatorSet.end();
        }
    }
}
