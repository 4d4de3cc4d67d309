/*
 * Switches CosmeticOrderActivity between browsing and editing on each click. It flips the shared
 * editing flag, relabels the edit button and the bottom-right button to match the new mode, and
 * tells the adapter to redraw every row so each row reads the new flag.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

class CosmeticOrderEditListener implements View.OnClickListener {

    final CosmeticOrderActivity activity;

    CosmeticOrderEditListener(CosmeticOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editing = !activity.editing;
        if (!activity.editing) {
            activity.editButton.setText("编辑");
            activity.bottomRightButton.setText("一键原谅");
        } else {
            activity.editButton.setText("完成");
            activity.bottomRightButton.setText("删除");
        }
        // A full notifyDataSetChanged is needed because the editing flag changes how every row is
        // shown, not just one row.
        activity.adapter.notifyDataSetChanged();
    }

}
