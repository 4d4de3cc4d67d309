/*
 * The camera thread converts each NV21 preview frame to RGBA in a shared int buffer and queues one
 * upload task. The GL thread drains that queue at the start of every draw, then draws the uploaded
 * texture through the current filter. Texture creation, camera preview setup and filter swaps all
 * go through the same queue, because they need the GL context. setRotation rewrites the texture
 * coordinates that the filter samples with. Every preview frame asks the view for a redraw.
 */
package com.selderia.dynamicmakeup.gpuimage;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * 相机预览渲染器：预览帧（NV21）转成 RGBA 存入 mGLRgbBuffer 并作为纹理交给滤镜绘制；
 * 每隔 faceRecognitionTime 毫秒把预览帧转给回调做一次人脸检测。
 */
public class GPUImageRenderer2 implements GLSurfaceView.Renderer, Camera.PreviewCallback {

    // 人脸检测的间隔（毫秒）
    public static int faceRecognitionTime = 100;

    /**
     * The four corners of a full-screen quad, in triangle-strip order: bottom-left, bottom-right,
     * top-left, top-right.
     */
    private static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Texture coordinates for the CUBE corners. The bottom of the screen gets t = 1, the last
     * uploaded row, so the frame's first row appears at the top.
     */
    private static final float[] TEXTURE_NO_ROTATION = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    private static final float[] TEXTURE_ROTATED_90 = {1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f};
    private static final float[] TEXTURE_ROTATED_180 = {1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    private static final float[] TEXTURE_ROTATED_270 = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};

    private GPUImageFilter mFilter;
    private final Camera.PreviewCallback mPreviewCallback;
    /**
     * GL-thread work queue guarded by its own monitor. Other threads add to it, and onDrawFrame
     * empties it.
     */
    private final LinkedList<Runnable> mRunOnDraw = new LinkedList<Runnable>();
    private final FloatBuffer mGLCubeBuffer;
    private final FloatBuffer mGLTextureBuffer;
    private float[] mTextureCoordinates = TEXTURE_NO_ROTATION;
    /**
     * One int per preview pixel. The preview thread writes it, and the queued upload reads it on
     * the GL thread.
     */
    private IntBuffer mGLRgbBuffer;
    /**
     * -1 means no texture exists yet; loadTexture creates one on the first upload and reuses that
     * id afterwards.
     */
    private int mGLTextureId = -1;
    private SurfaceTexture mSurfaceTexture;
    private GLSurfaceView mGlSurfaceView;
    private int mOutputWidth;
    private int mOutputHeight;
    /**
     * Starts at 0, so the first frame is always forwarded to the callback.
     */
    private long mLastFaceTime;

