/*
 * Warps an image triangle by triangle. configure parses a source and a destination mesh.
 * filterBitmap builds an output of the configured size, optionally prefilled with the whole source
 * stretched to fit, and then calls warp. warp rasterizes each destination triangle and pulls
 * colour from the matching source triangle. warp is static and writes only covered pixels of the
 * caller's buffer, which lets PointsFilter reuse it for masks. Without a configuration the parent
 * filter's result is returned.
 */
package com.selderia.colortry.util.filter;

import android.graphics.Bitmap;

import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.colortry.beans.makeupMask.TriangleEntity;
import com.selderia.colortry.util.BitmapEffectUtil;

import java.util.List;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * 三角网格变形：把输入图中 src 网格的每个三角形（纹理像素坐标）贴到 dst 网格对应的三角形（输出像素坐标），
 * 跳过空白三角形；背景为透明，或保留原图（人脸变形时）。
 */
public class TriangulationFilter extends GPUImageTwoInputFilter {

    private List<TriangleEntity> srcTriangles;
    private List<TriangleEntity> dstTriangles;
    private Set<Integer> blankIndexes;
    /**
     * The texture size divides source-mesh coordinates into 0..1 sampling coordinates; the output
     * size sets the result bitmap's size.
     */
    private int textureWidth, textureHeight, outputWidth, outputHeight;
    private boolean keepBackground;

    public void configure(String src, String dst, Set<Integer> blank, int texW, int texH, int outW, int outH, boolean keepBackground) {
        this.srcTriangles = BitmapEffectUtil.parseTriangles(src);
        this.dstTriangles = BitmapEffectUtil.parseTriangles(dst);
        this.blankIndexes = blank;
        this.textureWidth = texW;
        this.textureHeight = texH;
        this.outputWidth = outW;
        this.outputHeight = outH;
        this.keepBackground = keepBackground;
    }

    @Override
    public Bitmap filterBitmap(Bitmap source) {
        if (srcTriangles == null || dstTriangles == null || outputWidth <= 0 || outputHeight <= 0) {
            return super.filterBitmap(source);
        }
        int sw = source.getWidth(), sh = source.getHeight();
        int[] srcPx = new int[sw * sh];
        source.getPixels(srcPx, 0, sw, 0, 0, sw, sh);
        // A new int array is all zeros, which is fully transparent, and that is the background
        // when keepBackground is false.
        int[] out = new int[outputWidth * outputHeight];
        if (keepBackground) {
            float[] c = new float[4];
            for (int y = 0; y < outputHeight; y++) {
                for (int x = 0; x < outputWidth; x++) {
                    // Sampling at pixel centres stretches the whole source to the output size.
                    sample(srcPx, sw, sh, (x + 0.5f) / outputWidth, (y + 0.5f) / outputHeight, c);
                    out[y * outputWidth + x] = pack(c);
                }
            }
        }
        // Scale 1, since destination coordinates here are already output pixels.
        warp(srcTriangles, dstTriangles, blankIndexes, srcPx, sw, sh, textureWidth, textureHeight, 1f, 1f, out, outputWidth, outputHeight);
        Bitmap result = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, outputWidth, 0, 0, outputWidth, outputHeight);
        return result;
    }

    /**
     * 逐个三角形光栅化：输出像素中心按重心坐标映射回 src 三角形，在输入图上双线性采样。
     * dst 坐标乘以 scaleX/scaleY 得到输出像素坐标，src 坐标除以 texW/texH 得到纹理坐标。
     */
    static void warp(List<TriangleEntity> src, List<TriangleEntity> dst, Set<Integer> blank, int[] srcPx, int sw, int sh,
                     float texW, float texH, float scaleX, float scaleY, int[] out, int outW, int outH) {
        float[] c = new float[4];
        // Triangles pair by index; extra entries in the longer list are ignored.
        int count = Math.min(src.size(), dst.size());
        for (int i = 0; i < count; i++) {
            if (blank != null && blank.contains(i)) {
                continue;
            }
            TriangleEntity s = src.get(i), d = dst.get(i);
            double ax = d.getA().getX() * scaleX, ay = d.getA().getY() * scaleY;
            double bx = d.getB().getX() * scaleX, by = d.getB().getY() * scaleY;
            double cx = d.getC().getX() * scaleX, cy = d.getC().getY() * scaleY;
            double det = (by - cy) * (ax - cx) + (cx - bx) * (ay - cy);
            // A zero determinant means collinear destination corners: the triangle has no area and
            // is skipped rather than divided by.
            if (det == 0) {
                continue;
            }
            // The box is clamped to the output. ceil can add one extra row or column, which the
            // barycentric test then rejects.
            int minX = Math.max(0, (int) Math.floor(Math.min(ax, Math.min(bx, cx))));
            int maxX = Math.min(outW - 1, (int) Math.ceil(Math.max(ax, Math.max(bx, cx))));
            int minY = Math.max(0, (int) Math.floor(Math.min(ay, Math.min(by, cy))));
            int maxY = Math.min(outH - 1, (int) Math.ceil(Math.max(ay, Math.max(by, cy))));
            DoublePointEntity sa = s.getA(), sb = s.getB(), sc = s.getC();
            for (int y = minY; y <= maxY; y++) {
                double py = y + 0.5;
                for (int x = minX; x <= maxX; x++) {
                    double px = x + 0.5;
                    double l1 = ((by - cy) * (px - cx) + (cx - bx) * (py - cy)) / det;
                    double l2 = ((cy - ay) * (px - cx) + (ax - cx) * (py - cy)) / det;
                    double l3 = 1 - l1 - l2;
                    // The tolerance admits pixel centres lying exactly on an edge, so neighbours
                    // leave no gap; where two triangles cover a pixel, the later one wins. For
                    // A(0,0), B(4,0), C(0,4), det=16 and the centre (1.5,0.5) gets l1=0.5,
                    // l2=0.375, l3=0.125.
                    if (l1 < -1e-6 || l2 < -1e-6 || l3 < -1e-6) {
                        continue;
                    }
                    double sx = l1 * sa.getX() + l2 * sb.getX() + l3 * sc.getX();
                    double sy = l1 * sa.getY() + l2 * sb.getY() + l3 * sc.getY();
                    // The same weights applied to the source corners give a texture-pixel
                    // position, which texW/texH turn into sampling coordinates.
                    sample(srcPx, sw, sh, (float) (sx / texW), (float) (sy / texH), c);
                    out[y * outW + x] = pack(c);
                }
            }
        }
    }
}
