/*
 * Click listener that passes every click, with the clicked view, to ContrastActivity.onClick,
 * which branches on the view to decide the action.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

/**
 * 代理{@link ContrastActivity}中所有监听事件
 */
final class ContrastSecondClickDelegate implements View.OnClickListener {

    final ContrastActivity activity;

    ContrastSecondClickDelegate(ContrastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }

}
