/*
 * Checks the colors picked in ChoiceBrandNewActivity against limits that depend on tabType. When
 * they pass, it returns them to the caller as a Serializable extra with result code 0 and
 * finishes. A null or empty selection does nothing. tabType 0 accepts any non-empty selection,
 * tabType 1 needs 2 to 9 colors and also passes isFromSeries, and any other tabType needs at least
 * 2.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Intent;
import android.view.View;

import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.ToastUtils;

import java.io.Serializable;

class ChoiceConfirmClickListener implements View.OnClickListener {

    final ChoiceBrandNewActivity activity;

    ChoiceConfirmClickListener(ChoiceBrandNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedColors != null && activity.selectedColors.size() > 0) {
            // tabType 0 has no count limit, so a single selected color is enough to return.
            if (activity.tabType == 0) {
                if (activity.selectedColors != null && activity.selectedColors.size() > 0) {
                    Intent intent = new Intent();
                    // Result code 0 equals Activity.RESULT_CANCELED, the same code the caller gets
                    // when the screen is closed without a result, so the choiceListKey extra is
                    // what tells the two apart.
                    intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) activity.selectedColors);
                    activity.setResult(0, intent);
                    activity.finish();
                }

            } else if (activity.tabType == 1) {
                if (activity.selectedColors != null && activity.selectedColors.size() > 0) {
                    // Counts are checked low first, then high. For example, 1 shows the
                    // at-least-two toast, 10 shows the at-most-nine toast, and 5 returns the list.
                    if (activity.selectedColors.size() == 1) {
                        ToastUtils.showTextToast(activity.context, "请至少选中2个色号哦");
                    } else if (activity.selectedColors.size() > 9) {
                        ToastUtils.showTextToast(activity.context, "最多只能选9个色号哦");
                    } else {
                        Intent intent = new Intent();
                        // Only this tab also sends isFromSeries under isStaticKey, along with the
                        // list.
                        intent.putExtra(ColorTryConstants.isStaticKey, activity.isFromSeries);
                        intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) activity.selectedColors);
                        activity.setResult(0, intent);
                        activity.finish();
                    }
                }

            } else {
                if (activity.selectedColors != null && activity.selectedColors.size() > 0) {
                    // This tab has no upper limit: 2 or more colors are returned, and 1 shows the
                    // at-least-two toast.
                    if (activity.selectedColors.size() == 1) {
                        ToastUtils.showTextToast(activity.context, "请至少选中2个色号哦");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) activity.selectedColors);
                        activity.setResult(0, intent);
                        activity.finish();
                    }
                }
            }
        }
    }
}
