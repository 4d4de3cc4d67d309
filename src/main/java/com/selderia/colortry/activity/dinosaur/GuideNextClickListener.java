/*
 * Ends the guide when its button is tapped. The guide activity is reached through the pager
 * adapter's guideActivity field and is marked as no longer first-run. The main screen is then
 * started.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

/**
 * Click listener of {@code GuidePagerAdapter}.
 */
class GuideNextClickListener implements View.OnClickListener {

    /**
     * Instance of enclosing class.
     */
    final GuideActivity.GuidePagerAdapter activity;

    /**
     * Constructor.
     */
    GuideNextClickListener(GuideActivity.GuidePagerAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.guideActivity.markFirstIn();
        activity.guideActivity.startMainActivity();
    }
}
