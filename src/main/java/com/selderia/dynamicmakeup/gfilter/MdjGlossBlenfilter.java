/*
 * Paints a banded gloss of colorToReplace onto the brightest pixels of the base image, inside the
 * second texture's alpha. Each frame, setUniformValue uploads twelve sample coordinates from
 * mDataManager.finalPoints. The shader reads brightness at those points to set its own per-frame
 * range, then chooses a blend weight for each pixel by how close it is to the top of that range.
 * setSamplingColor and setMaxMinLevelValue keep a CPU-side running average of a similar range,
 * which is uploaded only to uniform locations that were found.
 */
package com.selderia.dynamicmakeup.gfilter;

import android.opengl.GLES20;

import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;

/**
 * Gloss blend filter. The shader samples the base texture at 12 points
 * (mDataManager.finalPoints) to derive the brightness range used for the gloss.
 */

public class MdjGlossBlenfilter extends MdjAlphaColorFilter {


    /**
     * The shader scales the sampled range to max*1.2 and min*1.3, and glossStep is a tenth of the
     * gap between them. Example: samples 0.5/0.2 give max 0.6, min 0.26 and step 0.034. Weights
     * are then 0.7 above 0.6, rising from 0.6 to 0.7 over (0.566, 0.6], 0.3 over (0.532, 0.566],
     * and rising from 0.2 to 0.3 over (0.498, 0.532]. Each weight is scaled by the overlay alpha,
     * and output alpha is forced to 1.
     */
    private static final String FRAGMENT_SHADER =
            "#version 100\n" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "varying highp vec2 textureCoordinate2;\n" +
                    "uniform lowp vec4 colorToReplace;\n" +
                    "uniform lowp float alpha;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform sampler2D inputImageTexture2;\n" +
                    "uniform highp vec2 point[12];\n" +
                    "void main()\n" +
                    "{\n" +
                    "\tlowp float maxLevel=0.0;\n" +
                    "\tlowp float minLevel=1.0;\n" +
                    "\tint i=0;\n" +
                    "\tlowp vec4 c;\n" +
                    "\tlowp float level;\n" +
                    "\tfor(i=0;i<12;i++){\n" +
                    "\t\tc=texture2D(inputImageTexture,point[i]);\n" +
                    "\t\tlevel=c.r*0.3+c.g*0.6+c.b*0.1;\n" +
                    "\t\tmaxLevel=max(maxLevel,level);\n" +
                    "\t\tminLevel=min(minLevel,level);\n" +
                    "\t}\n" +
                    "\tmaxLevel=maxLevel*1.2;\n" +
                    "\tminLevel=minLevel*1.3;\n" +
                    "\tlowp vec4 base=texture2D(inputImageTexture, textureCoordinate);\n" +
                    "\tlowp vec4 overlayer=texture2D(inputImageTexture2, textureCoordinate2);\n" +
                    "\tlowp float a=0.0;\n" +
                    "\tlowp float glossStep=(maxLevel-minLevel)*0.1;\n" +
                    "\tlowp float firstLevel=0.7;\n" +
                    "\tlowp float secondLevel=0.3;\n" +
                    "\tlowp float alphaStep=0.1;\n" +
                    "\tlevel=0.3*base.r+0.6*base.g+0.1*base.b;\n" +
                    "\toverlayer.a=overlayer.a*alpha*colorToReplace.a;\n" +
                    "\tif(overlayer.a>0.0 && level>maxLevel-glossStep*3.0) {\n" +
                    "\t\tif (level>maxLevel) {\n" +
                    "\t\t\ta=firstLevel;\n" +
                    "\t\t} else if(level>(maxLevel-glossStep)) {\n" +
                    "\t\t\ta=(level-maxLevel+glossStep)/glossStep*alphaStep+firstLevel-alphaStep;\n" +
                    "\t\t} else if(level>(maxLevel-glossStep*2.0)) {\n" +
                    "\t\t\ta=secondLevel;\n" +
                    "\t\t} else if(level>(maxLevel-glossStep*3.0)) {\n" +
                    "\t\t\ta=(level-maxLevel+glossStep*3.0)/glossStep*alphaStep+secondLevel-alphaStep;\n" +
                    "\t\t} else {\n" +
                    "\t\t\ta=0.0;\n" +
                    "\t\t}\n" +
                    "\t\ta=a*overlayer.a;\n" +
                    "\t\tgl_FragColor=colorToReplace*a+(1.0-a)*base;\n" +
                    "\t\tgl_FragColor.a=1.0;\n" +
                    "\t} else {\n" +
                    "\t\tgl_FragColor=base;\n" +
                    "\t}\n" +
                    "}";