    public GPUImageRenderer2(GPUImageFilter filter, Camera.PreviewCallback previewCallback) {
        mFilter = filter;
        mPreviewCallback = previewCallback;
        // Direct buffers in native byte order so GL can read them; 4 bytes per float.
        mGLCubeBuffer = ByteBuffer.allocateDirect(CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mGLCubeBuffer.put(CUBE).position(0);
        mGLTextureBuffer = ByteBuffer.allocateDirect(TEXTURE_NO_ROTATION.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Fills mGLTextureBuffer with the unrotated coordinates.
        setRotation(0, false, false);
    }

    void setGLSurfaceView(GLSurfaceView view) {
        mGlSurfaceView = view;
    }

    void requestRender() {
        if (mGlSurfaceView != null) {
            mGlSurfaceView.requestRender();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        // The filter needs the GL context that exists only from here on.
        mFilter.init();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        // Binds the filter's program before handing it the new output size.
        GLES20.glUseProgram(mFilter.getProgram());
        mFilter.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Queued tasks run before the draw, so the newest upload or filter swap applies to this
        // frame.
        runAll();
        mFilter.onDraw(mGLTextureId, mGLCubeBuffer, mGLTextureBuffer);
        // Drains the camera frames queued on the SurfaceTexture; the image drawn is the RGBA
        // texture mGLTextureId.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.updateTexImage();
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        if (data == null || camera == null) {
            return;
        }
        final Camera.Size previewSize = camera.getParameters().getPreviewSize();
        final int width = previewSize.width, height = previewSize.height;
        // Reallocates only when the preview size changes; for example, 1280×720 gives 921600 ints.
        if (mGLRgbBuffer == null || mGLRgbBuffer.capacity() != width * height) {
            mGLRgbBuffer = IntBuffer.allocate(width * height);
        }
        yuvToRgba(data, width, height, mGLRgbBuffer.array());

        long now = System.currentTimeMillis();
        // Throttles the callback. At 30 fps with a 100 ms interval, about every third frame is
        // forwarded.
        if (mPreviewCallback != null && now - mLastFaceTime >= faceRecognitionTime) {
            mLastFaceTime = now;
            mPreviewCallback.onPreviewFrame(data, camera);
        }

        boolean empty;
        synchronized (mRunOnDraw) {
            empty = mRunOnDraw.isEmpty();
        }
        // Enqueues an upload only when the queue is empty, so a slow GL thread does not pile up
        // uploads. The task reads mGLRgbBuffer when it runs and so uploads the latest converted
        // frame.
        if (empty) {
            runOnDraw(new Runnable() {
                @Override
                public void run() {
                    mGLTextureId = loadTexture(mGLRgbBuffer, width, height, mGLTextureId);
                }
            });
        }
        requestRender();
    }

    /**
     * Registers this object as the preview callback. With no GL view, the preview starts at once
     * without a target texture. Otherwise the texture and SurfaceTexture must be created on the GL
     * thread, so that setup is queued and a render is requested to run it. A failure is only
     * printed, and the preview then stays stopped.
     */
    public void setUpCamera(final Camera camera) {
        camera.setPreviewCallback(this);
        if (mGlSurfaceView == null) {
            camera.startPreview();
            return;
        }
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                mSurfaceTexture = new SurfaceTexture(textures[0]);
                try {
                    camera.setPreviewTexture(mSurfaceTexture);
                    camera.startPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
        requestRender();
    }

    /**
     * The swap happens on the GL thread at the next draw. The old filter is destroyed only when it
     * is a different instance. The new one is initialised, its program bound, and it is given the
     * last output size.
     */
    public void setFilter(final GPUImageFilter filter) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                final GPUImageFilter oldFilter = mFilter;
                mFilter = filter;
                if (oldFilter != null && oldFilter != filter) {
                    oldFilter.destroy();
                }
                mFilter.init();
                GLES20.glUseProgram(mFilter.getProgram());
                mFilter.onOutputSizeChanged(mOutputWidth, mOutputHeight);
            }
        });
        if (mGlSurfaceView == null) {
            // With no view, no draw drains the queue, so the field is also assigned here directly.
            mFilter = filter;
        }
    }

    public void setRotation(int degrees, boolean flipHorizontal, boolean flipVertical) {
        float[] rotated;
        // Normalises negative angles, so -90 gives ((-90 % 360) + 360) % 360 = 270. Angles that
        // are not a multiple of 90, such as 45, fall through to no rotation.
        switch ((degrees % 360 + 360) % 360) {
            case 90:
                rotated = TEXTURE_ROTATED_90;
                break;
            case 180:
                rotated = TEXTURE_ROTATED_180;
                break;
            case 270:
                rotated = TEXTURE_ROTATED_270;
                break;
            default:
                rotated = TEXTURE_NO_ROTATION;
                break;
        }
        // Clones the table so the flips below never change the shared static arrays.
        float[] coordinates = rotated.clone();
        // Even indices are s and odd indices are t. A flip mirrors that coordinate, so (0,1)
        // becomes (1,1) under a horizontal flip.
        for (int i = 0; i < coordinates.length; i += 2) {
            if (flipHorizontal) {
                coordinates[i] = 1.0f - coordinates[i];
            }
            if (flipVertical) {
                coordinates[i + 1] = 1.0f - coordinates[i + 1];
            }
        }
        mTextureCoordinates = coordinates;
        // clear resets the position so put writes from index 0.
        mGLTextureBuffer.clear();
        mGLTextureBuffer.put(coordinates).position(0);
    }

