/*
 * Stand-in part: the plain rule by which the face-detection stand-ins (Meitu SDK com.meitu.core.facedetect.FaceDetector
 * and the Robolectric shadows of the com.selderia.jni native library) find faces, since neither native detector can be
 * had on the JVM. Rule: every separate patch of skin-coloured pixels big enough is one face; the face fills the patch's
 * box (cut to 1.4 x its width, so a neck below does not stretch it) and its points are a fixed upright face scaled into
 * that box. Skin colour: R>95, G>40, B>20, max-min>15, |R-G|>15, R>G, R>B (RGB); 133<=Cr<=173, 77<=Cb<=127 (NV21).
 */
package com.meitu.core.facedetect;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class SkinFaceRule {

    /**
     * The 45 "EXT" points (LANDMARK_TYPE_EXT) of an upright face, in units of the face box (x right, y down):
     * 0-3 left brow (outer, upper middle, inner lower, lower middle), 4-7 left eye (outer, top, inner, bottom),
     * 8 left pupil, 9-12 right brow, 13-16 right eye (outer, top, inner, bottom), 17 right pupil,
     * 18-20 nose base (left wing, middle, right wing), 21 nose tip, 22 left mouth corner, 23 upper lip top,
     * 24 right mouth corner, 25 lower lip bottom, 26-32 face contour (left temple to chin to right temple),
     * 33-36 upper lip, 37-38 lower lip, 39-41 inner upper lip, 42-44 inner lower lip (right to left).
     */
    public static final float[] EXT_45 = {
            0.16f, 0.31f, 0.28f, 0.26f, 0.42f, 0.29f, 0.28f, 0.30f,
            0.20f, 0.40f, 0.30f, 0.37f, 0.40f, 0.40f, 0.30f, 0.43f,
            0.30f, 0.40f,
            0.84f, 0.31f, 0.72f, 0.26f, 0.58f, 0.29f, 0.72f, 0.30f,
            0.80f, 0.40f, 0.70f, 0.37f, 0.60f, 0.40f, 0.70f, 0.43f,
            0.70f, 0.40f,
            0.42f, 0.62f, 0.50f, 0.65f, 0.58f, 0.62f, 0.50f, 0.60f,
            0.36f, 0.76f, 0.50f, 0.725f, 0.64f, 0.76f, 0.50f, 0.815f,
            0.06f, 0.40f, 0.09f, 0.62f, 0.22f, 0.84f, 0.50f, 0.97f, 0.78f, 0.84f, 0.91f, 0.62f, 0.94f, 0.40f,
            0.40f, 0.735f, 0.45f, 0.72f, 0.55f, 0.72f, 0.60f, 0.735f,
            0.58f, 0.80f, 0.42f, 0.80f,
            0.42f, 0.757f, 0.50f, 0.755f, 0.58f, 0.757f,
            0.58f, 0.765f, 0.50f, 0.77f, 0.42f, 0.765f
    };

    private static final int GRID = 160;

    private SkinFaceRule() {
    }

    /** Face boxes (pixels) in an ARGB image, largest first. */
    public static List<RectF> findFaces(int[] argb, int width, int height) {
        int step = Math.max(1, (Math.max(width, height) + GRID - 1) / GRID);
        int cols = (width + step - 1) / step, rows = (height + step - 1) / step;
        boolean[] skin = new boolean[cols * rows];
        for (int cy = 0; cy < rows; cy++) {
            for (int cx = 0; cx < cols; cx++) {
                int c = argb[cy * step * width + cx * step];
                skin[cy * cols + cx] = (c >>> 24) > 0 && isSkin(c);
            }
        }
        return boxes(skin, cols, rows, step, width, height);
    }

    /** The RGB skin-colour rule on one pixel (alpha ignored). */
    public static boolean isSkin(int c) {
        int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }

    /** Face boxes (pixels) in an NV21 camera frame, largest first. */
    public static List<RectF> findFacesNV21(byte[] nv21, int width, int height) {
        int step = Math.max(2, (Math.max(width, height) + GRID - 1) / GRID);
        int cols = (width + step - 1) / step, rows = (height + step - 1) / step;
        boolean[] skin = new boolean[cols * rows];
        int frame = width * height;
        for (int cy = 0; cy < rows; cy++) {
            for (int cx = 0; cx < cols; cx++) {
                int x = cx * step, y = cy * step;
                int uv = frame + (y >> 1) * width + (x & ~1);
                int luma = nv21[y * width + x] & 0xFF;
                int cr = nv21[uv] & 0xFF, cb = nv21[uv + 1] & 0xFF;
                skin[cy * cols + cx] = luma > 40 && cr >= 133 && cr <= 173 && cb >= 77 && cb <= 127;
            }
        }
        return boxes(skin, cols, rows, step, width, height);
    }

    // one box per 4-connected patch of skin cells holding at least 1% of the cells (and 16 cells)
    private static List<RectF> boxes(boolean[] skin, int cols, int rows, int step, int width, int height) {
        final List<RectF> faces = new ArrayList<>();
        final List<Integer> sizes = new ArrayList<>();
        boolean[] seen = new boolean[skin.length];
        int[] queue = new int[skin.length];
        int minCells = Math.max(16, skin.length / 100);
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || seen[start]) {
                continue;
            }
            int head = 0, tail = 0;
            queue[tail++] = start;
            seen[start] = true;
            int minX = cols, minY = rows, maxX = -1, maxY = -1;
            while (head < tail) {
                int cell = queue[head++];
                int cx = cell % cols, cy = cell / cols;
                minX = Math.min(minX, cx);
                maxX = Math.max(maxX, cx);
                minY = Math.min(minY, cy);
                maxY = Math.max(maxY, cy);
                int[] next = {cx > 0 ? cell - 1 : -1, cx < cols - 1 ? cell + 1 : -1,
                        cy > 0 ? cell - cols : -1, cy < rows - 1 ? cell + cols : -1};
                for (int n : next) {
                    if (n >= 0 && skin[n] && !seen[n]) {
                        seen[n] = true;
                        queue[tail++] = n;
                    }
                }
            }
            if (tail >= minCells && maxX > minX && maxY > minY) {
                RectF box = new RectF(minX * step, minY * step,
                        Math.min(width, (maxX + 1) * step), Math.min(height, (maxY + 1) * step));
                int at = 0;
                while (at < sizes.size() && sizes.get(at) >= tail) {
                    at++;
                }
                faces.add(at, box);
                sizes.add(at, tail);
            }
        }
        return faces;
    }

    /**
     * The 45 EXT points of a face found in box, in frame pixels. orientation: clockwise angle (0/90/180/270) at
     * which faces lie in the frame (0 = upright).
     */
    public static ArrayList<PointF> extPoints(RectF box, int orientation, int width, int height) {
        int turn = ((360 - orientation % 360) % 360) / 90; // quarter turns clockwise that make the frame upright
        float[] a = toUpright(box.left, box.top, turn, width, height);
        float[] b = toUpright(box.right, box.bottom, turn, width, height);
        float left = Math.min(a[0], b[0]), top = Math.min(a[1], b[1]);
        float w = Math.abs(a[0] - b[0]), h = Math.min(Math.abs(a[1] - b[1]), 1.4f * w);
        ArrayList<PointF> points = new ArrayList<>();
        for (int i = 0; i + 1 < EXT_45.length; i += 2) {
            float ux = left + EXT_45[i] * w, uy = top + EXT_45[i + 1] * h;
            switch (turn) {
                case 1:
                    points.add(new PointF(uy, height - ux));
                    break;
                case 2:
                    points.add(new PointF(width - ux, height - uy));
                    break;
                case 3:
                    points.add(new PointF(width - uy, ux));
                    break;
                default:
                    points.add(new PointF(ux, uy));
            }
        }
        return points;
    }

    private static float[] toUpright(float x, float y, int turn, int width, int height) {
        switch (turn) {
            case 1:
                return new float[]{height - y, x};
            case 2:
                return new float[]{width - x, height - y};
            case 3:
                return new float[]{y, width - x};
            default:
                return new float[]{x, y};
        }
    }
}