    /**
     * These hold the running average of the levels. Both fields start at 0, so the constructor's
     * call leaves max at 0.5 and min at 0.
     */
    private float uMaxLevelValue;
    private float uMinLevelValue;
    /**
     * Each location stays -1 until onInit runs. setUniformValue skips any location below 0, which
     * is what glGetUniformLocation returns for a name the linked program does not expose.
     */
    private int uMaxLevelLocation = -1;
    private int uMinLevelLocation = -1;
    private int uPointLocation = -1;

    public MdjGlossBlenfilter() {
        super(FRAGMENT_SHADER);
        setMaxMinLevelValue(1f, 0f);
    }

    // Smooths the levels by averaging the new values with the current ones.
    public void setMaxMinLevelValue(float maxValue, float minValue) {
        // Each call moves the stored level halfway toward the new value. For example, a stored 0.5
        // and an input of 0.9 give 0.7; the same input again gives 0.8.
        uMaxLevelValue = (uMaxLevelValue + maxValue) / 2f;
        uMinLevelValue = (uMinLevelValue + minValue) / 2f;
    }

    @Override
    public void onInit() {
        // The lookups run after the base initialisation so that they use the program id in
        // mGLProgId.
        super.onInit();
        uMinLevelLocation = GLES20.glGetUniformLocation(mGLProgId, "minGlossLevel");
        uMaxLevelLocation = GLES20.glGetUniformLocation(mGLProgId, "maxGlossLevel");
        uPointLocation = GLES20.glGetUniformLocation(mGLProgId, "point");
    }

    int frameCount = 0;

    @Override
    public void setUniformValue() {
        super.setUniformValue();
        frameCount = (frameCount + 1) % 5;
        if (frameCount == 0) {
        }
        if (uMaxLevelLocation >= 0) {
            GLES20.glUniform1f(uMaxLevelLocation, uMaxLevelValue);
        }
        if (uMinLevelLocation >= 0) {
            GLES20.glUniform1f(uMinLevelLocation, uMinLevelValue);
        }
        if (uPointLocation >= 0) {
            // Uploads 12 vec2 values to the shader's point array, reading 24 floats from
            // finalPoints starting at index 0.
            GLES20.glUniform2fv(uPointLocation, 12, mDataManager.finalPoints, 0);
        }
    }


    /**
     * For each packed int, bits 0-7, 8-15 and 16-23 are each divided by 255 and weighted 0.3, 0.6
     * and 0.1 to give a brightness in [0,1]. The loop keeps the highest and lowest values, then
     * averages max+0.2 and min into the stored levels. A null array changes nothing. An empty
     * array passes 0.2 and 1.
     */
    public void setSamplingColor(int[] colors) {
        if (colors != null) {
            float maxI = 0;
            float minI = 1;
            for (int i = 0; i < colors.length; i++) {
                // Example: with low byte 64, middle byte 128 and third byte 255, gray is 0.0753 +
                // 0.3012 + 0.1, which is about 0.476.
                float gray = ((colors[i] >> 0 & 0xFF) / 255f * 0.3f + (colors[i] >> 8 & 0xFF)
                        / 255f * 0.6f + (colors[i] >> 16 & 0xFF) / 255f * 0.1f);
                if (maxI < gray)
                    maxI = gray;
                if (minI > gray)
                    minI = gray;
            }
            setMaxMinLevelValue(maxI + 0.2f, minI);
        }
    }

    private static final double[] xs = {372, 410, 341, 322, 361, 364, 370, 412, 343, 320, 360, 361};
    private static final double[] ys = {570, 565, 568, 564, 565, 559, 561, 561, 568, 564, 562, 563};

}