    /** 整帧画面四个角 (-1,-1)(1,-1)(-1,1)(1,1) 对应的相机纹理坐标 */
    public float[] getTextureCoordinates() {
        // Returns a copy, so callers cannot alter the stored coordinates.
        return mTextureCoordinates.clone();
    }

    public void deleteRunQueue() {
        synchronized (mRunOnDraw) {
            mRunOnDraw.clear();
        }
    }

    protected void runOnDraw(final Runnable runnable) {
        synchronized (mRunOnDraw) {
            mRunOnDraw.add(runnable);
        }
    }

    /**
     * Holds the lock while tasks run, so runOnDraw callers on other threads wait until the queue
     * is drained.
     */
    private void runAll() {
        synchronized (mRunOnDraw) {
            while (!mRunOnDraw.isEmpty()) {
                mRunOnDraw.poll().run();
            }
        }
    }

    /**
     * The first call creates the texture with linear filtering and edge clamping and allocates
     * width×height storage. Later calls bind usedTexId and overwrite that storage in place with
     * glTexSubImage2D. The texture is left bound either way.
     */
    private static int loadTexture(IntBuffer data, int width, int height, int usedTexId) {
        int[] textures = new int[1];
        if (usedTexId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, data);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTexId);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, data);
            textures[0] = usedTexId;
        }
        return textures[0];
    }

    /**
     * NV21 转 RGBA：每个 int 按内存字节顺序 R,G,B,A 存放（小端读作 0xAABBGGRR）
     */
    static void yuvToRgba(byte[] nv21, int width, int height, int[] out) {
        // An NV21 frame holds width×height luma bytes, followed by interleaved V,U bytes at half
        // resolution in both directions.
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            // Each chroma row serves two luma rows, since j>>1 maps rows 0 and 1 to the same
            // chroma row.
            int uvp = frameSize + (j >> 1) * width;
            int u = 0, v = 0;
            for (int i = 0; i < width; i++) {
                int y = (0xff & nv21[j * width + i]) - 16;
                // Luma below 16 is clamped to 0.
                if (y < 0) {
                    y = 0;
                }
                // A new V,U pair is read at every even column and shared by two pixels. If the
                // data is too short, the previous pair is kept.
                if ((i & 1) == 0 && uvp + 1 < nv21.length) {
                    v = (0xff & nv21[uvp++]) - 128;
                    u = (0xff & nv21[uvp++]) - 128;
                }
                // BT.601 coefficients in fixed point scaled by 1024: 1.164→1192, 1.596→1634,
                // 0.813→833, 0.391→400 and 2.018→2066.
                int y1192 = 1192 * y;
                int r = y1192 + 1634 * v;
                int g = y1192 - 833 * v - 400 * u;
                int b = y1192 + 2066 * u;
                // Clamps to 0..262143 (2^18-1), then shifting by 10 gives 0..255. For example,
                // luma 235 with neutral chroma gives 1192*219 = 261048 and then 254.
                r = Math.max(0, Math.min(262143, r)) >> 10;
                g = Math.max(0, Math.min(262143, g)) >> 10;
                b = Math.max(0, Math.min(262143, b)) >> 10;
                // Alpha 0xff sits in the top byte and red in the low byte. On a little-endian int
                // array this lays the bytes out as R,G,B,A, matching the GL_RGBA upload.
                out[j * width + i] = 0xff000000 | (b << 16) | (g << 8) | r;
            }
        }
    }
}
