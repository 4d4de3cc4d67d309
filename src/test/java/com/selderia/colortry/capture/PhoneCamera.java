/*
 * Replaces android.hardware.Camera in Robolectric so the app sees a phone with back camera 0 and
 * front camera 1. install must run before a camera is opened: it registers both cameras, reports
 * the front-camera feature, stores the given bitmap as JPEG bytes and clears broken. open fails
 * while broken is set, and takePicture answers at once with the stored JPEG. The two static fields
 * are shared by every test that uses this shadow until install is called again.
 */
package com.selderia.colortry.capture;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Robolectric's camera on a phone with a back (0) and a front (1) camera, whose shutter gives a JPEG of the picture. */
@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {
    /**
     * JPEG bytes of the installed picture, returned for every picture taken until the next
     * install.
     */
    static byte[] jpeg;
    /** The camera cannot be opened (another app holds it). */
    static boolean broken;

    static void install(Bitmap picture) {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Clearing first means a second install replaces the cameras instead of adding to them.
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // Camera code that checks for a front camera through the package manager finds one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressed once at quality 90, so each shot hands over the same bytes.
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        jpeg = out.toByteArray();
        broken = false;
    }

    @Implementation
    protected static Camera open(int cameraId) {
        if (broken) {
            // Fails the open with a RuntimeException so the app's handling of an unavailable
            // camera runs.
            throw new RuntimeException("Fail to connect to camera service");
        }
        return ShadowCamera.open(cameraId);
    }

    @Override
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
        // Only the JPEG callback is called, at once on the calling thread and with a null camera;
        // the shutter and raw callbacks are never called, so code that needs them would not run
        // here.
        jpegCallback.onPictureTaken(jpeg, null);
    }
}
