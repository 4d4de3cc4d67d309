/*
 * Drives the phone-camera capture flow end to end in Robolectric, with PhoneCamera standing in for
 * the camera and a plain Activity as the screen that launches it. Each test builds the next screen
 * by hand from the intent the previous one recorded, feeds results back through receiveResult, and
 * checks the views, started intents and result codes along the way. The camera picture is
 * installed before each test and the camera info cleared after, so the static PhoneCamera state
 * set here or flipped by a test does not carry over.
 */
package com.selderia.colortry.capture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.RGBActivity;
import com.selderia.colortry.imagePicker.CaptureNavigator;
import com.selderia.colortry.imagePicker.EyeCaptureLauncher;
import com.selderia.colortry.imagePicker.MCaptureActivity;
import com.selderia.colortry.imagePicker.MCropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Capture on the phone's camera: switch camera, flash, take the picture, retake, crop and hand on the bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhoneCamera.class)
public class CaptureJobTest {

    /**
     * Runs before every test, so it also resets PhoneCamera.broken, which
     * cameraThatCannotOpenShowsTheTip leaves true.
     */
    @Before
    public void phoneWithTwoCameras() {
        // A 400 wide, 300 high picture with one face oval; its JPEG is what every shutter press
        // returns.
        PhoneCamera.install(Pictures.portrait(400, 300, 1));
    }

    @After
    public void clear() {
        // Removes the back and front cameras registered by install, so later tests start without
        // them.
        ShadowCamera.clearCameraInfo();
    }

    /**
     * Waits for the next activity the given screen starts, for clicks whose follow-up screen is
     * launched only after the picture is handled.
     */
    private static Intent startedBy(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so the one found inside the lambda
        // is kept in this one-element array, which the lambda can write to where it could not
        // assign a local variable.
        final Intent[] next = new Intent[1];
        BackendTest.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void takePictureCropAndHandOnTheBitmap() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher only records a started intent on the host's shadow; the test builds
        // MCaptureActivity from that intent itself.
        new CaptureNavigator().launchCapture(host);
        MCaptureActivity capture = Robolectric.buildActivity(MCaptureActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());   // front camera first
        View flash = capture.findViewById(R.id.flash_tag_image);

        // switch to the back camera (it has a flash) and back
        capture.findViewById(R.id.change_camera).performClick();
        // Camera 0 is the back one in PhoneCamera.install; only there is the flash icon shown.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.VISIBLE, flash.getVisibility());
        capture.findViewById(R.id.change_camera).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // On the front camera the flash icon is INVISIBLE, not GONE, so it still takes up its
        // place in the layout.
        assertEquals(View.INVISIBLE, flash.getVisibility());

        // take the picture: the front camera's picture comes upright and mirrored, to the crop screen
        capture.findViewById(R.id.capture_image_button).performClick();
        // PhoneCamera.takePicture hands over the JPEG at once, but the crop screen is started
        // later, hence the wait.
        Intent cropIntent = startedBy(capture);
        assertEquals(MCropImageActivity.class.getName(), cropIntent.getComponent().getClassName());

        // retake: cancelling the crop keeps the camera open, and the next picture goes to the crop screen again
        MCropImageActivity crop = Robolectric.buildActivity(MCropImageActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.picture_crop_cancel).performClick();
        // The crop screen's cancel ends with result code 11, and that same code is fed back to the
        // capture screen, which must stay open for another shot.
        assertEquals(11, shadowOf(crop).getResultCode());
        shadowOf(capture).receiveResult(cropIntent, 11, null);
        assertFalse(capture.isFinishing());
        capture.findViewById(R.id.capture_image_button).performClick();
        // A second shutter press after the cancelled crop must start a new crop intent, which
        // replaces the first one for the rest of the test.
        cropIntent = startedBy(capture);

        // crop, once paused and resumed: the square cut of the picture goes on to the colour picker
        crop = Robolectric.buildActivity(MCropImageActivity.class, cropIntent).setup().pause().resume().get();
        crop.findViewById(R.id.picture_crop_pick).performClick();
        assertEquals(RGBActivity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        // The cropped bitmap reaches RGBActivity through its static pendingBitmap field, not
        // through the intent.
        Bitmap cropped = RGBActivity.pendingBitmap;
        assertTrue(cropped.getWidth() > 0);
        // Equal width and height confirm the crop is a square cut from the 400 by 300 picture.
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertTrue(crop.isFinishing());

        // the colour picker done: the camera closes too
        shadowOf(capture).receiveResult(cropIntent, Activity.RESULT_OK, null);
        assertTrue(capture.isFinishing());
        // Once the crop request comes back RESULT_OK, the capture screen finishes with result code
        // 4.
        assertEquals(4, shadowOf(capture).getResultCode());
    }

    @Test
    public void flashOptionsAndAlbum() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new EyeCaptureLauncher().launchEyeCapture(host, false);
        MCaptureActivity capture = Robolectric.buildActivity(MCaptureActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ImageView flash = (ImageView) capture.findViewById(R.id.flash_tag_image);

        // On this screen the flash icon opens the flash choices: camera_close shows and the
        // switch-camera button is hidden while they are open.
        flash.performClick();
        assertEquals(View.VISIBLE, capture.findViewById(R.id.camera_close).getVisibility());
        assertEquals(View.GONE, capture.findViewById(R.id.change_camera).getVisibility());
        capture.findViewById(R.id.camera_close).performClick();
        // getCreatedFromResId shows the icon was redrawn from the closed-flash resource after that
        // choice.
        assertEquals(R.mipmap.camera_flash_lamp_icon_close, shadowOf(flash.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, capture.findViewById(R.id.camera_close).getVisibility());
        assertEquals(View.VISIBLE, capture.findViewById(R.id.change_camera).getVisibility());

        // the album button opens the gallery, keeping the closed-eye choice
        capture.findViewById(R.id.image_pic).performClick();
        Intent album = shadowOf(capture).getNextStartedActivity();
        assertEquals("com.selderia.colortry.imagePicker.MPhotoAssetsActivity", album.getComponent().getClassName());
        // The default true makes the assertion fail if the extra is absent, not only if it is
        // true.
        assertFalse(album.getBooleanExtra("isOpenEye", true));

        // opened as a back button (from the DIY screen) the flash button closes the camera
        new CaptureNavigator().launchCapture(host);
        // A capture screen opened through CaptureNavigator treats the same flash button as a back
        // button.
        capture = Robolectric.buildActivity(MCaptureActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        capture.findViewById(R.id.flash_tag_image).performClick();
        assertTrue(capture.isFinishing());
    }

    @Test
    public void cameraThatCannotOpenShowsTheTip() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With the camera broken before launch, launchCapture starts nothing and shows the tip
        // dialog on the host instead.
        PhoneCamera.broken = true;
        new CaptureNavigator().launchCapture(host);
        assertNull(shadowOf(host).getNextStartedActivity());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(host.getString(R.string.text_camera_reason),
                ((TextView) tip.findViewById(R.id.text_camera_reason)).getText().toString());

        // the camera lost while the capture screen opens
        PhoneCamera.broken = false;
        // broken is false only while the launcher runs, so the intent is started, then set back to
        // true so the camera fails when the capture screen opens it.
        new EyeCaptureLauncher().launchEyeCapture(host, true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PhoneCamera.broken = true;
        MCaptureActivity capture = Robolectric.buildActivity(MCaptureActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A new dialog holding text_camera_tip must appear, different from the host's tip, while
        // the capture screen itself stays open.
        assertTrue(dialog != tip && dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.text_camera_tip));
        assertFalse(capture.isFinishing());
    }
}
