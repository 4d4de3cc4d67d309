/*
 * Receives the bitmap produced by FilterRenderer for MCaptureFullActivity and passes it to the
 * activity's captureListener with the openEye flag and null userdata.
 */
package com.selderia.colortry.imagePicker;

import android.graphics.Bitmap;

import com.selderia.colortry.view.render.FilterRenderer;

class FullCaptureImageListener implements FilterRenderer.BitmapCallback
     {
         FullCaptureImageListener(MCaptureFullActivity paramCaptureFullActivity)
        {
         activity = paramCaptureFullActivity;
        }

        final MCaptureFullActivity activity;
        
		@Override
		public void onBitmapReady(Bitmap bm) {
            // A null bitmap or a missing listener drops the result silently, so no callback runs.
            if ((bm != null) && (activity.captureListener != null)) {
                bm.getWidth();
                bm.getHeight();

                if (bm != null) {
                	activity.captureListener.onImagePicked(activity, bm, activity.openEye, null);
                }
            }
        }
    }
