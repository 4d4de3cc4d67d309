/*
 * Animates an overlay on the camera image by stepping an integer "show" uniform on a timer, which
 * picks which of several overlay textures the fragment shader samples. onInit caches the uniform
 * location. onResume starts a background thread that cycles the value through the frame count, and
 * onPause stops that loop. The shader blends the camera texture with the chosen overlay by their
 * alphas.
 */
package com.selderia.dynamicmakeup;

import android.opengl.GLES20;

/**
 * <p/>
 * 设置动画 GPUImage的示意图
 *
 */
public class AnimationFilter extends CameraFilter {

    /**
     * Passes the position through and forwards both texture coordinate sets unchanged.
     */
    private static String VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec2 inputTextureCoordinate;\n" +
            "attribute vec2 inputTextureCoordinate2;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "void main()\n" +
            "{\n" +
            "   gl_Position = position;\n" +
            "   textureCoordinate = inputTextureCoordinate;\n" +
            "   textureCoordinate2 = inputTextureCoordinate2;\n" +
            "}\n";
    /**
     * show values 1 to 6 pick inputImageTexture1 to 6; 0 or any other value keeps
     * inputImageTexture0. The blend weights each color by its own alpha. For example, base alpha 1
     * with overlay alpha 0.5 gives (base + 0.5·overlay)/1.5, and a fully opaque overlay replaces
     * the base.
     */
    private static String FRAGMENT_SHADER = "" +
            "int test(int num){\n" +
            "    return num;\n" +
            "}" +
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "uniform int show;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture0;\n" +
            "uniform sampler2D inputImageTexture1;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform sampler2D inputImageTexture3;\n" +
            "uniform sampler2D inputImageTexture4;\n" +
            "uniform sampler2D inputImageTexture5;\n" +
            "uniform sampler2D inputImageTexture6;\n" +
            "void main()\n" +
            "{\n" +
            "  lowp vec4 base = texture2D( inputImageTexture, textureCoordinate );\n" +
            "  lowp vec4 overlayer = texture2D( inputImageTexture0, textureCoordinate2);\n" +
            "  if(show==1) overlayer = texture2D( inputImageTexture1, textureCoordinate2 );\n" +
            "  else if(test(show)==2) overlayer = texture2D( inputImageTexture2, textureCoordinate2 );\n" +
            "  else if(show==3) overlayer = texture2D( inputImageTexture3, textureCoordinate2 );\n" +
            "  else if(show==4) overlayer = texture2D( inputImageTexture4, textureCoordinate2 );\n" +
            "  else if(show==5) overlayer = texture2D( inputImageTexture5, textureCoordinate2 );\n" +
            "  else if(show==6) overlayer = texture2D( inputImageTexture6, textureCoordinate2 );\n" +
            "  gl_FragColor = (base*base.a+overlayer*overlayer.a)/(overlayer.a+base.a);\n" +
            "  if(overlayer.a>=1.0)gl_FragColor=overlayer;" +
            "}\n";

    /**
     * Loop flag for the timer thread; clearing it lets the thread exit after its current sleep.
     */
    boolean run = false;
    int sleepTime = 100; //帧切换的时间,单位毫秒

    /**
     * The thread reads sleepTime on every pass, so a change applies from the next frame on.
     */
    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public AnimationFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        // The location must be stored before setShow, which looks it up by the same key.
        mLocationMap.put("show", GLES20.glGetUniformLocation(getProgram(), "show"));
        setShow(0);
    }

    int numberOfPicture = -1;

    /**
     * Each call starts a new thread. The loop tests the parameter, not the field, so later changes
     * to the field do not affect it. With 3 pictures and the default sleep, show goes 0, 1, 2, 0…
     * with one step every 100 ms. A value of -1 leaves show unchanged while the thread just
     * sleeps.
     */
    public void onResume(final int numberOfPicture) {
        this.numberOfPicture = numberOfPicture;
        run = true;
        new Thread() {
            public void run() {
                int i = 0;
                while (run) {
                    if (numberOfPicture != -1) {
                        setShow(i);
                        i++;
                        i = i % numberOfPicture;
                    }
                    try {
                        sleep(sleepTime);
                    } catch (Exception e) {
                    }
                }
            }
        }.start();
    }

    /**
     * Only stops the loop; the thread notices it at its next check.
     */
    public void onPause() {
        run = false;
        numberOfPicture = -1;
    }

    /**
     * Any exception from setInteger is swallowed, so a failed update is dropped without ending the
     * timer thread.
     */
    public void setShow(int show) {
        try {
            setInteger(mLocationMap.get("show"), show);
        } catch (Exception e) {
        }
    }
}
