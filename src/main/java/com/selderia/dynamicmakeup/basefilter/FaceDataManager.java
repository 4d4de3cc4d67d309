/*
 * Holds per-frame face data shared between the camera view and the mesh filters.
 * setMyTriangulation takes a triangle list in preview pixels and maps each point through the
 * inverse of the renderer's current texture coordinates into clip space. It then publishes vertex,
 * frame-texture and mask-texture buffers as one Mesh, which getMesh hands to the draw thread. It
 * also averages twelve lip sample points into finalPoints, in frame texture space.
 */
package com.selderia.dynamicmakeup.basefilter;

import com.selderia.dynamicmakeup.MdjCameraView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 相机预览与滤镜共享的人脸数据：
 * 每帧由 MdjCameraView 写入人脸三角网格（预览像素坐标），滤镜绘制时取出顶点缓冲。
 */
public class FaceDataManager {

    // 嘴唇内轮廓上取 12 个采样点（美图 106 点：98~105 为内唇）
    private static final int[][] LIP_SAMPLE_POINTS = {
            {98}, {99}, {100}, {101}, {102}, {103}, {104}, {105},
            {99, 105}, {100, 104}, {101, 103}, {98, 102}};

    // 渲染器默认的相机纹理坐标（旋转 90 度）
    private static final float[] TEXTURE_ROTATED_90 = {1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f};

    public int mOutputWidth;
    public int mOutputHeight;
    // 12 个嘴唇采样点，画面纹理坐标 (x, y)
    public float[] finalPoints = new float[24];

    private MdjCameraView mCameraView;
    /**
     * A Mesh is filled completely before it is assigned here, so a reader on the draw thread sees
     * either a finished mesh or null, never a half-built one.
     */
    private volatile Mesh mMesh;

    /**
     * Three parallel buffers of (x, y) floats, with vertexCount pairs each: clip-space positions,
     * upright frame coordinates and mask image coordinates.
     */
    public static class Mesh {
        public FloatBuffer vertices;
        public FloatBuffer textureCoordinates;
        public FloatBuffer maskCoordinates;
        public int vertexCount;
    }

    public void setCameraView(MdjCameraView cameraView) {
        mCameraView = cameraView;
    }

    public void setRotate(int rotate) {
    }

    public Mesh getMesh() {
        return mMesh;
    }

    /**
     * @param triangulation 三角网格，每个三角形 6 个值（预览像素坐标），null 表示没有人脸
     * @param points        106 个人脸点 (x, y)
     */
    public void setMyTriangulation(double[] triangulation, double[] points, int previewWidth, int previewHeight) {
        // A null triangulation or a zero size clears the mesh, which makes filters skip their mesh
        // pass; finalPoints keep their last values.
        if (triangulation == null || previewWidth <= 0 || previewHeight <= 0) {
            mMesh = null;
            return;
        }
        float[] inverse = inverseTextureMapping();
        // Six values per triangle and two per vertex, so 18 values give 9 vertices.
        int vertexCount = triangulation.length / 2;
        float[] vertices = new float[vertexCount * 2];
        float[] texture = new float[vertexCount * 2];
        float[] mask = new float[vertexCount * 2];
        float[] ndc = new float[2];
        for (int i = 0; i < vertexCount; i++) {
            toNdc(inverse, triangulation[i * 2] / previewWidth, triangulation[i * 2 + 1] / previewHeight, ndc);
            vertices[i * 2] = ndc[0];
            vertices[i * 2 + 1] = ndc[1];
            texture[i * 2] = (ndc[0] + 1f) / 2f;
            texture[i * 2 + 1] = (ndc[1] + 1f) / 2f;
            // 蒙版图覆盖整个画面（上方为图片顶部）
            mask[i * 2] = (ndc[0] + 1f) / 2f;
            mask[i * 2 + 1] = (1f - ndc[1]) / 2f;
        }
        // Lip points are updated only when all 106 (x, y) pairs are present; otherwise finalPoints
        // keep the previous values.
        if (points != null && points.length >= 106 * 2) {
            float[] lipPoints = new float[24];
            for (int i = 0; i < LIP_SAMPLE_POINTS.length; i++) {
                double x = 0, y = 0;
                for (int index : LIP_SAMPLE_POINTS[i]) {
                    // Each sample is the mean of its listed points. A one-index entry copies that
                    // point, and a two-index entry takes the midpoint of the pair.
                    x += points[index * 2] / LIP_SAMPLE_POINTS[i].length;
                    y += points[index * 2 + 1] / LIP_SAMPLE_POINTS[i].length;
                }
                toNdc(inverse, x / previewWidth, y / previewHeight, ndc);
                lipPoints[i * 2] = (ndc[0] + 1f) / 2f;
                lipPoints[i * 2 + 1] = (ndc[1] + 1f) / 2f;
            }
            finalPoints = lipPoints;
        }
        Mesh mesh = new Mesh();
        mesh.vertices = toBuffer(vertices);
        mesh.textureCoordinates = toBuffer(texture);
        mesh.maskCoordinates = toBuffer(mask);
        mesh.vertexCount = vertexCount;
        mMesh = mesh;
    }

    // 渲染器把整帧画面 (-1,-1)(1,-1)(-1,1)(1,1) 对应到相机纹理坐标，这里求它的逆映射
    private float[] inverseTextureMapping() {
        float[] t = TEXTURE_ROTATED_90;
        if (mCameraView != null && mCameraView.mGPUImage != null && mCameraView.mGPUImage.renderer != null) {
            t = mCameraView.mGPUImage.renderer.getTextureCoordinates();
        }
        float ax = (t[2] - t[0]) / 2f, ay = (t[3] - t[1]) / 2f;
        float bx = (t[4] - t[0]) / 2f, by = (t[5] - t[1]) / 2f;
        float cx = t[0] + ax + bx, cy = t[1] + ay + by;
        float det = ax * by - bx * ay;
        return new float[]{by / det, -bx / det, -ay / det, ax / det, cx, cy};
    }

    /**
     * Applies that inverse to a texture point. With the default mapping, (0.25, 0.5) gives du =
     * −0.25 and dv = 0, so out = (0, 0.5).
     */
    private static void toNdc(float[] inverse, double u, double v, float[] out) {
        double du = u - inverse[4], dv = v - inverse[5];
        out[0] = (float) (inverse[0] * du + inverse[1] * dv);
        out[1] = (float) (inverse[2] * du + inverse[3] * dv);
    }

    /**
     * Direct, native-ordered storage of 4 bytes per float, as GLES20 vertex pointers read it. The
     * position is reset so that reading starts at the first value.
     */
    static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
