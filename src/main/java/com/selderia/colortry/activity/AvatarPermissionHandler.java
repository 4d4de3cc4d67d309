/*
 * Maps the avatar menu choices to permission requests: index 0 leads to the camera path, index 1
 * to the gallery path, and any other index does nothing.
 */
package com.selderia.colortry.activity;

import android.os.Build;

import com.selderia.colortry.util.MenuDialog;
import com.zhy.m.permission.MPermissions;

class AvatarPermissionHandler implements MenuDialog.OnMenuItemSelectedListener {
    final UpdataAvatarActivity activity;

    AvatarPermissionHandler(UpdataAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(int index) {
        switch (index) {
            case 0:
                // Below API 23 permissions are granted at install time, so the granted method is
                // called directly with no runtime request.
                if (Build.VERSION.SDK_INT < 23) {
                    this.activity.onCameraPermissionGranted();
                    return;
                }
                // Request codes 1 (camera) and 2 (storage) tell the two permission results apart.
                MPermissions.requestPermissions(this.activity, 1, new String[]{"android.permission.CAMERA"});
                return;
            case 1:
                if (Build.VERSION.SDK_INT < 23) {
                    this.activity.onGalleryPermissionGranted();
                    return;
                }
                MPermissions.requestPermissions(this.activity, 2, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                return;
            default:
                return;
        }
    }
}
