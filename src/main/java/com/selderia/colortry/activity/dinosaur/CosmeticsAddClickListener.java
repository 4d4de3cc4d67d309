/*
 * Handles the confirm tap on the cosmetic picker. It logs an analytics event chosen by the
 * activity's mode and, when the selection passes that mode's size rule, saves the selected series.
 * It then returns the selection list to the caller with result code 0 and finishes. Mode 0 accepts
 * one or more colours. Any other mode needs two to nine and first posts a CosmeticsChosenEvent on
 * the default EventBus; mode 1 also returns the isSingleSelect flag.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Intent;
import android.view.View;

import com.selderia.colortry.events.CosmeticsChosenEvent;
import com.selderia.colortry.util.AnalyticsHelper;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Event delegate for {@code AddCosmeticsNewActivity}.
 */
class CosmeticsAddClickListener implements View.OnClickListener {

    /**
     * Instance of enclosing activity.
     */
    final AddCosmeticsNewActivity activity;

    /**
     * Constructor.
     *
     * @param activity Instance of enclosing activity.
     */
    CosmeticsAddClickListener(AddCosmeticsNewActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {

        // The map is filled only in mode 0; the other modes send their events with no properties
        // (null).
        HashMap<String, String> eventHashMap = new HashMap<String, String>();

        if (activity.mode == 0) {//试色
            // The location property sent with the event depends on isPreview.
            String choiceWhere = activity.isPreview ? "热门口红" : "口红试色";
            eventHashMap.put("位置", choiceWhere);
            AnalyticsHelper.getInstance().trackEvent(activity.context, "Event_Color_Add_Color_ID", eventHashMap);

            // A null or empty selection leaves the screen open and returns nothing; in this mode
            // there is no upper limit on the count.
            if (activity.selectedColors != null && activity.selectedColors.size() > 0) {
                activity.saveSelectedSeries();
                Intent i = new Intent();
                i.putExtra(ColorTryConstants.choiceListKey, (Serializable) activity.selectedColors);
                activity.setResult(0, i);
                activity.finish();
            }
        } else if (activity.mode == 1) {  // 拼图

            AnalyticsHelper.getInstance().trackEvent(activity.context, "Event_Puzzle_Synthesis_ID", null);

            if (activity.selectedColors != null && activity.selectedColors.size() > 0) {
                // Example: 1 colour shows the minimum toast, 10 shows the maximum toast, and 2
                // through 9 pass; the screen stays open in both error cases.
                if(activity.selectedColors.size()==1){
                    ToastUtils.showTextToast(activity.context,"请至少选中2个色号哦");
                }else if(activity.selectedColors.size()>9){
                    ToastUtils.showTextToast(activity.context,"最多只能选9个色号哦");
                }else {
                    // The event is posted only for a valid selection of 2 to 9 colours, before the
                    // series is saved and the screen closes.
                    de.greenrobot.event.EventBus.getDefault().post(new CosmeticsChosenEvent());
                    activity.saveSelectedSeries();
                    Intent i = new Intent();
                    // Only this mode adds the isStaticKey extra, taken from isSingleSelect.
                    i.putExtra(ColorTryConstants.isStaticKey, activity.isSingleSelect);
                    i.putExtra(ColorTryConstants.choiceListKey, (Serializable) activity.selectedColors);
                    activity.setResult(0, i);
                    activity.finish();
                }
            }
        } else {
            // Every mode other than 0 and 1, negative values included, lands here with the same 2
            // to 9 rule but without the isStaticKey extra.
            AnalyticsHelper.getInstance().trackEvent(activity.context, "Event_Contrast_Synthesis_ID", null);
            //比较
            if (activity.selectedColors != null && activity.selectedColors.size() > 0) {
                if(activity.selectedColors.size()==1){
                    ToastUtils.showTextToast(activity.context,"请至少选中2个色号哦");
                }else if(activity.selectedColors.size()>9){
                    ToastUtils.showTextToast(activity.context,"最多只能选9个色号哦");
                }else {
                    de.greenrobot.event.EventBus.getDefault().post(new CosmeticsChosenEvent());
                    activity.saveSelectedSeries();
                    Intent i = new Intent();
                    i.putExtra(ColorTryConstants.choiceListKey, (Serializable) activity.selectedColors);
                    activity.setResult(0, i);
                    activity.finish();
                }
            }
        }
    }
}
