/*
 * Gives the number of cameras and the clockwise angle needed to show a camera's preview upright
 * for the current display rotation.
 */
package com.selderia.dynamicmakeup.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;

/**
 * 相机数量与预览方向
 */
public class CameraHelper {

    public CameraHelper(Context context) {
    }

    public int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    public int getCameraDisplayOrientation(Activity activity, int cameraId) {
        // Surface.ROTATION_0..ROTATION_270 为 0..3
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera, for example: sensor 270 with display 90 gives (270+90) % 360 = 0, then
            // (360-0) % 360 = 0.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // 前置摄像头镜像
        } else {
            // Back camera: adding 360 keeps the result non-negative. For example, sensor 90 with
            // display 180 gives (90-180+360) % 360 = 270.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }
}
