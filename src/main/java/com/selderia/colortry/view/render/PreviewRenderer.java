/*
 * A GLSurfaceView renderer that only clears the screen. It sets opaque black as the clear color
 * once per surface, keeps the viewport at the surface size, and clears the color buffer on each
 * frame.
 */
package com.selderia.colortry.view.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 相机预览的 GL 渲染器（按需绘制）
 */
public class PreviewRenderer implements GLSurfaceView.Renderer {

    public interface FrameListener {
        void onFrame(int index);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
