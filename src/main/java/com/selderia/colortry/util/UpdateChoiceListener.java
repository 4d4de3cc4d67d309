/*
 * Receives the user's answer from the release-notes dialog that showUpdateDialog opens after
 * checkUpdate. Both handled answers stamp the prompt time when interval mode is on, restarting the
 * throttle window, and answer 1 then starts the APK download through the SessionSyncHelper.
 */
package com.selderia.colortry.util;

import android.content.Context;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.UpdateEntry;
import com.selderia.colortry.dialog.UpdateTipsDialog;

class UpdateChoiceListener implements UpdateTipsDialog.UpdateTipsListener {
    final Context context;
    final SessionSyncHelper checker;
    final UpdateEntry entry;

    UpdateChoiceListener(SessionSyncHelper checker, Context context, UpdateEntry entry) {
        this.checker = checker;
        this.context = context;
        this.entry = entry;
    }
    @Override
    public void onUpdateTipResult(int choose) {
        switch (choose) {
            case 0:
                if(SessionSyncHelper.intervalEnabled) {
                    // IntervalUpdateCallback compares against this stamp, so answering 0 still
                    // postpones the next automatic prompt.
                    SharedPrefs.putLong(context, "setting_update_last_time", System.currentTimeMillis());
                }
                break;
            case 1:
                if(SessionSyncHelper.intervalEnabled) {
                    SharedPrefs.putLong(context, "setting_update_last_time", System.currentTimeMillis());
                }
               checker.downloadApk(context.getResources().getString(R.string.app_name), entry.updateUrl ,context);
        }
    }
}
