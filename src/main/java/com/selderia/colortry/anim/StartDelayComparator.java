/*
 * Orders animators by ascending start delay, taking the difference of their delays as an int;
 * playTogetherList uses it before building a set.
 */
package com.selderia.colortry.anim;

import android.animation.Animator;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
final class StartDelayComparator implements Comparator {

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareStartDelay((Animator) arg0, (Animator) arg1);
    }

    public int compareStartDelay(Animator o1, Animator o2) {
        return (int) (o1.getStartDelay() - o2.getStartDelay());
    }

}
