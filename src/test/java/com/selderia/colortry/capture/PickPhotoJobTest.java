/*
 * Tests picking a photo from the gallery screens, backed by DeviceMediaStore and BackendTest.
 * tapPicture lays out the grid and clicks the picture view inside an item. One test follows a
 * cosmetic series' colour through the album choice to the try-on screen, whose bitmap arrives
 * through its static pendingBitmap; another has the try-on gallery close with RESULT_OK; the last
 * opens the crop screen with no picture.
 */
package com.selderia.colortry.capture;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.DeviceMediaStore;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.BagsCosmeticDetailActivity;
import com.selderia.colortry.activity.dinosaur.PhotoAssetsActivity;
import com.selderia.colortry.activity.dinosaur.TryToMakeUpActivity;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.imagePicker.MCropImageActivity;
import com.selderia.colortry.imagePicker.MPhotoAssetsActivity;
import com.selderia.colortry.util.ColorTryConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a photo from the gallery and hand it to the screen that asked. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickPhotoJobTest extends BackendTest {

    /** Taps the picture at the position of the gallery grid. */
    static void tapPicture(Activity gallery, int position) {
        // Drains the main looper so the grid has loaded and laid out its items before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) gallery.findViewById(R.id.grid_picture);
        // Treats the position as a child index, which matches only while the grid shows its first
        // items.
        View item = grid.getChildAt(position);
        if (item == null) {
            // An item not laid out yet is made from the adapter directly, so its click listener
            // can still be reached.
            item = grid.getAdapter().getView(position, null, grid);
        }
        item.findViewById(R.id.mpicture).performClick();
    }

    @Test
    public void photoPickedForASeriesIsTriedOn() throws Exception {
        DeviceMediaStore.holds(Pictures.portrait(300, 400, 1), Pictures.portrait(200, 200, 1));
        BagsCosmeticDetailActivity detail = Robolectric.buildActivity(BagsCosmeticDetailActivity.class,
                new Intent().putExtra("seriesId", "s0101")).setup().get();
        RecyclerView colours = (RecyclerView) detail.findViewById(R.id.cosmetic_detail_rv);
        // The colour list is loaded after setup, so the test waits until it has an adapter and at
        // least one row.
        waitFor(() -> colours.getAdapter() != null && colours.getChildCount() > 0);

        // a colour, then 相册 in the camera choice, with the storage permission granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        colours.getChildAt(0).findViewById(R.id.layout_new_cosmetic_color).performClick();
        detail.findViewById(R.id.intelligence_to_makeup).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choice_album).performClick();
        Intent album = shadowOf(detail).getNextStartedActivity();
        assertEquals(MPhotoAssetsActivity.class.getName(), album.getComponent().getClassName());

        MPhotoAssetsActivity gallery = Robolectric.buildActivity(MPhotoAssetsActivity.class, album).setup().get();
        // Both stored pictures appear in the gallery grid.
        assertEquals(2, ((GridView) gallery.findViewById(R.id.grid_picture)).getAdapter().getCount());
        tapPicture(gallery, 0);
        Intent tryOn = shadowOf(gallery).getNextStartedActivity();
        assertEquals(TryToMakeUpActivity.class.getName(), tryOn.getComponent().getClassName());
        assertTrue(tryOn.getBooleanExtra(ColorTryConstants.isStaticKey, false));
        // The first entry of the chosen list is the colour tapped in the series, with the Id the
        // test expects for s0101.
        assertEquals("c010101", ((CosmeticsMapEntity) ((List<?>) tryOn.getSerializableExtra(ColorTryConstants.choiceListKey)).get(0)).Id);
        // The picked picture reaches the try-on screen through its static pendingBitmap, in full
        // size.
        assertEquals(300, TryToMakeUpActivity.pendingBitmap.getWidth());
        assertEquals(400, TryToMakeUpActivity.pendingBitmap.getHeight());

        // the face registration screen closes the gallery once it is done
        gallery.sendBroadcast(new Intent("com.android.intent.action.EXIT_PICTURE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void photoTryOnGalleryHandsThePhotoBack() throws Exception {
        DeviceMediaStore.holds(Pictures.portrait(240, 320, 1));
        PhotoAssetsActivity gallery = Robolectric.buildActivity(PhotoAssetsActivity.class).setup().get();
        // Opened with no intent, this gallery returns the picked photo as RESULT_OK and closes at
        // once.
        tapPicture(gallery, 0);

        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(240, TryToMakeUpActivity.pendingBitmap.getWidth());
    }

    @Test
    public void cropScreenWithoutAPictureCloses() {
        // With no intent there is no picture to crop, so the screen closes with result code 11.
        MCropImageActivity crop = Robolectric.buildActivity(MCropImageActivity.class).setup().get();
        assertTrue(crop.isFinishing());
        assertEquals(11, shadowOf(crop).getResultCode());
    }
}
