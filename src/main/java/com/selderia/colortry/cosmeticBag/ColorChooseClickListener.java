/*
 * Handles a tap on a color cell in the grid. A tap counts only while the host activity is idle. It
 * records the cell index as the host's tab index, then acts on the series. For an unchosen series
 * it makes the adapter's listener build a pie chart from the cell's color view and colors, then
 * marks the series chosen. For a chosen series it unselects it.
 */
package com.selderia.colortry.cosmeticBag;

import android.view.View;

import com.selderia.colortry.beans.newBags.CosmeticsOfSeries;

import java.util.HashMap;

/**
 * 未选中色彩点击
 */
class ColorChooseClickListener implements View.OnClickListener {
    final MakeupChoiceNewActivity.ColorGridAdapter activity;
    final int index;
    final CosmeticsOfSeries series;
    final MakeupChoiceNewActivity.ColorGridAdapter.ColorItemHolder holder;

    ColorChooseClickListener(MakeupChoiceNewActivity.ColorGridAdapter activity, int index, CosmeticsOfSeries series, MakeupChoiceNewActivity.ColorGridAdapter.ColorItemHolder holder) {
        this.activity = activity;
        this.index = index;
        this.series = series;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Taps while the host is not idle are dropped entirely, so the tab index is not updated
        // either.
        if (activity.host.idle) {
            activity.host.tabIndex = index;
            if (!series.isChoosed) {
                // The chart callback fires before chooseSeries marks the series, so the listener
                // sees the series still unchosen.
                activity.listener.onColorPicked(index, holder.colorView, series.colors);
                activity.host.chooseSeries(series, true);

                HashMap<String, String> map = new HashMap<>();
                map.put("颜色", series.colorName);
            } else {
                // A second tap on an already chosen series only unselects it; no chart is
                // produced.
                activity.host.chooseSeries(series, false);
            }

        }
    }
}
