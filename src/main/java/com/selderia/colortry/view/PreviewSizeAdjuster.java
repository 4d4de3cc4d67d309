/*
 * Sizes and centres the camera preview view inside its parent so it matches the preview's aspect
 * ratio after scaling by previewScale. It reads the parent's width and height, so it must run
 * after the parent has been laid out.
 */
package com.selderia.colortry.view;

import android.hardware.Camera;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class PreviewSizeAdjuster implements Runnable {
    final FaceCameraView cameraView;
    final Camera.Size previewSize;

    PreviewSizeAdjuster(FaceCameraView cameraView, Camera.Size previewSize) {
        this.cameraView = cameraView;
        this.previewSize = previewSize;
    }

    @Override
    public void run() {
        // Calculate and set the size and position for preview view
        ViewGroup parent = (ViewGroup) cameraView.previewView.getParent();
        // A detached preview view has no parent to measure, so nothing changes.
        if (parent == null) {
            return;
        }
        final int parentW = parent.getWidth();
        final int parentH = parent.getHeight();
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cameraView.previewView.getLayoutParams();
        int width = (int) (previewSize.width * cameraView.previewScale);
        int height = (int) (previewSize.height * cameraView.previewScale);
        int realW, realH;
        // In a portrait parent, the width is parentW*displayRatio and the height follows the
        // preview's width/height ratio. Example: parentW 1080, ratio 1 and a 1920x1080 preview
        // give realH = 1920/1080*1080 = 1920.
        if (parentH >= parentW) {
            realH = (int) (width * 1.0 / height * parentW * cameraView.displayRatio);
            realW = (int) (parentW * cameraView.displayRatio);
        } else {
            // In a landscape parent, the view fills the height and the width uses the inverse
            // ratio, without displayRatio.
            realW = (int) (height * 1.0 / width * parentH);
            realH = parentH;
        }
        lp.height = realH;
        lp.width = realW;
        // Equal margins on opposite sides centre the view. They become negative when the view is
        // larger than the parent.
        lp.setMargins((parentW - realW) / 2, (parentH - realH) / 2,
                (parentW - realW) / 2, (parentH - realH) / 2);
        cameraView.previewView.setLayoutParams(lp);
    }
}
