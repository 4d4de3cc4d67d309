/*
 * A GLSurfaceView that sets up an OpenGL ES 2.0 context with a PreviewRenderer and redraws only on
 * request; getGlRenderer hands that renderer to callers.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class MeituSurfaceView extends GLSurfaceView {
    private List<String> names = new ArrayList<>();
    com.selderia.colortry.view.render.PreviewRenderer renderer;
    private boolean renderEnabled = true;


    public MeituSurfaceView(Context context) {
        super(context);
        initView(context);
    }

    public MeituSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        // Must come before setRenderer, which creates the GL thread with this client version.
        setEGLContextClientVersion(2);

        renderer = new com.selderia.colortry.view.render.PreviewRenderer();
        setRenderer(renderer);
        // Allowed only after setRenderer; frames render only when requestRender is called.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public com.selderia.colortry.view.render.PreviewRenderer getGlRenderer() {
        return renderer;
    }
}
