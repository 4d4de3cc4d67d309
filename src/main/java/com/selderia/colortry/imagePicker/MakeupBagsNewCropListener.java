/*
 * Receives the rendered bitmap for MakeupBagsNewCaptureFullActivity and passes it on to
 * captureListener, using that activity's isOpenEye field as the eye flag and null userdata.
 */
package com.selderia.colortry.imagePicker;

import android.graphics.Bitmap;

import com.selderia.colortry.view.render.FilterRenderer;

class MakeupBagsNewCropListener implements FilterRenderer.BitmapCallback
     {
         final MakeupBagsNewCaptureFullActivity activity;

         MakeupBagsNewCropListener(MakeupBagsNewCaptureFullActivity paramCaptureFullActivity)
        {
             activity = paramCaptureFullActivity;
        }

        @Override
        public void onBitmapReady(Bitmap bm) {
            // If the bitmap is null or no listener is set, nothing is passed on.
            if ((bm != null) && (activity.captureListener != null)) {
                bm.getWidth();
                bm.getHeight();

                if (bm != null) {
                    activity.captureListener.onImagePicked(activity, bm, activity.isOpenEye, null);
                }
            }
        }
    }
