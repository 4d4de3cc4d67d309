/*
 * Handles the login tip dialog: button 1 opens LoginActivity with isNeedReturn set to true, and
 * any other button starts nothing.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Intent;

import com.selderia.colortry.dialog.TipsDialog;

/**
 * 未登录提示框: "去登录" 打开登录页
 */
class LoginDialogListener implements TipsDialog.TipsDialogListener {

    final TryToMakeUpActivity activity;

    LoginDialogListener(TryToMakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTipResult(int which) {
        switch (which) {
            case 1:
                // The activity is the context, so the login screen is pushed on top of it.
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("isNeedReturn", true);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
