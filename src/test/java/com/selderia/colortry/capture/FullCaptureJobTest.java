/*
 * Tests the full-screen cameras used for the cosmetic-bag photo and the crop screen opened from a
 * saved picture's path. A shot is taken through shoot, which expects the bag confirm screen next;
 * confirming posts a BagsImageSavedEvent on the default EventBus and writes the picture to the
 * image cache, while cancelling returns code 11. The two retake cameras are started with the
 * captureListener extra taken from the first camera's intent. CropImageActivity is checked to cut
 * and close both straight away and after a pause and resume.
 */
package com.selderia.colortry.capture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.DeviceMediaStore;
import com.selderia.colortry.R;
import com.selderia.colortry.crop.CropImageActivity;
import com.selderia.colortry.event.BagsImageSavedEvent;
import com.selderia.colortry.imagePicker.CaptureLauncher;
import com.selderia.colortry.imagePicker.MCaptureFullActivity;
import com.selderia.colortry.imagePicker.MakeupBagsCaptureFullActivity;
import com.selderia.colortry.imagePicker.MakeupBagsCropImageFullActivity;
import com.selderia.colortry.imagePicker.MakeupBagsNewCaptureFullActivity;
import com.selderia.colortry.util.ImageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileInputStream;
import java.io.Serializable;
import java.time.Duration;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen cameras: take a photo of the cosmetic bag, confirm it, or pick another from the album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhoneCamera.class)
public class FullCaptureJobTest {

    /**
     * Counts BagsImageSavedEvent posts; greenrobot EventBus 2 finds the public method by its
     * onEvent name.
     */
    public static class SavedListener {
        int saved;

        public void onEvent(BagsImageSavedEvent event) {
            saved++;
        }
    }

    @Before
    public void phone() {
        PhoneCamera.install(Pictures.portrait(400, 300, 1));
    }

    private static Intent shoot(Activity camera) {
        // Used for all three camera kinds, which must each lead to the same bag confirm screen.
        camera.findViewById(R.id.capture_image_button).performClick();
        final Intent[] next = new Intent[1];
        // Polling is needed because that screen is started after the picture is handled, and the
        // intent is stored because getNextStartedActivity removes it.
        BackendTest.waitFor(() -> (next[0] = shadowOf(camera).getNextStartedActivity()) != null);
        assertEquals(MakeupBagsCropImageFullActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void bagPhotoIsTakenAndConfirmed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new CaptureLauncher().startFullCapture(host);
        Intent cameraIntent = shadowOf(host).getNextStartedActivity();
        MCaptureFullActivity camera = Robolectric.buildActivity(MCaptureFullActivity.class, cameraIntent).setup().get();
        // the flash icon opens the flash modes, and leaves the camera open
        camera.findViewById(R.id.flash_tag_image).performClick();
        // On this camera the flash icon only opens the flash modes; it does not finish the screen
        // as it does on a capture screen opened from CaptureNavigator.
        assertFalse(camera.isFinishing());

        // the confirm screen: cancel goes back to the camera
        MakeupBagsCropImageFullActivity confirm = Robolectric.buildActivity(MakeupBagsCropImageFullActivity.class, shoot(camera)).setup().get();
        confirm.findViewById(R.id.crop_cancel).performClick();
        // Cancel on the confirm screen ends with result code 11, after which the camera is shot
        // again.
        assertEquals(11, shadowOf(confirm).getResultCode());

        confirm = Robolectric.buildActivity(MakeupBagsCropImageFullActivity.class, shoot(camera)).setup().get();
        SavedListener listener = new SavedListener();
        // The listener is registered only around the click, so it counts just the events that
        // confirming posts; the count is checked after unregistering, so the event must be
        // delivered during the click.
        EventBus.getDefault().register(listener);
        confirm.findViewById(R.id.picture_crop_pick).performClick();
        EventBus.getDefault().unregister(listener);
        assertEquals(1, listener.saved);
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(ImageUtil.IMAGE_CACHE_DIR + "bagsTemp.jpg")) {
            saved = BitmapFactory.decodeStream(in);
        }
        // The installed picture is 400 wide and 300 high, so the saved file has its width and
        // height swapped.
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
        assertTrue(confirm.isFinishing());

        // the two other cameras of the bag photo, started as the code starts them (RetakeCaptureCallback)
        Serializable toConfirm = cameraIntent.getSerializableExtra("captureListener");
        for (Class<? extends Activity> other : new Class[]{MakeupBagsCaptureFullActivity.class, MakeupBagsNewCaptureFullActivity.class}) {
            Intent intent = new Intent(host, other).putExtra("dismissfaceview", true).putExtra("captureListener", toConfirm);
            Activity retake = Robolectric.buildActivity(other, intent).setup().get();
            // Drains the main looper after setup so work the retake camera posts while opening has
            // run before its buttons are used.
            shadowOf(Looper.getMainLooper()).idle();
            retake.findViewById(R.id.flash_tag_image).performClick();
            assertFalse(retake.isFinishing());
            shoot(retake);
        }
    }

    @Test
    public void cropByPathCutsAndCloses() throws Exception {
        // Saves a 300 by 400 portrait to the fake media store; the returned path is what the crop
        // screen loads through imageUrl.
        String path = DeviceMediaStore.save(Pictures.portrait(300, 400, 1));
        Intent intent = new Intent().putExtra("imageUrl", path).putExtra("isOpenEye", true);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        crop.findViewById(R.id.picture_crop_pick).performClick();
        // Up to five seconds of looper time are let pass so the crop, done after the click, can
        // finish and close the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(crop.isFinishing());

        // the same after the screen was paused and resumed
        crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().pause().resume().get();
        crop.findViewById(R.id.picture_crop_pick).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(crop.isFinishing());
    }
}
