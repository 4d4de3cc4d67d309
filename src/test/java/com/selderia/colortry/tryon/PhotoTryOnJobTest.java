/*
 * Runs the photo try-on inside TryToMakeUpActivity started in live-camera mode. change_camera
 * opens the gallery, pick taps its first photo, and the screen is expected to take up the photo
 * when the controller pauses and resumes. The photo is a synthetic face from photo(), so the lip
 * point is found from the detector's landmarks, and its colour is predicted with expected(). The
 * second test covers the refusals: a denied storage permission, then a photo with no face and one
 * with two, each answered by the no-face dialog, which reopens the gallery.
 */
package com.selderia.colortry.tryon;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selderia.colortry.DeviceMediaStore;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.PhotoAssetsActivity;
import com.selderia.colortry.activity.dinosaur.TryToMakeUpActivity;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.dynamicmakeup.MdjCameraView;
import com.selderia.jni.FaceDetector;
import com.selderia.jni.FaceInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: photo try-on: a gallery photo with exactly one face gets the chosen shade on its lips. */
public class PhotoTryOnJobTest extends TryOnJobBase {

    @Test
    public void galleryPhotoGetsTheShadeOnItsLips() throws Exception {
        // One oval face filling the box 50,30 to 150,170 on a 200×200 photo, the only photo the
        // gallery holds.
        Bitmap photo = photo(200, 200, new int[]{50, 30, 150, 170});
        DeviceMediaStore.holds(photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The controller is kept, not just the activity, because pause and resume drive the photo
        // hand-off below.
        ActivityController<TryToMakeUpActivity> c = cameraTryOn();
        TryToMakeUpActivity a = c.get();
        // camera → photo: the gallery, then the picked photo
        a.findViewById(R.id.change_camera).performClick();
        pick(a);
        c.pause().resume();
        ImageView avatar = a.findViewById(R.id.static_avatar);
        assertEquals("照片试色", ((TextView) a.findViewById(R.id.brand_name_title)).getText().toString());
        // Waits for a 200-wide bitmap that is a different object from pendingBitmap, meaning the
        // rendered result rather than the raw pick.
        waitFor(() -> shown(avatar) != null && shown(avatar).getWidth() == 200 && shown(avatar) != photoIn(a));
        Bitmap result = shown(avatar);

        // the first shade #C8102E, blended at 50 % over the face mesh: the lips turn to it, the background stays
        FaceDetector.detectFace(photo);
        ArrayList<PointF> marks = FaceInfo.getFaceLandMarks(0);
        // The rounded midpoint of landmarks 89 and 100 is the pixel treated as lip. For example, x
        // values 95.4 and 98.8 average to 97.1, which rounds to 97.
        int x = Math.round((marks.get(89).x + marks.get(100).x) / 2), y = Math.round((marks.get(89).y + marks.get(100).y) / 2);
        // At 50 % opacity, each channel lies halfway between SKIN and the shade: red (224 + 200) /
        // 2 = 212, green (160 + 16) / 2 = 88, blue (128 + 46) / 2 = 87.
        assertRgb(expected(SKIN, 0xC8102E, 0.5f), result.getPixel(x, y), 2);
        // Compared exactly, alpha included: the corner is outside the oval and must stay
        // BACKGROUND.
        assertEquals(BACKGROUND, result.getPixel(5, 5));

        // the opacity slider at its end re-renders the photo at 100 %: the lips take the shade itself
        SeekBar seekBar = a.findViewById(R.id.vertical_seekBar);
        // The seek bar has no bounds in the test, so it gets 1000×40. A touch at x = 1000, its
        // right end, maps to the maximum progress of 100.
        seekBar.layout(0, 0, 1000, 40);
        long t = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, 10, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1000, 10, 0));
        assertEquals(100, seekBar.getProgress());
        // Runs main-looper work due within 50 ms, so anything the slider change posts can run
        // before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Waits for a new Bitmap object, not new pixels, so it depends on the re-render replacing
        // the bitmap.
        waitFor(() -> shown(avatar) != result);
        // At opacity 1, b + (s − b) · 1 = s, so the lip equals the shade itself.
        assertRgb(0xC8102E, shown(avatar).getPixel(x, y), 2);

        // save the tried-on photo: written to the album folder
        a.findViewById(R.id.try_download).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Exactly one file in <external storage>/image, whose absolute path the gallery shadow
        // also recorded.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "image").listFiles();
        assertEquals(1, saved.length);
        assertTrue(ShadowGalleryInsert.inserted.contains(saved[0].getAbsolutePath()));

