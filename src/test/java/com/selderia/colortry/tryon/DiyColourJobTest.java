/*
 * Walks the DIY colour flow screen by screen: source choice dialog, camera and album permissions,
 * album grid, crop, colour picker, then the try-on screen. Each step's started Intent is taken
 * from the previous activity's shadow and used to build the next one, so the extras set along the
 * way reach the end. The album holds a plain 200×200 bitmap filled with PICKED, so any touch on it
 * picks that colour. The final check reads the colour held by the camera view's first filter.
 */
package com.selderia.colortry.tryon;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.selderia.colortry.DeviceMediaStore;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.CustomColorActivity;
import com.selderia.colortry.activity.dinosaur.RGBActivity;
import com.selderia.colortry.activity.dinosaur.TryToMakeUpActivity;
import com.selderia.colortry.imagePicker.MCaptureActivity;
import com.selderia.colortry.imagePicker.MCropImageActivity;
import com.selderia.colortry.imagePicker.MPhotoAssetsActivity;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.dynamicmakeup.MdjCameraView;
import com.selderia.dynamicmakeup.gpuimage.ReflectUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: DIY colour: album photo → crop → a colour picked with a finger → tried on the live camera. */
public class DiyColourJobTest extends TryOnJobBase {

    /**
     * Opaque fill of the album photo. The last check expects its RGB bytes 0x9A, 0x3A and 0x4A as
     * floats in 0..1.
     */
    static final int PICKED = 0xFF9A3A4A;

    @Test
    public void colourPickedFromAPhotoIsTriedOn() throws Exception {
        CustomColorActivity diy = Robolectric.buildActivity(CustomColorActivity.class).setup().get();
        // camera: the in-app camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission is already granted, so choosing the camera in the dialog starts
        // MCaptureActivity with no request in between.
        diy.findViewById(R.id.custom_color_choice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choice_camera).performClick();
        assertEquals(MCaptureActivity.class.getName(), shadowOf(diy).getNextStartedActivity().getComponent().getClassName());
        // album refused: the code's toast; allowed: the album
        diy.findViewById(R.id.custom_color_choice).performClick();
        // Storage is not granted yet, so this choice starts the system permission request; popping
        // it keeps the album Intent next in the queue.
        ShadowDialog.getLatestDialog().findViewById(R.id.choice_album).performClick();
        shadowOf(diy).getNextStartedActivity(); // the system's permission request
        // The denial is delivered by calling the handler directly with request code 1; the
        // expected result is the activity's own toast.
        diy.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请在系统设置中允许恐龙试色获取读取相册权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the grant, the dialog opened earlier is still the latest one, and its album choice
        // now starts MPhotoAssetsActivity.
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.choice_album).performClick();
        Intent album = shadowOf(diy).getNextStartedActivity();
        assertEquals(MPhotoAssetsActivity.class.getName(), album.getComponent().getClassName());

        // the album's photo → crop
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        plain.eraseColor(PICKED);
        // The album screen's first grid item is expected to be this bitmap, which is why position
        // 0 is tapped below.
        DeviceMediaStore.holds(plain);
        MPhotoAssetsActivity assets = Robolectric.buildActivity(MPhotoAssetsActivity.class, album).setup().get();
        GridView grid = assets.findViewById(R.id.grid_picture);
        // Builds the first cell with a null convertView; tapping its mpicture view is what starts
        // the crop screen.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.mpicture).performClick();
        Intent crop = shadowOf(assets).getNextStartedActivity();
        assertEquals(MCropImageActivity.class.getName(), crop.getComponent().getClassName());

        // crop "use" → the colour picker
        MCropImageActivity cropper = Robolectric.buildActivity(MCropImageActivity.class, crop).setup().get();
        cropper.findViewById(R.id.picture_crop_pick).performClick();
        Intent rgb = shadowOf(cropper).getNextStartedActivity();
        assertEquals(RGBActivity.class.getName(), rgb.getComponent().getClassName());

        // not touched yet: told to touch; a finger on the photo picks its colour
        RGBActivity picker = Robolectric.buildActivity(RGBActivity.class, rgb).setup().get();
        // Before any touch, the try-on button only shows a toast. Nothing is started, so the
        // Intent read after the touch is the try-on screen's.
        picker.findViewById(R.id.try_to_makeup_layout).performClick();
        assertEquals("先戳一下屏幕", ShadowToast.getTextOfLatestToast());
        long t = SystemClock.uptimeMillis();
        // A single ACTION_UP at (20, 20) in view coordinates is enough to pick. Because the photo
        // is one colour, any point on the image would give PICKED.
        picker.findViewById(R.id.iv_image).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 20, 0));
        picker.findViewById(R.id.try_to_makeup_layout).performClick();
        Intent tryOn = shadowOf(picker).getNextStartedActivity();
        assertEquals(TryToMakeUpActivity.class.getName(), tryOn.getComponent().getClassName());
        // cometypeKey 3 is the DIY mode. The default of 0 is the camera mode used elsewhere, so a
        // missing extra fails here.
        assertEquals(3, tryOn.getIntExtra(ColorTryConstants.cometypeKey, 0));

        // tried on: the live camera's lip filter gets the picked colour
        TryToMakeUpActivity a = Robolectric.buildActivity(TryToMakeUpActivity.class, tryOn).setup().get();
        MdjCameraView camera = a.findViewById(R.id.mdj_camera);
        // mColor is read by reflection from the first filter in the camera view's filter group.
        // Only its first three floats, RGB, are compared.
        float[] color = (float[]) ReflectUtils.getFieldValue(camera.mFilter.getFilters().get(0), "mColor");
        assertArrayEquals(new float[]{0x9A / 255f, 0x3A / 255f, 0x4A / 255f},
                new float[]{color[0], color[1], color[2]}, 1e-6f);
    }
}
