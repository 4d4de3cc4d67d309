package com.selderia.colortry.capture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.PhotoAssetsActivity;
import com.selderia.colortry.activity.dinosaur.TryToMakeUpActivity;
import com.selderia.colortry.imagePicker.CaptureNavigator;
import com.selderia.colortry.imagePicker.MCropImageActivity;
import com.selderia.colortry.imagePicker.MPhotoAssetsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a photo from the gallery and hand it to the screen that asked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickPhotoJobTest {

    /** Taps the picture at the position of the gallery grid. */
    static void tapPicture(Activity gallery, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) gallery.findViewById(R.id.grid_picture);
        View item = grid.getChildAt(position);
        if (item == null) {
            item = grid.getAdapter().getView(position, null, grid);
        }
        item.findViewById(R.id.mpicture).performClick();
    }

    @Test
    public void pickedPhotoGoesToTheCropScreen() throws Exception {
        Pictures.inGallery(Pictures.save(Pictures.portrait(300, 400, 1)), Pictures.save(Pictures.portrait(200, 200, 1)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        new CaptureNavigator().launchAlbum(host);
        MPhotoAssetsActivity gallery = Robolectric.buildActivity(MPhotoAssetsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(2, ((GridView) gallery.findViewById(R.id.grid_picture)).getAdapter().getCount());
        tapPicture(gallery, 0);

        Intent cropIntent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MCropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals("重选", cropIntent.getStringExtra("words"));
        MCropImageActivity crop = Robolectric.buildActivity(MCropImageActivity.class, cropIntent).setup().get();
        assertFalse(crop.isFinishing());
        ImageView shown = (ImageView) ((ViewGroup) ((ViewGroup) crop.findViewById(R.id.myCropLine)).getChildAt(0)).getChildAt(0);
        Bitmap picked = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(300, picked.getWidth());
        assertEquals(400, picked.getHeight());

        // the face registration screen closes the gallery once it is done
        gallery.sendBroadcast(new Intent("com.android.intent.action.EXIT_PICTURE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void photoTryOnGalleryHandsThePhotoBack() throws Exception {
        Pictures.inGallery(Pictures.save(Pictures.portrait(240, 320, 1)));
        PhotoAssetsActivity gallery = Robolectric.buildActivity(PhotoAssetsActivity.class).setup().get();
        tapPicture(gallery, 0);

        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(240, TryToMakeUpActivity.pendingBitmap.getWidth());
    }

    @Test
    public void cropScreenWithoutAPictureCloses() {
        MCropImageActivity crop = Robolectric.buildActivity(MCropImageActivity.class).setup().get();
        assertTrue(crop.isFinishing());
        assertEquals(11, shadowOf(crop).getResultCode());
    }
}