        // back to the live camera
        a.findViewById(R.id.change_camera).performClick();
        assertEquals("相机试色", ((TextView) a.findViewById(R.id.brand_name_title)).getText().toString());
        // A camera reopened on return to live mode leaves mCamera set.
        assertNotNull(((MdjCameraView) a.findViewById(R.id.mdj_camera)).mCamera);
    }

    @Test
    public void photoWithNoneOrTwoFacesIsRefusedAndDeniedStorageIsTold() throws Exception {
        ActivityController<TryToMakeUpActivity> c = cameraTryOn();
        TryToMakeUpActivity a = c.get();
        // storage refused: the code's own toast
        a.findViewById(R.id.change_camera).performClick();
        // The denial goes straight to the handler with request code 1; the toast is the expected
        // answer.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请在系统设置中允许恐龙试色获取读取相册权限", ShadowToast.getTextOfLatestToast());
        // Pops the permission request so that the gallery Intent is next for pick.
        shadowOf(a).getNextStartedActivity(); // the system's permission request

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.change_camera).performClick();
        // First a 200×200 photo with no oval, then a 300×200 photo with two ovals side by side;
        // each must be refused.
        for (Bitmap photo : new Bitmap[]{photo(200, 200), photo(300, 200, new int[]{20, 30, 130, 170}, new int[]{170, 30, 280, 170})}) {
            DeviceMediaStore.holds(photo);
            pick(a);
            c.pause().resume();
            Dialog tip = ShadowDialog.getLatestDialog();
            // The refusal is a showing dialog whose content text is dialog_noface_title.
            assertTrue(tip.isShowing());
            assertEquals(a.getString(R.string.dialog_noface_title),
                    ((TextView) tip.findViewById(R.id.seize_dialog_content)).getText().toString());
            // 重新选择: the gallery again
            tip.findViewById(R.id.btn_ok).performClick();
            // Dismissing makes sure that, in the next round, isShowing cannot pass on this same
            // dialog if it is still the latest.
            tip.dismiss();
        }
        // Round one's pick uses the gallery started by change_camera, and round two's uses the one
        // btn_ok started, so this reads the gallery that btn_ok started in round two.
        assertEquals(PhotoAssetsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Starts the try-on screen in live mode (isStaticKey false, cometypeKey 0) and waits until the
     * shade list has items, so a first shade is chosen before any photo is tried on.
     */
    private ActivityController<TryToMakeUpActivity> cameraTryOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TryToMakeUpActivity.class);
        intent.putExtra(ColorTryConstants.isStaticKey, false);
        intent.putExtra(ColorTryConstants.cometypeKey, 0);
        ActivityController<TryToMakeUpActivity> c = Robolectric.buildActivity(TryToMakeUpActivity.class, intent).setup();
        waitFor(() -> ((android.support.v7.widget.RecyclerView) c.get()
                .findViewById(R.id.recyclerview_activity_try_to_makeup_choice_color)).getAdapter().getItemCount() > 0);
        return c;
    }

    /** Opens the gallery the try-on screen started and taps its first photo. */
    private static void pick(TryToMakeUpActivity a) {
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoAssetsActivity.class.getName(), gallery.getComponent().getClassName());
        PhotoAssetsActivity assets = Robolectric.buildActivity(PhotoAssetsActivity.class, gallery).setup().get();
        GridView grid = assets.findViewById(R.id.grid_picture);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.mpicture).performClick();
        // RESULT_OK and finishing show that the tap hands the photo back to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(assets).getResultCode());
        assertTrue(assets.isFinishing());
    }

    private static Bitmap shown(ImageView view) {
        // null when there is no drawable or it is not a BitmapDrawable, which the waitFor
        // conditions check first.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    private static Bitmap photoIn(TryToMakeUpActivity a) {
        // Ignores its argument and reads the static pendingBitmap.
        return TryToMakeUpActivity.pendingBitmap;
    }

    /** As MaskBlender computes it: normal blend of the shade at the opacity (the highlight placeholder adds nothing). */
    private static int expected(int base, int shade, float alpha) {
        // Works per channel, from red down: b + (s − b) · alpha in 0..1, scaled to 0..255 and
        // rounded. The alpha byte stays 0, which assertRgb ignores.
        int out = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float b = ((base >> shift) & 0xFF) / 255f, s = ((shade >> shift) & 0xFF) / 255f;
            out |= Math.round((b + (s - b) * alpha) * 255f) << shift;
        }
        return out;
    }
}
