package com.selderia.colortry.tryon;

import android.hardware.Camera;

import com.selderia.colortry.util.color.CameraSizeSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The camera size rule: the narrowest size at least minWidth wide (pictures: of the asked aspect ratio, ±0.03). */
@RunWith(RobolectricTestRunner.class)
public class CameraSizeSelectorTest {

    @Test
    public void picksTheNarrowestWideEnoughSizeElseTheFallback() {
        // The sizes are set as the raw parameter strings, in unsorted order, so the pick cannot
        // depend on list order.
        Camera.Parameters params = Camera.open().getParameters();
        params.set("preview-size-values", "1920x1080,320x240,1280x720,640x480");
        params.set("picture-size-values", "4000x3000,1600x1200,1920x1080,640x480,1280x720");
        CameraSizeSelector selector = CameraSizeSelector.getInstance();

        // the narrowest at least that wide (640 is not; 1280 is, exactly)
        assertSize(1280, 720, selector.getPreviewSize(params, 16 / 9f, 1280));
        // none wide enough: the widest preview
        assertSize(1920, 1080, selector.getPreviewSize(params, 16 / 9f, 4000));

        // 1600x1200 is wide enough but 4:3; 1920x1080 is the first 16:9 one wide enough
        assertSize(1920, 1080, selector.getPictureSize(params, 16 / 9f, 1400));
        // no size of that ratio wide enough: the smallest picture
        assertSize(640, 480, selector.getPictureSize(params, 16 / 9f, 2000));
    }

    /**
     * Compares width and height as one string, so a failure shows both.
     */
    private static void assertSize(int width, int height, Camera.Size size) {
        assertEquals(width + "x" + height, size.width + "x" + size.height);
    }
}
