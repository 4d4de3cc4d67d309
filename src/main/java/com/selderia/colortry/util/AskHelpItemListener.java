/*
 * Routes a menu dialog selection to the AskHelpManager, opening its video list or its question
 * list with the stored context, depending on which item index was picked.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

class AskHelpItemListener implements MenuDialog.OnMenuItemSelectedListener {
    final AskHelpManager owner;
    final String userId;
    final Context context;

    AskHelpItemListener(AskHelpManager owner, String userId ,Context context) {
        this.owner = owner;
        this.userId = userId;
        this.context = context;
    }

    @Override
    public void onMenuItemSelected(int index) {
        Intent intent = new Intent();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Only indexes 0 and 1 act. Any other index falls through the switch and nothing opens.
        switch (index) {

            case 0://视频
                owner.openVideoList(context);
                break;
            case 1://提问
                owner.openQuestionList(context);
                break;
        }
    }
}
