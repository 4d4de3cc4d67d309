/*
 * Answers the camera-or-album choice for CustomColorActivity by requesting the matching permission
 * through MPermissions, with request code 2 for the camera and 1 for storage. Below API 23, the
 * camera choice instead checks availability directly and then opens capture or shows a toast.
 */
package com.selderia.colortry.activity.dinosaur;

import android.Manifest;

import com.selderia.colortry.dialog.popup.CameraChoiceDialog;
import com.selderia.colortry.imagePicker.CaptureNavigator;
import com.selderia.colortry.util.CameraDialogs;
import com.selderia.colortry.util.ToastUtils;
import com.zhy.m.permission.MPermissions;

/**
 * Callback of the camera choice dialog of {@code CustomColorActivity}.
 */
class CustomColorPermissionCallback implements CameraChoiceDialog.ChoiceCallback {

    /**
     * The enclosing instance.
     */
    final CustomColorActivity activity;


    CustomColorPermissionCallback(CustomColorActivity activity) { this.activity = activity; }


    @Override
    public void onCameraChoice() {
        // Runtime permission requests exist from API 23 on; older versions grant permissions at
        // install, so only a direct availability check is made there.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            MPermissions.requestPermissions(activity, 2, Manifest.permission.CAMERA);
        } else {
            // Checks whether the camera may be used.
            if(CameraDialogs.isCameraAvailable()) {
                // Opens camera.
                new CaptureNavigator().launchCapture(activity);
            } else {
                ToastUtils.showTextToast(activity.context,"请在系统设置中允许恐龙试色获取读取相机权限");
            }
        }
    }

    @Override
    public void onAlbumChoice() {
        // The album choice requests storage permission on every API level, with no version branch.
        MPermissions.requestPermissions(activity, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
