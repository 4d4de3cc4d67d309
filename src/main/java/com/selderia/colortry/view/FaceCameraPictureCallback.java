/*
 * When a still is captured, clears the camera view's takingPicture flag, restarts the stopped
 * preview, and saves the bytes through PictureSaveTask on a new thread, away from the callback
 * thread.
 */
package com.selderia.colortry.view;

import android.hardware.Camera;

class FaceCameraPictureCallback implements Camera.PictureCallback {
    final FaceCameraView cameraView;

    FaceCameraPictureCallback(FaceCameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        cameraView.takingPicture = false;
        cameraView.camera.startPreview();           // Restart the preview after take picture
        new Thread(new PictureSaveTask(this, bytes)).start();
    }
}
