/*
 * Buckets the device's reported rotation into 0, 90, 180 or 270 degrees, keeping the bucket for
 * getCameraRotation and publishing the degree value to the static
 * FaceCameraView.deviceOrientation. Readings arrive through onOrientationChanged only after
 * enable() is called, and because the published field is static, every instance writes the same
 * value.
 */
package com.selderia.colortry.sensor;

import android.content.Context;
import android.view.OrientationEventListener;

import com.selderia.colortry.view.FaceCameraView;

public class OrientationListener extends OrientationEventListener {

    private static final int ORIENTATION_0 = 0;
    private static final int ORIENTATION_90 = 1;
    private static final int ORIENTATION_180 = 2;
    private static final int ORIENTATION_270 = 3;

    private int orientationIndex = ORIENTATION_0;

    public OrientationListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // An unknown reading keeps the previous bucket rather than resetting it.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }

        // Buckets are 326 to 359 and 0 to 45 for 0, 46 to 135 for 90, 136 to 225 for 180, and 226
        // to 325 for 270; for example 300 gives 270 and 330 gives 0.
        if (orientation > 325 || orientation <= 45) {
            orientationIndex = ORIENTATION_0;
            FaceCameraView.deviceOrientation = 0;
            return;
        }

        if (orientation > 45 && orientation <= 45 + 90) {
            orientationIndex = ORIENTATION_90;
            FaceCameraView.deviceOrientation = 90;
            return;
        }

        if (orientation > 45 + 90 && orientation <= 45 + 90 * 2) {
            orientationIndex = ORIENTATION_180;
            FaceCameraView.deviceOrientation = 180;
            return;
        }

        if (orientation > 45 + 90 * 2 && orientation <= 325) {
            orientationIndex = ORIENTATION_270;
            FaceCameraView.deviceOrientation = 270;
            return;
        }
    }

    /**
     * Returns a code from 1 to 8 chosen by the current bucket and camera facing; the default 0 is
     * not reached because orientationIndex only ever holds the four constants.
     */
    public int getCameraRotation(boolean isFrontCamera) {
        switch (orientationIndex) {
            case ORIENTATION_0: {
                if (isFrontCamera) {
                    return 1;
                }
                else {
                    return 2;
                }
            }
            case ORIENTATION_90: {
                if (isFrontCamera) {
                    return 6;
                }
                else {
                    return 7;
                }
            }
            case ORIENTATION_180: {
                if (isFrontCamera) {
                    return 3;
                }
                else {
                    return 4;
                }
            }
            case ORIENTATION_270: {
                if (isFrontCamera) {
                    return 8;
                }
                else {
                    return 5;
                }
            }
            default:
                return 0;
        }
    }

}
