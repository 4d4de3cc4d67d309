/*
 * Passes each frame index reported by the preview renderer to FaceCameraView's
 * onIndexClickListener. That listener must be set before frames arrive, because it is called
 * directly.
 */
package com.selderia.colortry.view;

import com.selderia.colortry.view.render.PreviewRenderer;

class FaceCameraIndexListener implements PreviewRenderer.FrameListener {

    final FaceCameraView cameraView;

    FaceCameraIndexListener(FaceCameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void onFrame(int index) {
        cameraView.onIndexClickListener.onIndexClick(index);
    }
}
