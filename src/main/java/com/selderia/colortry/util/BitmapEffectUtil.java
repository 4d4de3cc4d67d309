/*
 * Provides bitmap helpers for triangle-based warping and layer compositing. Text is turned into
 * geometry by a chain: parseTriangles splits on bars, parseTriangle requires exactly three points,
 * and parsePoints reads the coordinates. computeAffineMatrix turns a pair of triangles into an
 * Android Matrix. applyLookupFilter and renderGpuPass hand a bitmap to GPUImage. blendLayers
 * applies one BlendMode function to red, green and blue using both pixels' alphas, and
 * fillTransparentPixels patches holes. All methods are static and share no mutable state, but
 * blendLayers and fillTransparentPixels write into the bitmaps they are given.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.colortry.beans.makeupMask.TriangleEntity;
import com.selderia.colortry.util.filter.TriangulationFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class BitmapEffectUtil {

    // Affine transform that maps the corners of triangle a onto those of triangle b
    public static Matrix computeAffineMatrix(TriangleEntity a, TriangleEntity b) {
        double x1 = a.getA().getX();
        double y1 = a.getA().getY();
        double x2 = a.getB().getX();
        double y2 = a.getB().getY();
        double x3 = a.getC().getX();
        double y3 = a.getC().getY();
        double x1_ = b.getA().getX();
        double y1_ = b.getA().getY();
        double x2_ = b.getB().getX();
        double y2_ = b.getB().getY();
        double x3_ = b.getC().getX();
        double y3_ = b.getC().getY();

        // Subtracting corners cancels the translation and leaves the 2x2 linear part. k00 and k10
        // divide by D = (x1-x2)(y1-y3) - (x1-x3)(y1-y2), and k01 and k11 divide by -D. If a's
        // corners are collinear, D is zero, and double division then yields infinity or NaN
        // instead of throwing.
        double k00 = ((x1_-x2_)*(y1-y3) - (x1_-x3_)*(y1-y2)) / ((x1-x2)*(y1-y3) - (x1-x3)*(y1-y2));
        double k01 = ((x1_-x2_)*(x1-x3) - (x1_-x3_)*(x1-x2)) / ((y1-y2)*(x1-x3) - (y1-y3)*(x1-x2));

        double k10 = ((y1_-y2_)*(y1-y3) - (y1_-y3_)*(y1-y2)) / ((x1-x2)*(y1-y3) - (x1-x3)*(y1-y2));
        double k11 = ((y1_-y2_)*(x1-x3) - (y1_-y3_)*(x1-x2)) / ((y1-y2)*(x1-x3) - (x1-x2)*(y1-y3));

        // The translation makes corner A of a land on corner A of b once the linear part is
        // applied. Example: a = (0,0),(1,0),(0,1) and b = (2,3),(4,3),(2,5) give k00 = 2, k01 = 0,
        // k10 = 0, k11 = 2, k22 = 2 and k21 = 3, so x' = 2x + 2 and y' = 2y + 3.
        double k22 = x1_ - k00 * x1 - k01 * y1;
        double k21 = y1_ - k10 * x1 - k11 * y1;

        Matrix m = new Matrix();
        // setValues reads a row-major 3x3. The first row is scale-x, skew-x, translate-x and the
        // second is skew-y, scale-y, translate-y. The fixed bottom row 0, 0, 1 keeps the map
        // affine, and the doubles are narrowed to float here.
        m.setValues(new float[]{(float)k00, (float)k01, (float)k22, (float)k10, (float)k11, (float)k21, 0, 0, 1});
        return m;
    }

    /**
     * Returns null for null or empty input and whenever parsePoints yields a count other than
     * three. For example "0,0;1,0" (two points) and "0,0;1,0;0,1;1,1" (four points) both give
     * null.
     */
    public static TriangleEntity parseTriangle(String s) {
        if(s != null && !s.isEmpty()) {
            List<DoublePointEntity> list = parsePoints(s);
            if(list.size() == 3) {
                return new TriangleEntity(list.get(0), list.get(1), list.get(2));
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Splits on ';' into points, then splits each point on ',' into x and y, which are parsed as
     * float. A piece without exactly two values is skipped, so "1,2;3;4,5" gives two points. A
     * value that fails to parse empties the whole list, the same result as null or empty input.
     * split drops trailing empty pieces, so a trailing ';' adds nothing.
     */
    public static List<DoublePointEntity> parsePoints(String s) {
        if(s != null && !s.isEmpty()) {
            List<DoublePointEntity> list = new ArrayList<>();
            try {
                String[] ps = s.split(";");
                for(String p : ps) {
                    String[] values = p.split(",");
                    if(values.length == 2) {
                        list.add(new DoublePointEntity(Float.parseFloat(values[0]), Float.parseFloat(values[1])));
                    }
                }
            } catch (Exception ex) {
                list = new ArrayList<>();
            }
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    public static List<TriangleEntity> parseTriangles(String s) {
        if(s != null && !s.isEmpty()) {
            List<TriangleEntity> result = new ArrayList<>();
            try {
                // The bar is escaped because split takes a regular expression, where a bare |
                // means alternation. Pieces that do not form a triangle are dropped, so
                // "0,0;1,0;0,1|2,2;3,3" yields one triangle.
                String[] triangles = s.split("\\|");
                for (String triangle : triangles) {
                    TriangleEntity t = parseTriangle(triangle);
                    if (t != null) {
                        result.add(t);
                    }
                }
            } catch (Exception ex) {
                result = new ArrayList<>();
            }
            return result;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Renders the mask through a TriangulationFilter and returns the result, or null when src, dst
     * or mask is null. The filter is sized from the mask's width and height. src, dst, alphas,
     * jump and smooth are passed on unchanged; this method does not parse the two strings itself.
     */
    public static Bitmap applyLookupFilter(Context ctx, String src, String dst, Bitmap mask, int jump, final int smooth, Set<Integer> alphas) {
        if(src == null || dst == null || mask == null) {
            return null;
        } else {
            GPUImage mGPUImage = new GPUImage(ctx);
            mGPUImage.setImage(mask);

            TriangulationFilter filter = new TriangulationFilter();
            filter.configure(src, dst, alphas, mask.getWidth(), mask.getHeight(), jump, smooth, false);
            mGPUImage.setFilter(filter);

            return mGPUImage.getBitmapWithFilterApplied();
        }
    }

    /**
     * No filter is set, so GPUImage renders src with its default filter. Null input returns null.
     */
    public static Bitmap renderGpuPass(Context ctx, Bitmap src) {
        if(src == null) {
            return null;
        } else {
            GPUImage mGPUImage = new GPUImage(ctx);
            mGPUImage.setImage(src);
            return mGPUImage.getBitmapWithFilterApplied();
        }

    }

    /**
     * Composites base under top pixel by pixel, writes the result into top and returns top. Null
     * input or a size mismatch returns top untouched. Each BlendMode function receives the base
     * channel, the top channel, the base alpha and the top alpha, in that order. top must be
     * mutable, because Bitmap.setPixel throws on an immutable bitmap.
     */
    public static Bitmap blendLayers(Bitmap base, Bitmap top, int blendMode) {
        if(base != null && top != null && base.getWidth() == top.getWidth() && base.getHeight() == top.getHeight()) {
            for (int x = 0; x < top.getWidth(); x++) {
                for (int y = 0; y < top.getHeight(); y++) {
                    int co = top.getPixel(x, y);
                    // Pixels are packed ARGB ints, so shifting and masking with 0xff extracts each
                    // channel as 0..255.
                    int ao = (co >> 24) & 0xff;
                    int ro = (co >> 16) & 0xff;
                    int go = (co >> 8) & 0xff;
                    int bo = (co >> 0) & 0xff;

                    int ci = base.getPixel(x, y);
                    int ai = (ci >> 24) & 0xff;
                    int ri = (ci >> 16) & 0xff;
                    int gi = (ci >> 8) & 0xff;
                    int bi = (ci >> 0) & 0xff;

                    // A blendMode outside 0..16 matches no case and leaves the top channels as
                    // read, so the pixel is rewritten unchanged.
                    switch(blendMode) {
                        case BlendMode.DARKEN: {
                            ro = BlendMode.darken(ri, ro, ai, ao);
                            go = BlendMode.darken(gi, go, ai, ao);
                            bo = BlendMode.darken(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.MULTIPLY: {
                            ro = BlendMode.multiply(ri, ro, ai, ao);
                            go = BlendMode.multiply(gi, go, ai, ao);
                            bo = BlendMode.multiply(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.COLOR_BURN: {
                            ro = BlendMode.colorBurn(ri, ro, ai, ao);
                            go = BlendMode.colorBurn(gi, go, ai, ao);
                            bo = BlendMode.colorBurn(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.LINEAR_BURN: {
                            ro = BlendMode.linearBurn(ri, ro, ai, ao);
                            go = BlendMode.linearBurn(gi, go, ai, ao);
                            bo = BlendMode.linearBurn(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.LIGHTEN: {
                            ro = BlendMode.lighten(ri, ro, ai, ao);
                            go = BlendMode.lighten(gi, go, ai, ao);
                            bo = BlendMode.lighten(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.SCREEN: {
                            ro = BlendMode.screen(ri, ro, ai, ao);
                            go = BlendMode.screen(gi, go, ai, ao);
                            bo = BlendMode.screen(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.COLOR_DODGE: {
                            ro = BlendMode.colorDodge(ri, ro, ai, ao);
                            go = BlendMode.colorDodge(gi, go, ai, ao);
                            bo = BlendMode.colorDodge(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.LINEAR_DODGE: {
                            ro = BlendMode.linearDodge(ri, ro, ai, ao);
                            go = BlendMode.linearDodge(gi, go, ai, ao);
                            bo = BlendMode.linearDodge(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.OVERLAY: {
                            ro = BlendMode.overlay(ri, ro, ai, ao);
                            go = BlendMode.overlay(gi, go, ai, ao);
                            bo = BlendMode.overlay(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.SOFT_LIGHT: {
                            ro = BlendMode.softLight(ri, ro, ai, ao);
                            go = BlendMode.softLight(gi, go, ai, ao);
                            bo = BlendMode.softLight(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.HARD_LIGHT: {
                            ro = BlendMode.hardLight(ri, ro, ai, ao);
                            go = BlendMode.hardLight(gi, go, ai, ao);
                            bo = BlendMode.hardLight(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.VIVID_LIGHT: {
                            ro = BlendMode.vividLight(ri, ro, ai, ao);
                            go = BlendMode.vividLight(gi, go, ai, ao);
                            bo = BlendMode.vividLight(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.LINEAR_LIGHT: {
                            ro = BlendMode.linearLight(ri, ro, ai, ao);
                            go = BlendMode.linearLight(gi, go, ai, ao);
                            bo = BlendMode.linearLight(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.PIN_LIGHT: {
                            ro = BlendMode.pinLight(ri, ro, ai, ao);
                            go = BlendMode.pinLight(gi, go, ai, ao);
                            bo = BlendMode.pinLight(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.HARD_MIX: {
                            ro = BlendMode.hardMix(ri, ro, ai, ao);
                            go = BlendMode.hardMix(gi, go, ai, ao);
                            bo = BlendMode.hardMix(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.DIFFERENCE: {
                            ro = BlendMode.difference(ri, ro, ai, ao);
                            go = BlendMode.difference(gi, go, ai, ao);
                            bo = BlendMode.difference(bi, bo, ai, ao);
                            break;
                        }
                        case BlendMode.EXCLUSION: {
                            ro = BlendMode.exclusion(ri, ro, ai, ao);
                            go = BlendMode.exclusion(gi, go, ai, ao);
                            bo = BlendMode.exclusion(bi, bo, ai, ao);
                            break;
                        }
                    }

                    // Keeps the top alpha and clamps each channel to 0..255, because the alpha
                    // pull-back in BlendMode can leave that range. For example, c = 255, cs = 0
                    // and as - ab = -255 give 510, which is stored as 255.
                    int cr = (ao << 24) | (Math.min(255, Math.max(0, ro)) << 16) | (Math.min(255, Math.max(0, go)) << 8) | Math.min(255, Math.max(0, bo));
                    top.setPixel(x, y, cr);
                }
            }
        }
        return top;
    }

    // Fills inner fully transparent pixels with the average of their four neighbours,
    // as long as at most two of those neighbours are transparent as well
    public static void fillTransparentPixels(Bitmap bm) {
        // Works in place, so the bitmap must be mutable. x runs outer and y inner, so a pixel
        // filled here is already non-transparent when the pixel below it or to its right is
        // checked. Fills can therefore spread across a hole.
        if(bm != null) {
            for (int x = 0; x < bm.getWidth(); x++) {
                for (int y = 0; y < bm.getHeight(); y++) {
                    // Border pixels are skipped so that all four neighbour reads stay inside the
                    // bitmap. Only an alpha of exactly 0 counts as a hole.
                    if ((x != 0) && (y != 0) && (x != bm.getWidth() - 1) && (y != bm.getHeight() - 1) && (((bm.getPixel(x, y) >> 24) & 0xff) == 0x00)) {
                        int p0 = bm.getPixel(x - 1, y);
                        int p1 = bm.getPixel(x + 1, y);
                        int p2 = bm.getPixel(x, y - 1);
                        int p3 = bm.getPixel(x, y + 1);
                        int c = 0;
                        if (((p0 >> 24) & 0xff) == 0) c++;
                        if (((p1 >> 24) & 0xff) == 0) c++;
                        if (((p2 >> 24) & 0xff) == 0) c++;
                        if (((p3 >> 24) & 0xff) == 0) c++;
                        // More than two transparent neighbours leaves the pixel as it is, so the
                        // divisor 4 - c below is at least 2 and never zero.
                        if (c > 2) continue;
                        // The sums include transparent neighbours, whose colour bytes still count,
                        // but the divisor counts only the non-transparent ones. Example: neighbour
                        // alphas 255, 255, 255, 0 give c = 1 and a = 765 / 3 = 255. Alphas 200,
                        // 200, 0, 0 give a = 400 / 2 = 200.
                        int a = (((p0 >> 24) & 0xff) + ((p1 >> 24) & 0xff) + ((p2 >> 24) & 0xff) + ((p3 >> 24) & 0xff)) / (4 - c);
                        int r = (((p0 >> 16) & 0xff) + ((p1 >> 16) & 0xff) + ((p2 >> 16) & 0xff) + ((p3 >> 16) & 0xff)) / (4 - c);
                        int g = (((p0 >> 8) & 0xff) + ((p1 >> 8) & 0xff) + ((p2 >> 8) & 0xff) + ((p3 >> 8) & 0xff)) / (4 - c);
                        int b = (((p0 >> 0) & 0xff) + ((p1 >> 0) & 0xff) + ((p2 >> 0) & 0xff) + ((p3 >> 0) & 0xff)) / (4 - c);
                        int cr = (a << 24) | (r << 16) | (g << 8) | b;
                        bm.setPixel(x, y, cr);
                    }
                }
            }
        }
    }

    // Each mode computes a blended channel and then moves it back toward cs by the alpha difference (as - ab)
    public static final class BlendMode {
        /**
         * These ids select a case in blendLayers; any other value leaves pixels unchanged there.
         */
        public static final int DARKEN = 0;
        public static final int MULTIPLY = 1;
        public static final int COLOR_BURN = 2;
        public static final int LINEAR_BURN = 3;
        public static final int LIGHTEN = 4;
        public static final int SCREEN = 5;
        public static final int COLOR_DODGE = 6;
        public static final int LINEAR_DODGE = 7;
        public static final int OVERLAY = 8;
        public static final int SOFT_LIGHT = 9;
        public static final int HARD_LIGHT = 10;
        public static final int VIVID_LIGHT = 11;
        public static final int LINEAR_LIGHT = 12;
        public static final int PIN_LIGHT = 13;
        public static final int HARD_MIX = 14;
        public static final int DIFFERENCE = 15;
        public static final int EXCLUSION = 16;

        /**
         * blendLayers passes the base channel as cb, the top channel as cs, and the base and top
         * alphas as ab and as. Equal alphas return c as is, and as - ab = 255 returns cs. Example:
         * cb = 100, cs = 200, ab = 0, as = 255 gives c = 100 and 100 - (-100) = 200.
         */
        public static int darken(int cb, int cs, int ab, int as) {
            int c = Math.min(cb, cs);
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        /**
         * Example: cb = 128, cs = 200 gives 25600 / 255 = 100 after integer division.
         */
        public static int multiply(int cb, int cs, int ab, int as) {
            int c = cs * cb / 255;
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        /**
         * Shifting left by 8 multiplies by 256. Example: cb = 128, cs = 192 gives 255 - 16128 /
         * 128 = 129. A zero cb skips the division and stays 0.
         */
        public static int colorBurn(int cb, int cs, int ab, int as) {
            if(cb != 0) {
                cb = Math.max(0, 255 - ((255 - cs) << 8) / cb);
            }
            return cb - (int) ((cb - cs) / 255.0 * (as - ab));
        }

        public static int linearBurn(int cb, int cs, int ab, int as) {
            // Example: 200 + 100 gives 45, while 100 + 100 floors to 0.
            int c = cb + cs < 255 ? 0 : cb + cs - 255;
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        public static int lighten(int cb, int cs, int ab, int as) {
            int c = Math.max(cb, cs);
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        public static int screen(int cb, int cs, int ab, int as) {
            // Shifting right by 8 divides by 256. Example: cb = cs = 128 gives 255 - (16129 >> 8)
            // = 192.
            int c = 255 - (((255 - cs) * (255 - cb)) >> 8);
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        public static int colorDodge(int cb, int cs, int ab, int as) {
            if(cb != 255) {
                // cb = 255 is kept as is so the divisor 255 - cb is never zero. Example: cb = 127,
                // cs = 64 gives 16384 / 128 = 128.
                cb = Math.min(255, (cs << 8) / (255 - cb));
            }
            return cb - (int) ((cb - cs) / 255.0 * (as - ab));
        }

        public static int linearDodge(int cb, int cs, int ab, int as) {
            int c = Math.min(255, cb + cs);
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        public static int overlay(int cb, int cs, int ab, int as) {
            int c;
            // The branch depends on the base channel. Example: cb = 64, cs = 128 takes the first
            // branch and gives 16384 / 255 = 64.
            if (cb < 128) {
                c = (2 * cs * cb / 255);
            }
            else {
                c = (255 - 2 * (255 - cs) * (255 - cb) / 255);
            }
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        public static int softLight(int cb, int cs, int ab, int as) {
            int c;
            if (cb < 128) {
                // 64 + cs / 2 squeezes the top value into 64..191 before the overlay-style
                // formula. Example: cs = 0, cb = 100 gives 12800 / 255 = 50.
                c = 2 * (64 + (cs >> 1)) * cb / 255;
            }
            else {
                c = 255 - 2 * (255 - (64 + (cs >> 1))) * (255 - cb) / 255;
            }
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        public static int hardLight(int cb, int cs, int ab, int as) {
            int c;
            // Uses the overlay formulas, but the branch is chosen by cs instead of cb.
            if(cs < 128) {
                c = 2 * cs * cb / 255;
            } else {
                c = 255 - (2 * (255 - cs) * (255 - cb)) / 255;
            }
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        public static int vividLight(int cb, int cs, int ab, int as) {
            // Delegates with the roles swapped: cs goes in as the callee's cb, and the scaled base
            // (2 * cb or 2 * (cb - 128)) goes in as its cs. The callee's pull-back therefore moves
            // toward that scaled base.
            if (cb < 128) {
                return colorBurn(cs, cb * 2, ab, as);
            }
            else {
                return colorDodge(cs, 2 * (cb - 128), ab, as);
            }
        }

        public static int linearLight(int cb, int cs, int ab, int as) {
            // Example: cb = 100, cs = 200 gives 100 + 400 - 255 = 245.
            int c = Math.min(255, Math.max(0, cb + 2 * cs - 255));
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        public static int pinLight(int cb, int cs, int ab, int as) {
            // Keeps cb when it lies within 2cs - 255..2cs and otherwise clamps it to the nearer
            // bound. Example: cs = 50 limits the result to 0..100, so cb = 180 gives 100.
            int c = Math.max(0, Math.max(2 * cs - 255, Math.min(cb, 2 * cs)));
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        public static int hardMix(int cb, int cs, int ab, int as) {
            // Thresholds a vivid-light value computed with cb and cs swapped: below 128 gives 0,
            // and anything else gives 255.
            int c = vividLight(cs, cb, ab, as) < 128 ? 0 : 255;
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        public static int difference(int cb, int cs, int ab, int as) {
            int c = Math.abs(cb - cs);
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }

        public static int exclusion(int cb, int cs, int ab, int as) {
            // Example: cb = cs = 255 gives 510 - 510 = 0, and cb = 255 with cs = 0 gives 255.
            int c = cb + cs - (2 * cb * cs / 255);
            return c - (int) ((c - cs) / 255.0 * (as - ab));
        }
    }
}
