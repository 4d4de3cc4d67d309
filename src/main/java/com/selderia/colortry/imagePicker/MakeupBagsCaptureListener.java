/*
 * Receives the rendered bitmap for MakeupBagsCaptureFullActivity from FilterRenderer and hands it
 * to the activity's captureListener with openEye and null userdata.
 */
package com.selderia.colortry.imagePicker;

import android.graphics.Bitmap;

import com.selderia.colortry.view.render.FilterRenderer;

class MakeupBagsCaptureListener implements FilterRenderer.BitmapCallback
     {
        final MakeupBagsCaptureFullActivity activity;

        MakeupBagsCaptureListener(MakeupBagsCaptureFullActivity paramCaptureFullActivity)
        {
            activity = paramCaptureFullActivity;
        }

        @Override
        public void onBitmapReady(Bitmap bm) {
            // If the bitmap is null or no listener is set, the frame is dropped and no callback
            // runs.
            if ((bm != null) && (activity.captureListener != null)) {
                bm.getWidth();
                bm.getHeight();

                if (bm != null) {
                    activity.captureListener.onImagePicked(activity, bm, activity.openEye, null);
                }
            }
        }
    }
