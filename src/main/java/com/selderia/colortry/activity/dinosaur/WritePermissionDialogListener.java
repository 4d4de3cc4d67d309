/*
 * Handles the tip dialog's buttons: button 1 asks for WRITE_EXTERNAL_STORAGE through MPermissions
 * with request code 1, and any other button does nothing.
 */
package com.selderia.colortry.activity.dinosaur;

import android.Manifest;

import com.selderia.colortry.dialog.TipsDialog;
import com.zhy.m.permission.MPermissions;

/**
 * 照片中没有 (或多于) 一张人脸时的提示框: 确定后重新选一张照片
 */
class WritePermissionDialogListener implements TipsDialog.TipsDialogListener {

    final TryToMakeUpActivity activity;

    WritePermissionDialogListener(TryToMakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTipResult(int which) {
        switch (which) {
            case 1:
                // The grant or denial is reported through MPermissions under request code 1.
                MPermissions.requestPermissions(activity, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
    }
}
