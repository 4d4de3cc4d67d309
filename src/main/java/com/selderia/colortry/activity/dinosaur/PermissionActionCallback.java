/*
 * Handles the camera or album choice made in CameraChoiceDialog on BagsCosmeticDetailActivity. The
 * album choice always requests storage permission, with request code 1. From API 23 the camera
 * choice requests camera permission with code 2, leaving the next step to the permission result.
 * Below 23 it checks CameraDialogs.isCameraAvailable and either shows a toast or opens
 * TryToMakeUpActivity.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Intent;

import com.selderia.colortry.dialog.popup.CameraChoiceDialog;
import com.selderia.colortry.util.CameraDialogs;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.ToastUtils;
import com.zhy.m.permission.MPermissions;

import java.io.Serializable;

class PermissionActionCallback implements CameraChoiceDialog.ChoiceCallback {

    final BagsCosmeticDetailActivity activity;

    PermissionActionCallback(BagsCosmeticDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChoice() {
        // API 23 is where dangerous permissions like CAMERA are granted at runtime rather than at
        // install.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            MPermissions.requestPermissions(activity, 2, "android.permission.CAMERA"); //申请权限
        } else {
            if (!CameraDialogs.isCameraAvailable()) {
                ToastUtils.showTextToast(activity.activityContext, "请在系统设置中允许恐龙试色获取读取相机权限");
            } else {
                // 进入试妆界面
                Intent intent = new Intent(activity, TryToMakeUpActivity.class);
                // Passes the static selectedColorEntities list, with isStaticKey set to false.
                intent.putExtra(ColorTryConstants.choiceListKey, (Serializable) BagsCosmeticDetailActivity.selectedColorEntities);
                intent.putExtra(ColorTryConstants.isStaticKey, false);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onAlbumChoice() {
        MPermissions.requestPermissions(activity, 1, "android.permission.WRITE_EXTERNAL_STORAGE"); //申请权限
    }
}
