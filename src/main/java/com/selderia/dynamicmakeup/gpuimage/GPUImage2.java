/*
 * The renderer is built at construction and kept in step with the current filter. setGLSurfaceView
 * must run before setUpCamera. The renderer only learns of the view there, and without a view it
 * starts the camera preview with no SurfaceTexture. Filter changes are forwarded to the renderer
 * and followed by a redraw request.
 */
package com.selderia.dynamicmakeup.gpuimage;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * 相机预览用的 GPUImage：把相机帧交给 GPUImageRenderer2 绘制到 GLSurfaceView，
 * 同时把预览帧转给构造时传入的回调（MdjCameraView）做人脸检测。
 * 设备不支持 OpenGL ES 2.0 时（如 JVM 上）不挂接渲染器，预览帧仍会转给回调。
 */
public class GPUImage2 {

    private final Context mContext;
    public final GPUImageRenderer2 renderer;
    private GLSurfaceView mGlSurfaceView;
    private GPUImageFilter mFilter;

    public GPUImage2(Context context, Camera.PreviewCallback previewCallback) {
        mContext = context;
        mFilter = new GPUImageFilter();
        renderer = new GPUImageRenderer2(mFilter, previewCallback);
    }

    /**
     * reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 is ES 2.0. A missing
     * service or missing configuration counts as unsupported.
     */
    private boolean supportsOpenGLES2(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        return configurationInfo != null && configurationInfo.reqGlEsVersion >= 0x20000;
    }

    /**
     * The view is stored even when ES 2.0 is missing, but the renderer is then never attached. Its
     * own view stays null, so it skips GL work.
     */
    public void setGLSurfaceView(GLSurfaceView view) {
        mGlSurfaceView = view;
        if (!supportsOpenGLES2(mContext)) {
            return;
        }
        mGlSurfaceView.setEGLContextClientVersion(2);
        // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer, and no
        // stencil.
        mGlSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mGlSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        mGlSurfaceView.setRenderer(renderer);
        // Frames are drawn only on requestRender, which the renderer calls for every preview frame
        // and every queued GL task.
        mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        renderer.setGLSurfaceView(mGlSurfaceView);
        mGlSurfaceView.requestRender();
    }

    public void setUpCamera(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
        renderer.setRotation(degrees, flipHorizontal, flipVertical);
        renderer.setUpCamera(camera);
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
        renderer.setFilter(mFilter);
        renderer.requestRender();
    }

    /**
     * Discards queued GL-thread tasks that have not run yet, such as a pending texture upload,
     * camera setup or filter swap.
     */
    public void deleteRunQueue() {
        renderer.deleteRunQueue();
    }
}
