package com.selderia.colortry.tryon;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.colortry.beans.makeupMask.MaskEntry;
import com.selderia.colortry.beans.makeupMask.TriangleEntity;
import com.selderia.colortry.util.MaskBlender;
import com.selderia.colortry.util.color.Ciede2000;
import com.selderia.colortry.util.color.FaceMeshBuilder;
import com.selderia.colortry.util.color.PointStringUtils;
import com.selderia.dynamicmakeup.basefilter.MeiContext;
import com.selderia.dynamicmakeup.util.MeituTriangulationUtil;
import com.selderia.jni.FaceDetector;
import com.selderia.jni.FaceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The photo try-on as TryToMakeUpActivity runs it: detect the face (native detector stand-in), its 106 points, the
 * 538-triangle mesh as a string, then MaskBlender warps a lip mask from the mask's own mesh onto the photo's and
 * blends the lipstick colour in at the chosen opacity.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoMaskBlendTest {

    private static final int W = 200, H = 240, SKIN = 0xFFE0A080, BACKGROUND = 0xFF3050A0, LIPSTICK = 0xFFF9CFD0;
    private static final float MASK_SCALE = 0.75f;

    private Bitmap photo;
    private List<DoublePointEntity> points;
    private String faceDataJson, maskTriangulation;
    private Bitmap lipMask, glossMask;

    @Before
    public void detectTheFace() {
        // a skin-coloured face on a blue background
        int[] px = new int[W * H];
        for (int i = 0; i < px.length; i++) {
            int x = i % W, y = i / W;
            px[i] = x >= 20 && x < 180 && y >= 20 && y < 230 ? SKIN : BACKGROUND;
        }
        photo = Bitmap.createBitmap(px, W, H, Bitmap.Config.ARGB_8888);

        FaceDetector.initFace(new MeiContext());
        FaceDetector.detectFace(photo);
        assertEquals(1, FaceInfo.getFaceCount());
        ArrayList<PointF> marks = FaceInfo.getFaceLandMarks(0);
        assertEquals(FaceInfo.LANDMARK_COUNT, marks.size());
        points = new ArrayList<>();
        List<DoublePointEntity> maskPoints = new ArrayList<>();
        for (PointF p : marks) {
            points.add(new DoublePointEntity(p.x, p.y));
            maskPoints.add(new DoublePointEntity(p.x * MASK_SCALE, p.y * MASK_SCALE));
        }
        faceDataJson = PointStringUtils.trianglesToString(FaceMeshBuilder.buildTriangles(points));
        maskTriangulation = PointStringUtils.trianglesToString(FaceMeshBuilder.buildTriangles(maskPoints));

        // the lip mask is opaque on the lips of the mask's own face
        int mw = Math.round(W * MASK_SCALE), mh = Math.round(H * MASK_SCALE);
        int[] mask = new int[mw * mh];
        for (int i = 0; i < mask.length; i++) {
            mask[i] = inLips(maskPoints, i % mw + .5, i / mw + .5) ? 0xFFFFFFFF : 0;
        }
        lipMask = Bitmap.createBitmap(mask, mw, mh, Bitmap.Config.ARGB_8888);
        glossMask = Bitmap.createBitmap(mw, mh, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void lipstickColoursTheLipsAndLeavesTheRest() {
        // the photo path and the camera path build the same mesh from the 106 points
        List<TriangleEntity> mesh = FaceMeshBuilder.buildTriangles(points);
        List<TriangleEntity> cameraMesh = MeituTriangulationUtil.generateTriangulation(points);
        assertEquals(538, mesh.size());
        assertEquals(PointStringUtils.trianglesToString(cameraMesh), faceDataJson);

        Bitmap result = tryOn(0.6f, 0);
        assertEquals(W, result.getWidth());
        assertEquals(H, result.getHeight());
        int[] before = pixels(photo), after = pixels(result);
        int inside = 0;
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                int i = y * W + x;
                if (around(x, y, true)) {
                    inside++;
                    assertTrue("lip pixel " + x + "," + y, Ciede2000.deltaE(after[i], LIPSTICK) < Ciede2000.deltaE(before[i], LIPSTICK) - 5);
                } else if (around(x, y, false)) {
                    assertEquals("pixel " + x + "," + y, before[i], after[i]);
                }
            }
        }
        assertTrue(inside > 100);
    }

    @Test
    public void opacityRule() {
        int lipX = Math.round((float) points.get(95).getX()), lipY = (int) Math.round((points.get(95).getY() + points.get(104).getY()) / 2);
        assertTrue(around(lipX, lipY, true));
        int skin = photo.getPixel(lipX, lipY);

        // opacity 0 leaves the photo as it was
        assertArrayEquals(pixels(photo), pixels(tryOn(0f, 0)));
        // the higher the opacity, the nearer the colour: skin + opacity * (colour - skin), the colour itself at 1
        int previous = skin;
        for (float alpha : new float[]{.3f, .6f, 1f}) {
            int c = tryOn(alpha, 0).getPixel(lipX, lipY);
            assertTrue(alpha + "", Ciede2000.deltaE(c, LIPSTICK) < Ciede2000.deltaE(previous, LIPSTICK));
            for (int shift = 0; shift <= 16; shift += 8) {
                float expected = ((skin >> shift) & 0xFF) * (1 - alpha) + ((LIPSTICK >> shift) & 0xFF) * alpha;
                assertEquals(alpha + "", expected, (c >> shift) & 0xFF, 1.01f);
            }
            previous = c;
        }
        // without the gloss and light passes (light 3) the colour is the same, the natural light changes nothing
        assertEquals(tryOn(.6f, 0).getPixel(lipX, lipY), tryOn(.6f, 3).getPixel(lipX, lipY));
    }

    private Bitmap tryOn(float alpha, int lighting) {
        MaskEntry entry = new MaskEntry();
        entry.bitmap = lipMask;
        entry.shangGuangBitmap = glossMask;
        entry.color = LIPSTICK;
        entry.alpha = alpha;
        entry.maskType = 6; // normal colour blend, as the photo try-on (MaskGenerateThread) sets it
        entry.type = 0;     // colour mask
        return MaskBlender.getInstance().applyMaskWithLighting(RuntimeEnvironment.getApplication(), photo,
                maskTriangulation, faceDataJson, entry, 0, lighting);
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return px;
    }

    // whether the pixel and those 2 pixels around it all lie inside (or all outside) the photo's lips
    private boolean around(int x, int y, boolean inside) {
        for (int dy = -2; dy <= 2; dy += 2) {
            for (int dx = -2; dx <= 2; dx += 2) {
                if (inLips(points, x + dx + .5, y + dy + .5) != inside) {
                    return false;
                }
            }
        }
        return true;
    }

    // lips: inside the outer contour (points 86..97), outside the mouth's opening (inner contour 98..105)
    private static boolean inLips(List<DoublePointEntity> p, double x, double y) {
        return inContour(p, 86, 97, x, y) && !inContour(p, 98, 105, x, y);
    }

    private static boolean inContour(List<DoublePointEntity> p, int first, int last, double x, double y) {
        boolean in = false;
        for (int i = first, j = last; i <= last; j = i++) {
            double xi = p.get(i).getX(), yi = p.get(i).getY(), xj = p.get(j).getX(), yj = p.get(j).getY();
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                in = !in;
            }
        }
        return in;
    }
}
