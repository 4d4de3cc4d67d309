/*
 * Stand-in for GPUImage 1.x jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter (ProGuard name "cv").
 * On a GL device the second image is bound as inputImageTexture2; on the JVM filterBitmap() samples the
 * second image stretched over the first (textureCoordinate2 == textureCoordinate, bilinear, premultiplied
 * RGBA as the GPU sees it) and hands each pixel pair to blend(), which the blend filters override with
 * the formula of their fragment shader. The plain two-input filter passes the first image through.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "attribute vec4 inputTextureCoordinate2;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
            "}";
    private static final float[] TEXTURE_NO_ROTATION = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    public int mFilterSecondTextureCoordinateAttribute;
    public int mFilterInputTextureUniform2;
    public int mFilterSourceTexture2 = -1;
    private ByteBuffer mTexture2CoordinatesBuffer;
    protected Bitmap mBitmap;

    public GPUImageTwoInputFilter() {
        // The blend filters here declare no constructor, so they come through this one and link
        // only the pass-through fragment shader; on a GL device they would draw the first image
        // unchanged, while in GPUImage 1.x each blend filter passes its own blend fragment shader
        // and only filterBitmap here carries the formula.
        this(NO_FILTER_FRAGMENT_SHADER);
    }

    public GPUImageTwoInputFilter(String fragmentShader) {
        this(VERTEX_SHADER, fragmentShader);
    }

    public GPUImageTwoInputFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        ByteBuffer bBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder());
        FloatBuffer fBuffer = bBuffer.asFloatBuffer();
        fBuffer.put(TEXTURE_NO_ROTATION);
        fBuffer.flip();
        mTexture2CoordinatesBuffer = bBuffer;
    }

    @Override
    public void onInit() {
        super.onInit();
        mFilterSecondTextureCoordinateAttribute = GLES20.glGetAttribLocation(getProgram(), "inputTextureCoordinate2");
        mFilterInputTextureUniform2 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        GLES20.glEnableVertexAttribArray(mFilterSecondTextureCoordinateAttribute);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            setBitmap(mBitmap);
        }
    }

    public void setBitmap(final Bitmap bitmap) {
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        mBitmap = bitmap;
        if (mBitmap == null) {
            return;
        }
        runOnDraw(new Runnable() {
            public void run() {
                if (mFilterSourceTexture2 == -1) {
                    if (bitmap == null || bitmap.isRecycled()) {
                        return;
                    }
                    int[] textures = new int[1];
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                    GLES20.glGenTextures(1, textures, 0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                    mFilterSourceTexture2 = textures[0];
                }
            }
        });
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, new int[]{mFilterSourceTexture2}, 0);
        mFilterSourceTexture2 = -1;
    }

    @Override
    protected void onDrawArraysPre() {
        GLES20.glEnableVertexAttribArray(mFilterSecondTextureCoordinateAttribute);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFilterSourceTexture2);
        GLES20.glUniform1i(mFilterInputTextureUniform2, 3);
        mTexture2CoordinatesBuffer.position(0);
        GLES20.glVertexAttribPointer(mFilterSecondTextureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, mTexture2CoordinatesBuffer);
    }

    // ---- Java pixel path (JVM) ----

    @Override
    public Bitmap filterBitmap(Bitmap source) {
        // This CPU path has no counterpart in GPUImage 1.x, which blends only on the GPU; with no
        // second image set, or a recycled one, the source is simply copied.
        if (mBitmap == null || mBitmap.isRecycled()) {
            return super.filterBitmap(source);
        }
        int w = source.getWidth(), h = source.getHeight();
        int[] base = new int[w * h];
        source.getPixels(base, 0, w, 0, 0, w, h);
        int ow = mBitmap.getWidth(), oh = mBitmap.getHeight();
        int[] over = new int[ow * oh];
        mBitmap.getPixels(over, 0, ow, 0, 0, ow, oh);
        float[] b = new float[4], o = new float[4], out = new float[4];
        for (int y = 0; y < h; y++) {
            float v = (y + 0.5f) / h;
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                unpack(base[i], b);
                sample(over, ow, oh, (x + 0.5f) / w, v, o);
                blend(b, o, out);
                base[i] = pack(out);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(base, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * One fragment: base and overlay are premultiplied RGBA in 0..1 (as texture2D returns them),
     * out receives gl_FragColor. The plain two-input filter keeps the base.
     */
    protected void blend(float[] base, float[] overlay, float[] out) {
        System.arraycopy(base, 0, out, 0, 4);
    }

    /** ARGB int (straight alpha, as Bitmap.getPixels gives it) to premultiplied RGBA floats. */
    protected static void unpack(int c, float[] out) {
        float a = (c >>> 24) / 255f;
        out[0] = ((c >> 16) & 0xFF) / 255f * a;
        out[1] = ((c >> 8) & 0xFF) / 255f * a;
        out[2] = (c & 0xFF) / 255f * a;
        out[3] = a;
    }

    /** gl_FragColor (premultiplied RGBA, clamped like a colour buffer) to an ARGB int. */
    protected static int pack(float[] c) {
        float a = clamp(c[3]);
        if (a <= 0f) {
            return 0;
        }
        int r = Math.round(Math.min(1f, clamp(c[0]) / a) * 255f);
        int g = Math.round(Math.min(1f, clamp(c[1]) / a) * 255f);
        int b = Math.round(Math.min(1f, clamp(c[2]) / a) * 255f);
        return (Math.round(a * 255f) << 24) | (r << 16) | (g << 8) | b;
    }

    protected static float clamp(float v) {
        return v != v ? 0f : Math.max(0f, Math.min(1f, v));
    }

    /** texture2D with GL_LINEAR and GL_CLAMP_TO_EDGE on a premultiplied texture, u/v in 0..1. */
    protected static void sample(int[] px, int w, int h, float u, float v, float[] out) {
        float fx = u * w - 0.5f, fy = v * h - 0.5f;
        int x0 = (int) Math.floor(fx), y0 = (int) Math.floor(fy);
        float dx = fx - x0, dy = fy - y0;
        int x1 = Math.min(w - 1, Math.max(0, x0 + 1)), y1 = Math.min(h - 1, Math.max(0, y0 + 1));
        x0 = Math.min(w - 1, Math.max(0, x0));
        y0 = Math.min(h - 1, Math.max(0, y0));
        int c00 = px[y0 * w + x0], c10 = px[y0 * w + x1], c01 = px[y1 * w + x0], c11 = px[y1 * w + x1];
        float w00 = (1 - dx) * (1 - dy), w10 = dx * (1 - dy), w01 = (1 - dx) * dy, w11 = dx * dy;
        float a00 = (c00 >>> 24) / 255f * w00, a10 = (c10 >>> 24) / 255f * w10;
        float a01 = (c01 >>> 24) / 255f * w01, a11 = (c11 >>> 24) / 255f * w11;
        out[3] = a00 + a10 + a01 + a11;
        for (int k = 0; k < 3; k++) {
            int shift = 16 - 8 * k;
            out[k] = (((c00 >> shift) & 0xFF) * a00 + ((c10 >> shift) & 0xFF) * a10
                    + ((c01 >> shift) & 0xFF) * a01 + ((c11 >> shift) & 0xFF) * a11) / 255f;
        }
    }
}
