/*
 * Paints a flat skin tone through a mask. The mask bitmap from getBitmap is warped from one
 * triangle mesh onto another at the source image's size. Every pixel the warped mask covers is
 * then blended with the averaged point colour, tinted by setColor, using the mask alpha. Until
 * setup has run with a positive output size, or while no mask is set, the parent filter's result
 * is returned.
 */
package com.selderia.colortry.util.filter;

import android.graphics.Bitmap;

import com.selderia.colortry.beans.makeupMask.TriangleEntity;
import com.selderia.colortry.util.BitmapEffectUtil;

import java.util.List;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * 肤色填充：蒙版图从模特网格 vs 变形到用户网格 fs，
 * 蒙版覆盖处用采样得到的肤色（取平均，乘以 setColor 的颜色）按蒙版 alpha 叠加到原图上。
 */
public class PointsFilter extends GPUImageTwoInputFilter {

    private List<TriangleEntity> srcTriangles;
    private List<TriangleEntity> dstTriangles;
    private Set<Integer> blankIndexes;
    private int maskWidth, maskHeight, outputWidth, outputHeight;
    /**
     * Tint multiplied into the skin colour; white leaves it unchanged.
     */
    private float[] color = new float[]{1f, 1f, 1f};
    private List<Integer> pointColors;

    public void setup(String vs, String fs, Set blank, int maskW, int maskH, int outW, int outH) {
        this.srcTriangles = BitmapEffectUtil.parseTriangles(vs);
        this.dstTriangles = BitmapEffectUtil.parseTriangles(fs);
        this.blankIndexes = blank;
        this.maskWidth = maskW;
        this.maskHeight = maskH;
        this.outputWidth = outW;
        this.outputHeight = outH;
    }

    public void setColor(float red, float green, float blue) {
        color = new float[]{red, green, blue};
    }

    public void setPointColors(List<Integer> colors) {
        pointColors = colors;
    }

    @Override
    public Bitmap filterBitmap(Bitmap source) {
        Bitmap mask = getBitmap();
        if (mask == null || srcTriangles == null || dstTriangles == null || outputWidth <= 0 || outputHeight <= 0) {
            return super.filterBitmap(source);
        }
        int w = source.getWidth(), h = source.getHeight();
        int mw = mask.getWidth(), mh = mask.getHeight();
        int[] maskPx = new int[mw * mh];
        mask.getPixels(maskPx, 0, mw, 0, 0, mw, mh);
        int[] warped = new int[w * h];
        // Destination triangles are scaled by w/outputWidth and h/outputHeight to land on this
        // source. Mask coordinates are divided by maskWidth/maskHeight, so the mask's real pixel
        // size need not equal them.
        TriangulationFilter.warp(srcTriangles, dstTriangles, blankIndexes, maskPx, mw, mh, maskWidth, maskHeight,
                (float) w / outputWidth, (float) h / outputHeight, warped, w, h);

        // 肤色：采样点颜色的平均
        float[] skin = new float[]{1f, 1f, 1f};
        // Without point colours the skin stays white, and covered pixels take the tint itself. Two
        // colours with red bytes 255 and 51 average to (1.0+0.2)/2 = 0.6.
        if (pointColors != null && !pointColors.isEmpty()) {
            float r = 0, g = 0, b = 0;
            for (int c : pointColors) {
                r += ((c >> 16) & 0xFF) / 255f;
                g += ((c >> 8) & 0xFF) / 255f;
                b += (c & 0xFF) / 255f;
            }
            int n = pointColors.size();
            skin = new float[]{r / n, g / n, b / n};
        }
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        float[] base = new float[4], over = new float[4], out = new float[4];
        for (int i = 0; i < px.length; i++) {
            // The unsigned shift reads the warped alpha byte. Pixels that no triangle wrote are
            // still 0 and keep their source value.
            float a = (warped[i] >>> 24) / 255f;
            if (a == 0f) {
                continue;
            }
            unpack(px[i], base);
            for (int k = 0; k < 3; k++) {
                over[k] = skin[k] * color[k] * a;
                // Tint 0.8 at a=0.5 over base 0.4 gives 0.4+0.2 = 0.6.
                out[k] = over[k] + base[k] * (1f - a);
            }
            out[3] = a + base[3] * (1f - a);
            px[i] = pack(out);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(px, 0, w, 0, 0, w, h);
        return result;
    }
}
