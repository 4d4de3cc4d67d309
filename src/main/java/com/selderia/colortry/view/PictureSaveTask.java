/*
 * Runs on the thread that FaceCameraPictureCallback starts and hands the captured bytes to
 * FaceCameraView.savePictureData. Any exception is printed and dropped, so the thread simply ends.
 */
package com.selderia.colortry.view;

class PictureSaveTask implements Runnable {

    final FaceCameraPictureCallback callback;

    final byte[] data;

    PictureSaveTask(FaceCameraPictureCallback callback, byte[] data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            FaceCameraView.savePictureData(callback.cameraView, data);
        } catch (Exception fex) {
            fex.printStackTrace();
        }
    }
}
