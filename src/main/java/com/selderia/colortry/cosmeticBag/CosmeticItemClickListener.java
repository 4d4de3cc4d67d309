/*
 * Removes a cosmetic from the selected list when its item is tapped. It closes the item's layout
 * and then tells the host activity, through the adapter, to unselect that series.
 */
package com.selderia.colortry.cosmeticBag;

import android.view.View;

import com.selderia.colortry.beans.newBags.CosmeticsOfSeries;
import com.selderia.colortry.view.MyItemLayout;

/**
 * 被选化妆品点击  拿掉
 */
class CosmeticItemClickListener implements View.OnClickListener {
    final CosmeticsOfSeries series;
    final MyItemLayout layout;
    final MakeupChoiceNewActivity.SelectedColorAdapter adapter;

    CosmeticItemClickListener(MakeupChoiceNewActivity.SelectedColorAdapter adapter, MyItemLayout layout, CosmeticsOfSeries series) {
        this.adapter = adapter;
        this.layout = layout;
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        layout.close();
        adapter.host.chooseSeries(series, false);
    }
}
