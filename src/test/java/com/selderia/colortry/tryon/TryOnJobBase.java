/*
 * Base for the try-on job tests. It registers ShadowGalleryInsert for every subclass and adds a
 * back and a front camera before each test. It also builds the inputs the tests feed the app:
 * photos with skin ovals, NV21 frames and shade lists. SKIN and BACKGROUND are shared so that
 * expected pixels come from the same constants photo() paints with, and assertRgb compares colours
 * channel by channel.
 */
package com.selderia.colortry.tryon;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.selderia.colortry.BackendTest;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

/** Shared setup of the try-on job tests: the gallery's insert shadow, two cameras, synthetic faces and frames. */
@Config(shadows = ShadowGalleryInsert.class)
public abstract class TryOnJobBase extends BackendTest {

    /**
     * Opaque ARGB colours; alpha 0xFF matters where a pixel is compared exactly.
     */
    static final int SKIN = 0xFFE0A080, BACKGROUND = 0xFF3050A0;

    @Before
    public void addCameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Camera id 0 is the back camera with orientation 90, and id 1 the front camera with 270.
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
    }

    /** A photo of faces: one skin-coloured oval per given box {left, top, right, bottom}. */
    static Bitmap photo(int width, int height, int[]... faces) {
        // Row-major pixels: index y * width + x.
        int[] px = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = BACKGROUND;
                for (int[] f : faces) {
                    double cx = (f[0] + f[2]) / 2.0, cy = (f[1] + f[3]) / 2.0;
                    double rx = (f[2] - f[0]) / 2.0, ry = (f[3] - f[1]) / 2.0;
                    double dx = (x - cx) / rx, dy = (y - cy) / ry;
                    // A pixel is skin when dx² + dy² ≤ 1. For box {50,30,150,170}, the centre is
                    // (100,100) and the radii are 50 and 70, so (100,170) gives dy = 1, which lies
                    // on the edge and counts as skin.
                    if (dx * dx + dy * dy <= 1) {
                        c = SKIN;
                    }
                }
                px[y * width + x] = c;
            }
        }
        // createBitmap from an int array gives an immutable bitmap; the copy is mutable.
        return Bitmap.createBitmap(px, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    /** An NV21 camera frame with one skin-coloured block (a face for the detector) in the middle. */
    static byte[] frame(int width, int height, boolean withFace) {
        // NV21 is a full-size Y plane followed by interleaved V and U at half resolution: w*h +
        // w*h/2 bytes, e.g. 640×480 gives 307200 + 153600.
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The face is the middle half of the width and the middle two thirds of the
                // height, with strict bounds.
                boolean face = withFace && x > width / 4 && x < width * 3 / 4 && y > height / 6 && y < height * 5 / 6;
                nv21[y * width + x] = (byte) (face ? 170 : 60);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    // One V,U pair per 2×2 block, written at the block's top-left pixel. Since x
                    // is even, V lands at an even offset and U right after it.
                    int uv = width * height + (y >> 1) * width + x;
                    nv21[uv] = (byte) (face ? 150 : 110);     // V (Cr)
                    nv21[uv + 1] = (byte) (face ? 110 : 150); // U (Cb)
                }
            }
        }
        return nv21;
    }

    /** Shades as the search screen hands them on (colour, name). */
    static java.util.ArrayList<com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity> shades(int... colors) {
        java.util.ArrayList<com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity> list = new java.util.ArrayList<>();
        for (int color : colors) {
            com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity e = new com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity();
            e.Id = "c" + Integer.toHexString(color);
            e.colorName = "#" + Integer.toHexString(color);
            e.colors = new int[]{color};
            list.add(e);
        }
        return list;
    }

    /**
     * Compares blue, green, then red bytes within the tolerance, with got's hex as the message.
     * Alpha is not checked.
     */
    static void assertRgb(int want, int got, int tolerance) {
        for (int shift = 0; shift <= 16; shift += 8) {
            org.junit.Assert.assertEquals(Integer.toHexString(got), want >> shift & 0xFF, got >> shift & 0xFF, tolerance);
        }
    }

}
