/*
 * Starts NativeGalleryActivity directly with an explicit intent holding two image URLs under the
 * running backend and a start position. It then checks that the pager holds both images, opens at
 * index 1, and that the close button finishes the activity.
 */
package com.selderia.colortry.web;

import android.content.Intent;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.nativeJs.activity.NativeGalleryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** NativeGalleryActivity, which nothing starts: declared, it shows the images of its extras at the given one, and closes. */
public class NativeGalleryJobTest extends BackendTest {

    @Test
    public void showsTheImagesAndCloses() {
        // The images come from the backend's /img/ path, which ColorTryBackend answers for any
        // file name with the uploaded image or a blank PNG.
        String images = ColorTryBackend.baseUrl() + "/img/gallery/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeGalleryActivity.class)
                .putStringArrayListExtra("nativeShow", new ArrayList<>(Arrays.asList(images + "1.png", images + "2.png")))
                .putExtra("scanPosition", 1);
        NativeGalleryActivity gallery = Robolectric.buildActivity(NativeGalleryActivity.class, intent).setup().get();
        GalleryViewPager pager = (GalleryViewPager) gallery.findViewById(R.id.native_gallery_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        gallery.findViewById(R.id.img_finish).performClick();
        assertTrue(gallery.isFinishing());
    }
}
