/*
 * Runs the camera frame through a chain of filters. The incoming frame, with the rotation its
 * coordinates carry, is first copied upright into one of two offscreen framebuffers. Each filter
 * then reads the previous result and writes into the other framebuffer, and the last filter draws
 * to the default framebuffer. The framebuffers exist only after onOutputSizeChanged.
 */
package com.selderia.dynamicmakeup.basefilter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * 相机预览的滤镜组：相机帧先拷贝到帧缓冲，再依次经过各个滤镜，最后一个画到屏幕
 */
public class MdjCameraFilterGroup extends GPUImageFilter {

    /**
     * Full-frame quad with upright texture coordinates. Every pass after the first uses these,
     * because the offscreen textures are already upright.
     */
    private static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    private static final float[] TEXTURE_UPRIGHT = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    private final List<GPUImageFilter> mFilters = new ArrayList<GPUImageFilter>();
    private final GPUImageFilter mCopyFilter = new GPUImageFilter();
    private FaceDataManager mDataManager;
    private int[] mFrameBuffers;
    private int[] mFrameBufferTextures;
    private final FloatBuffer mCubeBuffer = FaceDataManager.toBuffer(CUBE);
    private final FloatBuffer mTextureBuffer = FaceDataManager.toBuffer(TEXTURE_UPRIGHT);

    /**
     * The data manager is attached when a filter is added, so setFaceDataManager must be called
     * before addFilter for mesh filters to receive it.
     */
    public void addFilter(GPUImageFilter filter) {
        if (filter instanceof MdjAlphaColorFilter) {
            ((MdjAlphaColorFilter) filter).setFaceDataManager(mDataManager);
        }
        mFilters.add(filter);
    }

    public List<GPUImageFilter> getFilters() {
        return mFilters;
    }

    public void setFaceDataManager(FaceDataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void onInit() {
        super.onInit();
        mCopyFilter.init();
        // Only filters already in the list are initialized here, so filters need to be added
        // before onInit runs.
        for (GPUImageFilter filter : mFilters) {
            filter.init();
        }
    }

    @Override
    public void onDestroy() {
        destroyFrameBuffers();
        mCopyFilter.destroy();
        for (GPUImageFilter filter : mFilters) {
            filter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        mCopyFilter.onOutputSizeChanged(width, height);
        for (GPUImageFilter filter : mFilters) {
            filter.onOutputSizeChanged(width, height);
        }
        // Both framebuffers are rebuilt at the new size, each with a width × height RGBA texture
        // attached as colour 0.
        destroyFrameBuffers();
        mFrameBuffers = new int[2];
        mFrameBufferTextures = new int[2];
        for (int i = 0; i < 2; i++) {
            GLES20.glGenFramebuffers(1, mFrameBuffers, i);
            GLES20.glGenTextures(1, mFrameBufferTextures, i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrameBufferTextures[i]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, mFrameBufferTextures[i], 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        runPendingOnDrawTasks();
        // Before the first size change there are no framebuffers, so nothing is drawn.
        if (!isInitialized() || mFrameBuffers == null) {
            return;
        }
        // 相机帧（带旋转）拷贝为正向的画面
        int target = 0;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[target]);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Uses the caller's cube and texture buffers, which carry the camera rotation.
        mCopyFilter.onDraw(textureId, cubeBuffer, textureBuffer);
        int source = mFrameBufferTextures[target];
        for (int i = 0; i < mFilters.size(); i++) {
            boolean last = i == mFilters.size() - 1;
            // target alternates, so no filter reads and writes the same texture. With two filters:
            // the copy goes into 0, filter 0 reads 0 and writes 1, and filter 1 reads 1 and draws
            // to the screen.
            target = (target + 1) % 2;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, last ? 0 : mFrameBuffers[target]);
            // The default framebuffer is not cleared here.
            if (!last) {
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
            mFilters.get(i).onDraw(source, mCubeBuffer, mTextureBuffer);
            source = mFrameBufferTextures[target];
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Deletes both sets and nulls them, so a second call does nothing.
     */
    private void destroyFrameBuffers() {
        if (mFrameBufferTextures != null) {
            GLES20.glDeleteTextures(mFrameBufferTextures.length, mFrameBufferTextures, 0);
            mFrameBufferTextures = null;
        }
        if (mFrameBuffers != null) {
            GLES20.glDeleteFramebuffers(mFrameBuffers.length, mFrameBuffers, 0);
            mFrameBuffers = null;
        }
    }
}
