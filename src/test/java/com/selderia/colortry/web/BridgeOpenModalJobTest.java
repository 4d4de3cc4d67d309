/*
 * Opens three kinds of modal through bri_openModal and checks the intent started for each; for the
 * image viewer the test also builds ViewPagerActivity from that intent to check what it shows.
 * Base64 images (isLocal 0) are handed on through ColorTryConstants, while URL images (isLocal 1)
 * travel in the intent's nativeShow list. Each call after the first is preceded by
 * BridgePage.later so the one-second guard does not drop it.
 */
package com.selderia.colortry.web;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.activity.dinosaur.LoginActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.nativeJs.activity.ViewPagerActivity;
import com.selderia.colortry.nativeJs.view.PhotoView;
import com.selderia.colortry.util.ColorTryConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page opens modals (bri_openModal): the image viewer with its images, another web page, the login. */
public class BridgeOpenModalJobTest extends BackendTest {

    /**
     * A base64 image sent twice as the page's images; the test checks only that the viewer gets a
     * drawable from it.
     */
    private static final String RED_DOT = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    @Test
    public void pageOpensTheViewerAPageAndTheLogin() throws Exception {
        BridgePage page = new BridgePage("https://h5.example/diary");

        // images of the page (base64): handed on through ColorTryConstants, read back by the viewer
        assertEquals(0, BridgePage.json(page.ask("bri_openModal", "{\"modalName\":\"native_scan_image\","
                + "\"params\":{\"isLocal\":0,\"index\":1,\"urls\":[\"" + RED_DOT + "\",\"" + RED_DOT + "\"]}}")).getInt("status"));
        Intent viewer = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        // scanType 0 marks images handed over as data and 1 marks images given by URL.
        assertEquals(0, viewer.getIntExtra("scanType", -1));
        ViewPagerActivity gallery = Robolectric.buildActivity(ViewPagerActivity.class, viewer).setup().get();
        // The counter shows index plus one over the count: index 1 of 2 reads 2/2.
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.native_gallery_page)).getText().toString());
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.native_gallery_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Idling lets the viewer set its images before the drawable check.
        BridgePage.idle();
        PhotoView photo = (PhotoView) pager.getChildAt(0);
        assertNotNull(photo.getDrawable());
        photo.performClick(); // a tap closes the viewer
        assertTrue(gallery.isFinishing());

        // images by URL go in the intent; the viewer loads them
        String image = ColorTryBackend.baseUrl() + "/img/diary/";
        // Without this wait the modal would be dropped as coming within a second of the previous
        // one.
        BridgePage.later();
        page.ask("bri_openModal", "{\"modalName\":\"native_scan_image\",\"params\":{\"isLocal\":1,\"index\":0,"
                + "\"urls\":[\"" + image + "1.png\",\"" + image + "2.png\",\"" + image + "3.png\"]}}");
        viewer = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(1, viewer.getIntExtra("scanType", -1));
        assertEquals(3, viewer.getStringArrayListExtra("nativeShow").size());
        gallery = Robolectric.buildActivity(ViewPagerActivity.class, viewer).setup().get();
        // Index 0 of 3 reads 1/3.
        assertEquals("1/3", ((TextView) gallery.findViewById(R.id.native_gallery_page)).getText().toString());
        PhotoView first = (PhotoView) ((ViewPager) gallery.findViewById(R.id.native_gallery_viewpager)).getChildAt(0);
        // URL images load from the backend off the main thread, so waitFor polls until the first
        // page has a drawable.
        waitFor(() -> first.getDrawable() != null);

        BridgePage.later();
        // webviewType 1 opens the page full screen, as the isFullScreenKey extra shows.
        page.call("bri_openModal", "{\"modalName\":\"native_webview\",\"params\":{\"url\":\"https://h5.example/rank\",\"webviewType\":1}}");
        Intent web = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(NativeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/rank", web.getStringExtra("nativeUrl"));
        assertTrue(web.getBooleanExtra(ColorTryConstants.isFullScreenKey, false));

        BridgePage.later();
        page.call("bri_openModal", "{\"modalName\":\"native_login\"}");
        Intent login = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isNeedReturn", false));
    }
}
