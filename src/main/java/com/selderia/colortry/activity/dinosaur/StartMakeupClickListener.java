/*
 * Starts the makeup try-on with the color picked on the RGB screen. If a pick was made,
 * selectionState is wrapped in a one-item list of CosmeticsMapEntity with fixed label fields. That
 * list is stored on the activity and passed to TryToMakeUpActivity; otherwise a toast is shown.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Intent;
import android.view.View;

import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

class StartMakeupClickListener implements View.OnClickListener {
    final RGBActivity activity;

    StartMakeupClickListener(RGBActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isSelecting is set by ColorPickTouchListener on any touch of the picking image.
        if (activity.isSelecting) {
            activity.cosmeticsEntities = new ArrayList<>();
            CosmeticsMapEntity entity = new CosmeticsMapEntity();
            int[] colors = new int[1];
            colors[0] = activity.selectionState;
            entity.Id = "1234567";
            entity.colors = colors;
            entity.colorName = "自己选的";
            entity.brandEname = "自己选的";
            entity.brandName = "自己选的";
            entity.seriesName = "自己选的";
            entity.seriesEname = "自己选的";
            activity.cosmeticsEntities.add(entity);
            Intent intent = new Intent(activity, TryToMakeUpActivity.class);
            // Passed as Serializable, so the list and its entities must serialize for the extra to
            // be written.
            intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) activity.cosmeticsEntities);
            intent.putExtra(ColorTryConstants.isStaticKey, false);
            intent.putExtra(ColorTryConstants.cometypeKey, 3);
            activity.startActivity(intent);
        } else {
            ToastUtils.showTextToast(activity, "先戳一下屏幕");
        }
    }
}
