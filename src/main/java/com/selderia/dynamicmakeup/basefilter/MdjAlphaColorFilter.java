/*
 * Base class for the mask filters; a subclass supplies only a fragment shader. Each draw first
 * copies the whole incoming frame with a plain filter, then redraws just the FaceDataManager mesh
 * with the subclass shader. Mask bitmap, colour and alpha can be set from any thread. The bitmap
 * is uploaded at the next draw, and colour and alpha go out as uniforms right before each mesh
 * draw.
 */
package com.selderia.dynamicmakeup.basefilter;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * 人脸网格上的妆容滤镜基类：
 * 先把整帧原样画出，再按 FaceDataManager 中的人脸三角网格画一遍，
 * 网格顶点的 textureCoordinate 取当前帧，textureCoordinate2 取蒙版图（inputImageTexture2），
 * 片元着色器用 alpha 与 colorToReplace 把蒙版颜色混合到原图上。
 */
public class MdjAlphaColorFilter extends GPUImageFilter {

    /**
     * The mesh supplies all three attributes as 2-float pairs, so z and w take the GL defaults.
     */
    public static final String VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "attribute vec4 inputTextureCoordinate2;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
            "}";

    // 只拷贝网格内的原图（无蒙版、无颜色）
    public static final String FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";

    protected FaceDataManager mDataManager;

    /**
     * Draws the full frame before the mesh pass, and is initialized, resized and destroyed along
     * with this filter.
     */
    private final GPUImageFilter mCopyFilter = new GPUImageFilter();
    /**
     * Default is opaque white. It is sent as colorToReplace only to shaders that declare that
     * uniform.
     */
    private float[] mColor = new float[]{1f, 1f, 1f, 1f};
    private float mAlpha = 1f;
    private Bitmap mBitmap;
    /**
     * Guarded by this object's lock together with mBitmap. It marks that a new bitmap, or null,
     * waits for upload.
     */
    private boolean mBitmapChanged;
    private int mMaskTexture = -1;
    private int mColorLocation = -1;
    private int mAlphaLocation = -1;
    private int mMaskTextureLocation = -1;
    private int mMaskCoordinateLocation = -1;

    public MdjAlphaColorFilter() {
        this(FRAGMENT_SHADER);
    }

    public MdjAlphaColorFilter(String fragmentShader) {
        super(VERTEX_SHADER, fragmentShader);
    }

    public void setFaceDataManager(FaceDataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * A new array is built on each call, so the array read by setUniformValue is never changed in
     * place.
     */
    public void setColor(float r, float g, float b, float a) {
        mColor = new float[]{r, g, b, a};
    }

    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    /**
     * Only records the bitmap, because the texture is built at the next draw. Passing null removes
     * the current mask then.
     */
    public void setBitmap(Bitmap bitmap) {
        synchronized (this) {
            mBitmap = bitmap;
            mBitmapChanged = true;
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        mCopyFilter.init();
        // Each location stays -1 when the shader lacks that name; the afilter shaders, for
        // example, declare no colorToReplace, and the default shader has no mask attribute.
        mColorLocation = GLES20.glGetUniformLocation(mGLProgId, "colorToReplace");
        mAlphaLocation = GLES20.glGetUniformLocation(mGLProgId, "alpha");
        mMaskTextureLocation = GLES20.glGetUniformLocation(mGLProgId, "inputImageTexture2");
        mMaskCoordinateLocation = GLES20.glGetAttribLocation(mGLProgId, "inputTextureCoordinate2");
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        mCopyFilter.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCopyFilter.destroy();
        if (mMaskTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{mMaskTexture}, 0);
            mMaskTexture = -1;
        }
    }

    /**
     * 每次绘制网格前上传 uniform，子类可追加自己的 uniform
     */
    public void setUniformValue() {
        if (mColorLocation >= 0) {
            GLES20.glUniform4fv(mColorLocation, 1, mColor, 0);
        }
        if (mAlphaLocation >= 0) {
            GLES20.glUniform1f(mAlphaLocation, mAlpha);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // 整帧原图
        mCopyFilter.onDraw(textureId, cubeBuffer, textureBuffer);
        // The copy filter leaves its own program active, so this program must be made current
        // again before queued tasks and the mesh pass set uniforms.
        GLES20.glUseProgram(mGLProgId);
        runPendingOnDrawTasks();
        // Without a data manager, only the copied frame is drawn.
        if (!isInitialized() || mDataManager == null) {
            return;
        }
        // Runs before the mesh check, so a new bitmap is consumed even in frames without a face.
        uploadMask();
        FaceDataManager.Mesh mesh = mDataManager.getMesh();
        if (mesh == null) {
            return;
        }
        // The same buffers are read again every frame until a new Mesh replaces them, so their
        // positions are reset each time.
        mesh.vertices.position(0);
        GLES20.glVertexAttribPointer(mGLAttribPosition, 2, GLES20.GL_FLOAT, false, 0, mesh.vertices);
        GLES20.glEnableVertexAttribArray(mGLAttribPosition);
        mesh.textureCoordinates.position(0);
        GLES20.glVertexAttribPointer(mGLAttribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, mesh.textureCoordinates);
        GLES20.glEnableVertexAttribArray(mGLAttribTextureCoordinate);
        if (mMaskCoordinateLocation >= 0) {
            mesh.maskCoordinates.position(0);
            GLES20.glVertexAttribPointer(mMaskCoordinateLocation, 2, GLES20.GL_FLOAT, false, 0, mesh.maskCoordinates);
            GLES20.glEnableVertexAttribArray(mMaskCoordinateLocation);
        }
        // The frame goes on unit 0 and the mask on unit 3, keeping the two samplers on separate
        // units.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(mGLUniformTexture, 0);
        if (mMaskTexture != -1 && mMaskTextureLocation >= 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mMaskTexture);
            GLES20.glUniform1i(mMaskTextureLocation, 3);
        }
        // Subclasses may override setUniformValue to add uniforms; it runs with this program
        // current, just before the draw.
        setUniformValue();
        // GL_TRIANGLES takes vertexCount vertices, three per triangle, which matches the six
        // values per triangle that FaceDataManager reads.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mesh.vertexCount);
        GLES20.glDisableVertexAttribArray(mGLAttribPosition);
        GLES20.glDisableVertexAttribArray(mGLAttribTextureCoordinate);
        if (mMaskCoordinateLocation >= 0) {
            GLES20.glDisableVertexAttribArray(mMaskCoordinateLocation);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * The lock covers only the swap of the flag and the reference; the GL upload runs outside it.
     */
    private void uploadMask() {
        Bitmap bitmap;
        synchronized (this) {
            if (!mBitmapChanged) {
                return;
            }
            mBitmapChanged = false;
            bitmap = mBitmap;
        }
        // The old mask is deleted first, so a null or recycled bitmap leaves no mask at all.
        if (mMaskTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{mMaskTexture}, 0);
            mMaskTexture = -1;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int[] textures = new int[1];
        // The mask is bound on unit 3, where onDraw expects it, which leaves the frame binding on
        // unit 0 untouched.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        mMaskTexture = textures[0];
    }
}
