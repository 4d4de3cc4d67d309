/*
 * Renders an OpenGL ES 2.0 make-up pass over a camera frame. The fragment shader stacks up to
 * seven mask textures onto the camera texture, and each slot selects a per-slot blend. Callers
 * first fill `controllers`, one per slot. Each `setMyTriangulation` call then reads every
 * controller and turns it into that slot's uniforms. For colour-replace and gloss slots it first
 * samples live camera colours at points carried from the model mesh onto the current mesh.
 * `onInit` caches the uniform locations and starts with the shader passing the camera image
 * through unchanged.
 */
package com.selderia.dynamicmakeup;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.opengl.GLES20;

import com.selderia.colortry.beans.makeupMask.TriangleEntity;
import com.selderia.colortry.util.color.GeometryUtils;

import java.util.ArrayList;

public class CameraMakeUpFilter extends CameraFilter {
    /**
     * Positions go straight to gl_Position untransformed, so the vertex data must already be in
     * clip coordinates. The second coordinate set is what every make-up layer in the fragment
     * shader samples with, while the first addresses only the camera texture.
     */
    private static String VERTEX_SHADER = "attribute vec4 position;\n" +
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
     * Divides the overlay's colour by its alpha to get straight colour, with alpha clamped to at
     * least 0.01. The result is then capped at 0.99, so `1.0 - overlayRGB` in the divisor never
     * reaches zero. `colorChoice` is 1 where the alpha product is at least the cross term, which
     * selects `secondBlendColor` there. The output alpha is fixed at 1.0.
     */
    private static final String GPUImageColorDodgeBlendFilter =
            "vec4 GPUImageColorDodgeBlendFilter(vec4 base,vec4 overlay){" +
            "vec3 baseOverlayAlphaProduct = vec3(overlay.a * base.a);" +
            "vec3 rightHandProduct = overlay.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlay.a);" +
            "vec3 firstBlendColor = baseOverlayAlphaProduct + rightHandProduct;" +
            "vec3 overlayRGB = clamp((overlay.rgb / clamp(overlay.a, 0.01, 1.0)) * step(0.0, overlay.a), 0.0, 0.99);" +
            "vec3 secondBlendColor = (base.rgb * overlay.a) / (1.0 - overlayRGB) + rightHandProduct;" +
            "vec3 colorChoice = step((overlay.rgb * base.a + base.rgb * overlay.a), baseOverlayAlphaProduct);" +
            "return vec4(mix(firstBlendColor, secondBlendColor, colorChoice), 1.0);" +
            "}\n";

    /**
     * Each channel takes one of two branches. When twice the overlay channel is below the overlay
     * alpha, it uses the multiply-like form; otherwise it uses the screen-like form built from the
     * complements. The output alpha is forced to 1.0.
     */
    private static final String GPUImageHardLightBlendFilter =
            "vec4 GPUImageHardLightBlendFilter(vec4 base,vec4 overlay){" +
            "float ra;" +
            "if (2.0 * overlay.r < overlay.a) {ra = 2.0 * overlay.r * base.r + overlay.r * (1.0 - base.a) + base.r * (1.0 - overlay.a);} " +
            "else {ra = overlay.a * base.a - 2.0 * (base.a - base.r) * (overlay.a - overlay.r) + overlay.r * (1.0 - base.a) + base.r * (1.0 - overlay.a);}" +
            "float ga;" +
            "if (2.0 * overlay.g < overlay.a) {ga = 2.0 * overlay.g * base.g + overlay.g * (1.0 - base.a) + base.g * (1.0 - overlay.a);} " +
            "else {ga = overlay.a * base.a - 2.0 * (base.a - base.g) * (overlay.a - overlay.g) + overlay.g * (1.0 - base.a) + base.g * (1.0 - overlay.a);}" +
            "float ba;" +
            "if (2.0 * overlay.b < overlay.a) {ba = 2.0 * overlay.b * base.b + overlay.b * (1.0 - base.a) + base.b * (1.0 - overlay.a);} " +
            "else {ba = overlay.a * base.a - 2.0 * (base.a - base.b) * (overlay.a - overlay.b) + overlay.b * (1.0 - base.a) + base.b * (1.0 - overlay.a);}" +
            "return vec4(ra, ga, ba, 1.0);" +
            "}\n";

    /**
     * The parameters are named in reverse: `makeUpTypeFunction1` passes (base, overlay), so `c2`
     * is the camera colour and `c1` the mask. The mask is added as premultiplied colour on top,
     * and the base shows through in proportion to `1 - c1.a`. With mask alpha 1 the result is
     * exactly the mask.
     */
    private static final String GPUImageNormalBlendFilter =
            "vec4 GPUImageNormalBlendFilter(vec4 c2,vec4 c1){" +
            "vec4 outputColor;" +
            "outputColor.r = c1.r + c2.r * c2.a * (1.0 - c1.a);" +
            "outputColor.g = c1.g + c2.g * c2.a * (1.0 - c1.a);" +
            "outputColor.b = c1.b + c2.b * c2.a * (1.0 - c1.a);" +
            "outputColor.a = c1.a + c2.a * (1.0 - c1.a);" +
            "return outputColor;" +
            "}\n";

    /**
     * Every `*ColorBlendFilter` below follows the same pattern. The mask contributes only its
     * alpha, and the colour is `colorToReplace` premultiplied by that alpha. A texel whose mask
     * alpha is exactly 0.0 returns the camera colour untouched. Here the burn result is mixed with
     * the base by the mask alpha, and the base alpha is kept.
     */
    private static final String GPUImageColorBurnColorBlendFilter =
            "vec4 GPUImageColorBurnColorBlendFilter(vec4 base,vec4 overlayer,vec3 colorToReplace){" +
            "vec4 whiteColor = vec4(1.0);" +
            "vec4 overlayerNew;" +
            "if(overlayer.a != 0.0) {" +
            "overlayerNew.a = overlayer.a;" +
            "overlayerNew.r = colorToReplace.r * overlayerNew.a;" +
            "overlayerNew.g = colorToReplace.g * overlayerNew.a;" +
            "overlayerNew.b = colorToReplace.b * overlayerNew.a;" +
            "return vec4(mix(base.rgb, clamp(whiteColor.rgb - (whiteColor.rgb - base.rgb) / colorToReplace, 0.0, 1.0), overlayerNew.a), base.a);" +
            "} else {return base;}" +
            "}\n";

    /**
     * Works like the plain colour dodge above, with the uniform colour standing in for the mask's
     * rgb. `overlayer.a` and `overlayerNew.a` hold the same value, so the places that mix them
     * behave identically. The output alpha is 1.0.
     */
    private static final String GPUImageColorDodgeColorBlendFilter =
            "vec4 GPUImageColorDodgeColorBlendFilter(vec4 base,vec4 overlayer,vec3 colorToReplace){" +
            "vec4 overlayerNew;" +
            "if(overlayer.a != 0.0) {" +
            "overlayerNew.a = overlayer.a;" +
            "overlayerNew.r = colorToReplace.r * overlayerNew.a;" +
            "overlayerNew.g = colorToReplace.g * overlayerNew.a;" +
            "overlayerNew.b = colorToReplace.b * overlayerNew.a;" +
            "lowp vec3 baseOverlayAlphaProduct = vec3(overlayerNew.a * base.a);" +
            "lowp vec3 rightHandProduct = overlayerNew.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlayer.a);" +
            "lowp vec3 firstBlendColor = baseOverlayAlphaProduct + rightHandProduct;" +
            "lowp vec3 overlayRGB = clamp((overlayerNew.rgb / clamp(overlayer.a, 0.01, 1.0)) * step(0.0, overlayerNew.a), 0.0, 0.99);" +
            "lowp vec3 secondBlendColor = (base.rgb * overlayerNew.a) / (1.0 - overlayRGB) + rightHandProduct;" +
            "lowp vec3 colorChoice = step((overlayerNew.rgb * base.a + base.rgb * overlayerNew.a), baseOverlayAlphaProduct);" +
            "return vec4(mix(firstBlendColor, secondBlendColor, colorChoice), 1.0);" +
            "} else {return base;}" +
            "}\n";

    /**
     * The GLSL function is named `MdjDarkenColorBlendFilter`, which differs from this Java
     * constant, and `makeUpTypeFunction2` calls it by the GLSL name. It keeps the smaller of the
     * two alpha-weighted colours and adds each layer's uncovered share.
     */
    private static final String GPUImageDarkenColorBlendFilter =
            "vec4 MdjDarkenColorBlendFilter(vec4 base,vec4 overlayer,vec3 colorToReplace){" +
            "vec4 overlayerNew;" +
            "if(overlayer.a != 0.0) {" +
            "overlayerNew.a = overlayer.a;" +
            "overlayerNew.r = colorToReplace.r * overlayerNew.a;" +
            "overlayerNew.g = colorToReplace.g * overlayerNew.a;" +
            "overlayerNew.b = colorToReplace.b * overlayerNew.a;" +
            "return vec4(min(overlayerNew.rgb * base.a, base.rgb * overlayerNew.a) + overlayerNew.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlayerNew.a), 1.0);" +
            "} else {return base;}" +
            "}\n";

    /**
     * Applies the same per-channel hard-light split as the plain version, but compares the
     * premultiplied replacement colour against the mask alpha. The output alpha is 1.0.
     */
    private static final String GPUImageHardLightColorBlendFilter =
            "vec4 GPUImageHardLightColorBlendFilter(vec4 base,vec4 overlayer,vec3 colorToReplace){" +
            "vec4 overlayerNew;" +
            "if(overlayer.a != 0.0) {" +
            "overlayerNew.a = overlayer.a;" +
            "overlayerNew.r = colorToReplace.r * overlayerNew.a;" +
            "overlayerNew.g = colorToReplace.g * overlayerNew.a;" +
            "overlayerNew.b = colorToReplace.b * overlayerNew.a;" +
            "float ra;" +
            "if (2.0 * overlayerNew.r < overlayerNew.a) {ra = 2.0 * overlayerNew.r * base.r + overlayerNew.r * (1.0 - base.a) + base.r * (1.0 - overlayerNew.a);} " +
            "else {ra = overlayerNew.a * base.a - 2.0 * (base.a - base.r) * (overlayerNew.a - overlayerNew.r) + overlayerNew.r * (1.0 - base.a) + base.r * (1.0 - overlayerNew.a);}" +
            "float ga;" +
            "if (2.0 * overlayerNew.g < overlayerNew.a) {ga = 2.0 * overlayerNew.g * base.g + overlayerNew.g * (1.0 - base.a) + base.g * (1.0 - overlayerNew.a);} " +
            "else {ga = overlayerNew.a * base.a - 2.0 * (base.a - base.g) * (overlayerNew.a - overlayerNew.g) + overlayerNew.g * (1.0 - base.a) + base.g * (1.0 - overlayerNew.a);}" +
            "float ba;" +
            "if (2.0 * overlayerNew.b < overlayerNew.a) {ba = 2.0 * overlayerNew.b * base.b + overlayerNew.b * (1.0 - base.a) + base.b * (1.0 - overlayerNew.a);} " +
            "else {ba = overlayerNew.a * base.a - 2.0 * (base.a - base.b) * (overlayerNew.a - overlayerNew.b) + overlayerNew.b * (1.0 - base.a) + base.b * (1.0 - overlayerNew.a);}" +
            "return vec4(ra, ga, ba, 1.0);" +
            "} else {return base;}" +
            "}\n";

    /**
     * The GLSL name is `MdjLightenColorBlendFilter`. The component-wise max also applies to alpha,
     * so the result alpha is the larger of the base and mask alphas.
     */
    private static final String GPUImageLightenColorBlendFilter =
            "vec4 MdjLightenColorBlendFilter(vec4 base,vec4 overlayer,vec3 colorToReplace){" +
            "vec4 overlayerNew;" +
            "if(overlayer.a != 0.0) {" +
            "overlayerNew.a = overlayer.a;" +
            "overlayerNew.r = colorToReplace.r * overlayerNew.a;" +
            "overlayerNew.g = colorToReplace.g * overlayerNew.a;" +
            "overlayerNew.b = colorToReplace.b * overlayerNew.a;" +
            "return max(base, overlayerNew);" +
            "} else {return base;}" +
            "}\n";

    /**
     * Multiplies the premultiplied colour with the base and adds each layer's uncovered remainder.
     * All four components, alpha included, go through the same formula.
     */
    private static final String GPUImageMultiplyColorBlendFilter =
            "vec4 GPUImageMultiplyColorBlendFilter(vec4 base,vec4 overlayer,vec3 colorToReplace){" +
            "vec4 overlayerNew;" +
            "if(overlayer.a != 0.0) {" +
            "overlayerNew.a = overlayer.a;" +
            "overlayerNew.r = colorToReplace.r * overlayerNew.a;" +
            "overlayerNew.g = colorToReplace.g * overlayerNew.a;" +
            "overlayerNew.b = colorToReplace.b * overlayerNew.a;" +
            "return overlayerNew * base + overlayerNew * (1.0 - base.a) + base * (1.0 - overlayerNew.a);" +
            "} else {return base;}" +
            "}\n";

    /**
     * Draws the premultiplied replacement colour over the base. `outputColor.a` is the standard
     * over-alpha `a + b(1 - a)`; for example, mask alpha 0.5 over base alpha 1.0 gives 1.0.
     */
    private static final String GPUImageNormalColorBlendFilter =
            "vec4 GPUImageNormalColorBlendFilter(vec4 base,vec4 overlayer,vec3 colorToReplace){" +
            "vec4 outputColor;" +
            "vec4 overlayerNew;" +
            "if(overlayer.a != 0.0) {" +
            "overlayerNew.a = overlayer.a;" +
            "overlayerNew.r = colorToReplace.r * overlayerNew.a;" +
            "overlayerNew.g = colorToReplace.g * overlayerNew.a;" +
            "overlayerNew.b = colorToReplace.b * overlayerNew.a;" +
            "float a = overlayerNew.a + base.a * (1.0 - overlayerNew.a);" +
            "float alphaDivisor = a + step(a, 0.0);" +
            "outputColor.r = overlayerNew.r + base.r * base.a * (1.0 - overlayerNew.a);" +
            "outputColor.g = overlayerNew.g + base.g * base.a * (1.0 - overlayerNew.a);" +
            "outputColor.b = overlayerNew.b + base.b * base.a * (1.0 - overlayerNew.a);" +
            "outputColor.a = overlayerNew.a + base.a * (1.0 - overlayerNew.a);" +
            "return outputColor;" +
            "} else {return base;}" +
            "}\n";

    /**
     * Computes a screen as one minus the product of the complements, applied to all four
     * components. This can only lighten the base.
     */
    private static final String GPUImageScreenColorBlendFilter =
            "vec4 GPUImageScreenColorBlendFilter(vec4 base,vec4 overlayer,vec3 colorToReplace){" +
            "vec4 whiteColor = vec4(1.0);" +
            "vec4 overlayerNew;" +
            "if(overlayer.a != 0.0) {" +
            "overlayerNew.a = overlayer.a;" +
            "overlayerNew.r = colorToReplace.r * overlayerNew.a;" +
            "overlayerNew.g = colorToReplace.g * overlayerNew.a;" +
            "overlayerNew.b = colorToReplace.b * overlayerNew.a;" +
            "return whiteColor - ((whiteColor - overlayerNew) * (whiteColor - base));" +
            "} else {return base;}" +
            "}\n";

    /**
     * Sets `alphaDivisor` to base.a, but `step(base.a, 0.0)` adds 1 when base.a is 0 or less. This
     * keeps the divisions by `alphaDivisor` finite when the camera alpha is zero.
     */
    private static final String GPUImageSoftLightColorBlendFilter =
            "vec4 GPUImageSoftLightColorBlendFilter(vec4 base,vec4 overlayer,vec3 colorToReplace){" +
            "vec4 overlayerNew;" +
            "if(overlayer.a != 0.0) {" +
            "overlayerNew.a = overlayer.a;" +
            "overlayerNew.r = colorToReplace.r * overlayerNew.a;" +
            "overlayerNew.g = colorToReplace.g * overlayerNew.a;" +
            "overlayerNew.b = colorToReplace.b * overlayerNew.a;" +
            "float alphaDivisor = base.a + step(base.a, 0.0);" +
            "return base * (overlayerNew.a * (base / alphaDivisor) + (2.0 * overlayerNew * (1.0 - (base / alphaDivisor)))) + overlayerNew * (1.0 - base.a) + base * (1.0 - overlayerNew.a);" +
            "} else {return base;}" +
            "}\n";

    /**
     * Brightens only the brightest camera pixels. Brightness is 0.3 r + 0.6 g + 0.1 b, and
     * `glossStep` is a tenth of the max-min range. With max .1655 and min .138 the step is .00275.
     * A pixel at .17 (above max) gets alpha 0.7. A pixel at .164 ramps to
     * (.164-.1655+.00275)/.00275*0.1+0.6 ≈ 0.645. A pixel at .161 gets 0.3. A pixel at or below
     * .15725 is returned unchanged. That alpha is scaled by the mask alpha, then drawn over the
     * base like the normal blend.
     */
    private static final String GPUImageGlossMakeupBlendFilter =
            "vec4 GPUImageGlossMakeupBlendFilter(vec4 base,vec4 overlayer,vec3 colorToReplace,float maxGlossLevel,float minGlossLevel){" +
            "vec4 outputColor;" +
            "vec4 overlayerNew;" +
            "float glossGap = maxGlossLevel;" +
            "float glossStep = (maxGlossLevel - minGlossLevel) * 0.1;" +
            "float firstAlphaLevel = 0.7;" +
            "float secondAlphaLevel = 0.3;" +
            "float alphaStep = 0.1;" +
            "if(overlayer.a > 0.0) {" +
            "float glossLevel = 0.3 * float(base.r) + 0.6 * float(base.g) + 0.1 * float(base.b);" +
            "if (glossLevel <= glossGap - glossStep * 3.0) {return base;} else {" +
            "if (glossLevel > glossGap) {overlayerNew.a = firstAlphaLevel;} " +
            "else if(glossLevel > (glossGap - glossStep)) {overlayerNew.a = (glossLevel - glossGap + glossStep) / glossStep * alphaStep + firstAlphaLevel - alphaStep;} " +
            "else if(glossLevel > (glossGap - glossStep * 2.0)) {overlayerNew.a = secondAlphaLevel;} " +
            "else if(glossLevel > (glossGap - glossStep * 3.0)) {overlayerNew.a = (glossLevel - glossGap + glossStep * 3.0) / glossStep * alphaStep + secondAlphaLevel - alphaStep;} " +
            "else {overlayerNew.a = 0.0;}" +
            "overlayerNew.a *= overlayer.a;" +
            "overlayerNew.r = colorToReplace.r * overlayerNew.a;" +
            "overlayerNew.g = colorToReplace.g * overlayerNew.a;" +
            "overlayerNew.b = colorToReplace.b * overlayerNew.a;" +
            "float a = overlayerNew.a + base.a * (1.0 - overlayerNew.a);" +
            "float alphaDivisor = a + step(a, 0.0);" +
            "outputColor.r = overlayerNew.r + base.r * base.a * (1.0 - overlayerNew.a);" +
            "outputColor.g = overlayerNew.g + base.g * base.a * (1.0 - overlayerNew.a);" +
            "outputColor.b = overlayerNew.b + base.b * base.a * (1.0 - overlayerNew.a);" +
            "outputColor.a = overlayerNew.a + base.a * (1.0 - overlayerNew.a);" +
            "return outputColor;" +
            "}} else {return base;}" +
            "}\n";

    /**
     * Handles slots of make-up type 1, which blend the mask texture's own colours. Ids 101 to 109
     * each pick one blend inline or through a helper. Any other id, including 110, leaves `res` as
     * the base colour. Branch 109 divides by base.a directly, unlike the soft-light colour
     * variant.
     */
    private static final String makeUpTypeFunction1 =
            "vec4 makeUpTypeFunction1(int filter,vec4 base,vec4 overlayer){" +
            "vec4 res=base;" +
            "if(filter==101){res= 1.0 - (1.0 - base) / overlayer;}" +
            "else if(filter==102){res=GPUImageColorDodgeBlendFilter(base,overlayer);}" +
            "else if(filter==103){res=vec4(min(overlayer.rgb * base.a, base.rgb * overlayer.a) + overlayer.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlayer.a), 1.0);}" +
            "else if(filter==104){res=GPUImageHardLightBlendFilter(base,overlayer);}" +
            "else if(filter==105){res=max(base, overlayer);}" +
            "else if(filter==106){res=overlayer * base + overlayer * (1.0 - base.a) + base * (1.0 - overlayer.a);}" +
            "else if(filter==107){res=GPUImageNormalBlendFilter(base,overlayer);}" +
            "else if(filter==108){res=1.0 - ((1.0 - overlayer) * (1.0 - base));}" +
            "else if(filter==109){res=base * (overlayer.a * (base / base.a) + (2.0 * overlayer * (1.0 - (base / base.a)))) + overlayer * (1.0 - base.a) + base * (1.0 - overlayer.a);}" +
            "return res;" +
            "}\n";

    /**
     * Handles slots of make-up type 2 by dispatching ids 301 to 309 to the colour-replace helpers.
     * These are called by their GLSL names, two of which start with Mdj.
     */
    private static final String makeUpTypeFunction2 =
            "vec4 makeUpTypeFunction2(int filter,vec4 base,vec4 overlayer,vec3 colorToReplace){" +
            "vec4 res;" +
            "if(filter==301){res=GPUImageColorBurnColorBlendFilter(base,overlayer,colorToReplace);}" +
            "else if(filter==302){res=GPUImageColorDodgeColorBlendFilter(base,overlayer,colorToReplace);}" +
            "else if(filter==303){res=MdjDarkenColorBlendFilter(base,overlayer,colorToReplace);}" +
            "else if(filter==304){res=GPUImageHardLightColorBlendFilter(base,overlayer,colorToReplace);}" +
            "else if(filter==305){res=MdjLightenColorBlendFilter(base,overlayer,colorToReplace);}" +
            "else if(filter==306){res=GPUImageMultiplyColorBlendFilter(base,overlayer,colorToReplace);}" +
            "else if(filter==307){res=GPUImageNormalColorBlendFilter(base,overlayer,colorToReplace);}" +
            "else if(filter==308){res=GPUImageScreenColorBlendFilter(base,overlayer,colorToReplace);}" +
            "else if(filter==309){res=GPUImageSoftLightColorBlendFilter(base,overlayer,colorToReplace);}" +
            "return res;" +
            "}\n";

    /**
     * The pieces are concatenated helpers first, then the two dispatchers, then `main`. GLSL
     * requires a function to be declared before it is called, so this order must hold when adding
     * a blend. Only seven slots (0 to 6) exist here, so any controllers past the seventh have no
     * effect.
     */
    private static String FRAGMENT_SHADER = "precision mediump float;\n" +
            GPUImageColorDodgeBlendFilter +
            GPUImageHardLightBlendFilter +
            GPUImageNormalBlendFilter +
            GPUImageColorBurnColorBlendFilter +
            GPUImageColorDodgeColorBlendFilter +
            GPUImageDarkenColorBlendFilter +
            GPUImageHardLightColorBlendFilter +
            GPUImageLightenColorBlendFilter +
            GPUImageMultiplyColorBlendFilter +
            GPUImageNormalColorBlendFilter +
            GPUImageScreenColorBlendFilter +
            GPUImageSoftLightColorBlendFilter +
            GPUImageGlossMakeupBlendFilter +
            makeUpTypeFunction1 +
            makeUpTypeFunction2 +
            "varying vec2 textureCoordinate;" +
            "varying vec2 textureCoordinate2;" +
            "uniform sampler2D inputImageTexture;" +
            "uniform int makeUpSize;" +
            "uniform int numberOfTriangle;" +
            "uniform sampler2D inputImageTexture0;" +
            "uniform sampler2D inputImageTexture1;" +
            "uniform sampler2D inputImageTexture2;" +
            "uniform sampler2D inputImageTexture3;" +
            "uniform sampler2D inputImageTexture4;" +
            "uniform sampler2D inputImageTexture5;" +
            "uniform sampler2D inputImageTexture6;" +

            "uniform int filter0;" +
            "uniform int filter1;" +
            "uniform int filter2;" +
            "uniform int filter3;" +
            "uniform int filter4;" +
            "uniform int filter5;" +
            "uniform int filter6;" +

            "uniform float maxGlossLevel0;" +
            "uniform float maxGlossLevel1;" +
            "uniform float maxGlossLevel2;" +
            "uniform float maxGlossLevel3;" +
            "uniform float maxGlossLevel4;" +
            "uniform float maxGlossLevel5;" +
            "uniform float maxGlossLevel6;" +
            "uniform float minGlossLevel0;" +
            "uniform float minGlossLevel1;" +
            "uniform float minGlossLevel2;" +
            "uniform float minGlossLevel3;" +
            "uniform float minGlossLevel4;" +
            "uniform float minGlossLevel5;" +
            "uniform float minGlossLevel6;" +

            "uniform int makeUpType0;" +
            "uniform int makeUpType1;" +
            "uniform int makeUpType2;" +
            "uniform int makeUpType3;" +
            "uniform int makeUpType4;" +
            "uniform int makeUpType5;" +
            "uniform int makeUpType6;" +

            "uniform vec3 colorToReplace0;" +
            "uniform vec3 colorToReplace1;" +
            "uniform vec3 colorToReplace2;" +
            "uniform vec3 colorToReplace3;" +
            "uniform vec3 colorToReplace4;" +
            "uniform vec3 colorToReplace5;" +
            "uniform vec3 colorToReplace6;\n" +

            "void main()" +
            "{" +
            "vec4 res = texture2D( inputImageTexture, textureCoordinate );" +
            "if(numberOfTriangle<5){ gl_FragColor=res; return;}" +
            "if(makeUpSize>=1){" +
            "if(makeUpType0==1){res=makeUpTypeFunction1(filter0,res,texture2D(inputImageTexture0,textureCoordinate2));} " +
            "else if(makeUpType0==2){res=makeUpTypeFunction2(filter0,res,texture2D(inputImageTexture0,textureCoordinate2),colorToReplace0);} " +
            "else if(makeUpType0==3){res=GPUImageGlossMakeupBlendFilter(res,texture2D(inputImageTexture0,textureCoordinate2),colorToReplace0,maxGlossLevel0,minGlossLevel0);}" +
            "}\n " +
            "if(makeUpSize>=2){" +
            "if(makeUpType1==1){res=makeUpTypeFunction1(filter1,res,texture2D(inputImageTexture1,textureCoordinate2));} " +
            "else if(makeUpType1==2){res=makeUpTypeFunction2(filter1,res,texture2D(inputImageTexture1,textureCoordinate2),colorToReplace1);} " +
            "else if(makeUpType1==3){res=GPUImageGlossMakeupBlendFilter(res,texture2D(inputImageTexture1,textureCoordinate2),colorToReplace1,maxGlossLevel1,minGlossLevel1);}" +
            "}" +
            "if(makeUpSize>=3){" +
            "if(makeUpType2==1){res=makeUpTypeFunction1(filter2,res,texture2D(inputImageTexture2,textureCoordinate2));} " +
            "else if(makeUpType2==2){res=makeUpTypeFunction2(filter2,res,texture2D(inputImageTexture2,textureCoordinate2),colorToReplace2);} " +
            "else if(makeUpType2==3){res=GPUImageGlossMakeupBlendFilter(res,texture2D(inputImageTexture2,textureCoordinate2),colorToReplace2,maxGlossLevel2,minGlossLevel2);}" +
            "}" +
            "if(makeUpSize>=4){" +
            "if(makeUpType3==1){res=makeUpTypeFunction1(filter3,res,texture2D(inputImageTexture3,textureCoordinate2));} " +
            "else if(makeUpType3==2){res=makeUpTypeFunction2(filter3,res,texture2D(inputImageTexture3,textureCoordinate2),colorToReplace3);} " +
            "else if(makeUpType3==3){res=GPUImageGlossMakeupBlendFilter(res,texture2D(inputImageTexture3,textureCoordinate2),colorToReplace3,maxGlossLevel3,minGlossLevel3);}" +
            "}" +
            "if(makeUpSize>=5){" +
            "if(makeUpType4==1){res=makeUpTypeFunction1(filter4,res,texture2D(inputImageTexture4,textureCoordinate2));} " +
            "else if(makeUpType4==2){res=makeUpTypeFunction2(filter4,res,texture2D(inputImageTexture4,textureCoordinate2),colorToReplace4);} " +
            "else if(makeUpType4==3){res=GPUImageGlossMakeupBlendFilter(res,texture2D(inputImageTexture4,textureCoordinate2),colorToReplace4,maxGlossLevel4,minGlossLevel4);}" +
            "}" +
            "if(makeUpSize>=6){" +
            "if(makeUpType5==1){res=makeUpTypeFunction1(filter5,res,texture2D(inputImageTexture5,textureCoordinate2));} " +
            "else if(makeUpType5==2){res=makeUpTypeFunction2(filter5,res,texture2D(inputImageTexture5,textureCoordinate2),colorToReplace5);} " +
            "else if(makeUpType5==3){res=GPUImageGlossMakeupBlendFilter(res,texture2D(inputImageTexture5,textureCoordinate2),colorToReplace5,maxGlossLevel5,minGlossLevel5);}" +
            "}" +
            "if(makeUpSize>=7){" +
            "if(makeUpType6==1){res=makeUpTypeFunction1(filter6,res,texture2D(inputImageTexture6,textureCoordinate2));} " +
            "else if(makeUpType6==2){res=makeUpTypeFunction2(filter6,res,texture2D(inputImageTexture6,textureCoordinate2),colorToReplace6);} " +
            "else if(makeUpType6==3){res=GPUImageGlossMakeupBlendFilter(res,texture2D(inputImageTexture6,textureCoordinate2),colorToReplace6,maxGlossLevel6,minGlossLevel6);}" +
            "}" +
            "gl_FragColor=res;" +
            "}";

    /**
     * These are the filter ids the shader understands. The 1xx ids go through
     * `makeUpTypeFunction1`, the 3xx ids through `makeUpTypeFunction2`, and 501 selects the gloss
     * path, where the id itself is not read. Id 110 has no shader branch, so it passes the pixel
     * through.
     */
    public static final int GPU_IMAGE_HARD_LIGHT_COLOR_BLEND = 304;
    public static final int GPU_IMAGE_HARD_LIGHT_BLEND = 104;
    public static final int GPU_IMAGE_NORMAL_BLEND = 107;
    public static final int GPU_IMAGE_COLOR_DODGE_BLEND = 102;

    public static final int GPU_IMAGE_COLOR_BURN_BLEND = 101;
    public static final int GPU_IMAGE_NORMAL_COLOR_BLEND = 307;
    public static final int GPU_IMAGE_SOFT_LIGHT_BLEND = 109;
    public static final int GPU_IMAGE_COLOR2_BURN_BLEND = 110;

    public static final int GPU_IMAGE_DARKEN_COLOR_BLEND = 303;
    public static final int GPU_IMAGE_SOFT_LIGHT_COLOR_BLEND = 309;
    public static final int GPU_IMAGE_DARKEN_BLEND = 103;

    public static final int GPU_IMAGE_LIGHTEN_COLOR_BLEND = 305;
    public static final int GPU_IMAGE_COLOR_BURN_COLOR_BLEND = 301;


    public static final int GPU_IMAGE_MULTIPLY_COLOR_BLEND = 306;
    public static final int GPU_IMAGE_LIGHTEN_BLEND = 105;
    public static final int GPU_IMAGE_COLOR_DODGE_COLOR_BLEND = 302;

    public static final int GPU_IMAGE_SCREEN_COLOR_BLEND = 308;
    public static final int GPU_IMAGE_SCREEN_BLEND = 108;
    public static final int GPU_IMAGE_MULTIPLY_BLEND = 106;
    public static final int GPU_IMAGE_GLOSS_MAKEUP_BLEND = 501;


    int w = 0;

    /**
     * This camera view supplies live frame colours for colour-replace and gloss slots. It must be
     * non-null before any such controller is processed.
     */
    MdjCameraView mMdjCameraView;


    /**
     * Controller i drives uniform slot i, so list order is the order in which layers are stacked.
     */
    public ArrayList<CameraMakeUpFilterController> controllers;


    public CameraMakeUpFilter(MdjCameraView mMdjCameraView) {
        // Both shader sources are built once at class load. Every instance compiles the same
        // program, with seven slots.
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        this.mMdjCameraView = mMdjCameraView;
    }

    @Override
    public void onInit() {
        // Runs before the lookups below, which read `getProgram()`.
        super.onInit();
        // Caches locations for indices 0 to 9 even though the shader declares only slots 0 to 6.
        // For names the program lacks, `glGetUniformLocation` returns -1, and GL ignores uniform
        // writes to -1.
        for (int i = 0; i < 10; i++) {
            mLocationMap.put("filter" + i, GLES20.glGetUniformLocation(getProgram(), "filter" + i));
            mLocationMap.put("maxGlossLevel" + i, GLES20.glGetUniformLocation(getProgram(), "maxGlossLevel" + i));
            mLocationMap.put("minGlossLevel" + i, GLES20.glGetUniformLocation(getProgram(), "minGlossLevel" + i));
            mLocationMap.put("makeUpType" + i, GLES20.glGetUniformLocation(getProgram(), "makeUpType" + i));
            mLocationMap.put("colorToReplace" + i, GLES20.glGetUniformLocation(getProgram(), "colorToReplace" + i));
        }
        mLocationMap.put("makeUpSize", GLES20.glGetUniformLocation(getProgram(), "makeUpSize"));
        mLocationMap.put("numberOfTriangle", GLES20.glGetUniformLocation(getProgram(), "numberOfTriangle"));
        // Sets `numberOfTriangle` to 2. This is below the shader's threshold of 5, so until a mesh
        // is set the fragment shader outputs the camera texel unchanged.
        setInteger(mLocationMap.get("makeUpSize"), 0);
        setInteger(mLocationMap.get("numberOfTriangle"), 2);
    }


    public void setControllers(ArrayList<CameraMakeUpFilterController> controllers) {
        this.controllers = controllers;
    }

    @Override
    public void setMyTriangulation(double[] locationArray, double[] texCoordsArray, int pointsInVerticalCount, int pointsInHorizonalCount) {
        // The base call runs first. The code below reads `mModelTriangulation` and
        // `mTriangleCount` from the base class.
        super.setMyTriangulation(locationArray, texCoordsArray, pointsInVerticalCount, pointsInHorizonalCount);
        // Slot uniforms are written only when both controllers and a mesh exist. Otherwise the
        // else branch disables all make-up.
        if (controllers != null && locationArray != null) {
            for (int i = 0; i < controllers.size(); i++) {
                CameraMakeUpFilterController controller = controllers.get(i);
                // A controller whose type is still -1 matches none of these branches. That slot's
                // uniforms keep whatever values they last held.
                if (controller.getMakeUpType() == 1) {
                    setInteger(mLocationMap.get("makeUpType" + i), 1);
                    setInteger(mLocationMap.get("filter" + i), controller.getFilterId());
                } else if (controller.getMakeUpType() == 2) {
                    setInteger(mLocationMap.get("makeUpType" + i), 2);
                    setInteger(mLocationMap.get("filter" + i), controller.getFilterId());
                    // Shader colours are 0 to 1, so each 8-bit channel is divided by 255; for
                    // example, channel 204 becomes 0.8.
                    float[] color = new float[3];
                    // With no sample point set, the fixed ARGB colour from `colorToReplace` is
                    // used. Otherwise the colour is read from the live frame.
                    if (controller.colorToReplacePoint == null) {
                        color[0] = Color.red(controller.colorToReplace) / 255f;
                        color[1] = Color.green(controller.colorToReplace) / 255f;
                        color[2] = Color.blue(controller.colorToReplace) / 255f;
                    } else {
                        // `pointInTriangleIndex` selects both the stored model triangle and its
                        // current counterpart in `locationArray`.
                        TriangleEntity result = mModelTriangulation.get(controller.pointInTriangleIndex);
                        int j = controller.pointInTriangleIndex;
                        // `locationArray` holds six doubles per triangle as three x,y pairs, so
                        // triangle j starts at j*6. For example, triangle 4 uses entries 24 to 29.
                        int alphaInt = j * 6;
                        // The matrix relates the model triangle to that triangle's current
                        // corners. It lets a point placed against the model follow the face as the
                        // mesh moves.
                        Matrix tran = GeometryUtils.affineTransform(result, new TriangleEntity(locationArray[alphaInt], locationArray[alphaInt + 1], locationArray[alphaInt + 2], locationArray[alphaInt + 3], locationArray[alphaInt + 4], locationArray[alphaInt + 5]));
                        float[] fromPoints = new float[]{(float) controller.colorToReplacePoint.x, (float) controller.colorToReplacePoint.y};
                        float[] toPoints = new float[2];
                        // Maps the single point. The result is rounded to whole pixel coordinates
                        // before the camera frame is sampled.
                        tran.mapPoints(toPoints, fromPoints);
                        int[] colors = mMdjCameraView.getCameraColorsByPoints(new int[]{Math.round(toPoints[0])}, new int[]{Math.round(toPoints[1])});
                        // the sampled camera colour is written with red and blue swapped
                        color[0] = Color.blue(colors[0]) / 255f;
                        color[1] = Color.green(colors[0]) / 255f;
                        color[2] = Color.red(colors[0]) / 255f;
                    }
                    // Only type-2 slots receive a per-frame colour. Type 1 never reads
                    // `colorToReplace`, and type 3 always gets white.
                    setFloatVec3(mLocationMap.get("colorToReplace" + i), color);

                } else if (controller.getMakeUpType() == 3) {
                    setInteger(mLocationMap.get("makeUpType" + i), 3);
                    setInteger(mLocationMap.get("filter" + i), controller.getFilterId());
                    // With white as the replacement colour, the gloss blend adds pure white
                    // highlights scaled by its computed alpha.
                    float[] white = new float[]{1, 1, 1};
                    setFloatVec3(mLocationMap.get("colorToReplace" + i), white);
                    // With no gloss sample points, fixed thresholds of .1655 and .138 are used.
                    // With these values the gloss ramps start at brightness .15725.
                    if (controller.indexes == null) {
                        setFloat(mLocationMap.get("maxGlossLevel" + i), .1655f);
                        setFloat(mLocationMap.get("minGlossLevel" + i), .138f);
                    } else {
                        int[] xs = new int[controller.indexes.size()];
                        int[] ys = new int[controller.indexes.size()];
                        // Each sample point has its own triangle index at the same position in
                        // `indexes`. The two lists must have equal length, since
                        // `glossPoints.get(j)` is read for every index.
                        for (int j = 0; j < controller.indexes.size(); j++) {
                            TriangleEntity result = mModelTriangulation.get(controller.indexes.get(j));
                            int k = controller.indexes.get(j);
                            int alphaInt = k * 6;
                            Matrix tran = GeometryUtils.affineTransform(result, new TriangleEntity(locationArray[alphaInt], locationArray[alphaInt + 1], locationArray[alphaInt + 2], locationArray[alphaInt + 3], locationArray[alphaInt + 4], locationArray[alphaInt + 5]));
                            float[] fromPoints = new float[]{(float) controller.glossPoints.get(j).x, (float) controller.glossPoints.get(j).y};
                            float[] toPoints = new float[2];
                            tran.mapPoints(toPoints, fromPoints);
                            xs[j] = Math.round(toPoints[0]);
                            ys[j] = Math.round(toPoints[1]);
                        }
                        int[] colors = mMdjCameraView.getCameraColorsByPoints(xs, ys);
                        // Starting max at 0 and min at 1 lets the first sample set both. For
                        // sampled levels .2 and .5 the result is max .5 and min .2. If no colours
                        // come back, the values stay at 0 and 1.
                        float maxGlossLevel = 0;
                        float minGlossLevel = 1;
                        for (Integer swatch : colors) {
                            float r = Color.red(swatch) / 255f;
                            float g = Color.green(swatch) / 255f;
                            float b = Color.blue(swatch) / 255f;
                            // The weights put .3 on blue and .1 on red, the mirror of the shader's
                            // 0.3 r + 0.1 b. This matches the red/blue swap applied to sampled
                            // colours in the type-2 branch.
                            float glossCount = b * .3f + g * 0.6f + r * 0.1f;
                            if (glossCount > maxGlossLevel) {
                                maxGlossLevel = glossCount;
                            }
                            if (glossCount < minGlossLevel) {
                                minGlossLevel = glossCount;
                            }
                        }
                        setFloat(mLocationMap.get("maxGlossLevel" + i), maxGlossLevel);
                        setFloat(mLocationMap.get("minGlossLevel" + i), minGlossLevel);
                    }
                }
            }
            // Setting `makeUpSize` to the list size enables exactly that many leading slots, up to
            // the shader's seven. `mTriangleCount` must reach 5 or more, or the shader skips all
            // layers.
            setInteger(mLocationMap.get("makeUpSize"), controllers.size());
            setInteger(mLocationMap.get("numberOfTriangle"), mTriangleCount);

        } else {
            // Without controllers or a mesh, the same pass-through state as `onInit` is restored.
            setInteger(mLocationMap.get("makeUpSize"), 0);
            setInteger(mLocationMap.get("numberOfTriangle"), 2);
        }
    }

    /**
     * Holds one layer's settings. Its type is derived from the filter id, and its colour or sample
     * points are read on every `setMyTriangulation` call.
     */
    public static class CameraMakeUpFilterController {
        private int makeUpType;
        private int filter;
        public int colorToReplace;
        public int pointInTriangleIndex;
        public Point colorToReplacePoint;
        public ArrayList<Point> glossPoints;
        public ArrayList<Integer> indexes;

        /**
         * A new controller has type -1. It contributes no uniforms until `setFilterId` receives an
         * id within one of the three ranges.
         */
        public CameraMakeUpFilterController() {
            makeUpType = -1;
            filter = -1;
            colorToReplace = 0;
        }

        public void setFilterId(int filter) {

            // The id's range sets the type: 101–299 gives 1, 301–499 gives 2, and 501–699 gives 3.
            // For example, 304 sets type 2 and 501 sets type 3. Ids on the boundaries, such as 300
            // or 500, match no range and leave the type as it was.
            if (filter > 100 && filter < 300) {
                this.makeUpType = 1;
            } else if (filter > 300 && filter < 500) {
                this.makeUpType = 2;
            } else if (filter > 500 && filter < 700) {
                this.makeUpType = 3;
            }
            // The id is stored only once a valid type exists. An out-of-range id is therefore kept
            // only if an earlier call had already set a type.
            if (this.makeUpType > 0 && this.makeUpType < 4) {
                this.filter = filter;
            }
        }

        public int getFilterId() {
            return filter;
        }

        public int getMakeUpType() {
            return this.makeUpType;
        }

        public void setColorToReplace(int color) {
            this.colorToReplace = color;
        }

        /**
         * The index must name the triangle that contains the point in model coordinates, because
         * that triangle's transform carries the point to the live frame.
         */
        public void setColorToReplacePoint(Point color, int index) {
            this.colorToReplacePoint = color;
            this.pointInTriangleIndex = index;
        }

        /**
         * `points` and `indexes` are read pairwise by position, so element j of each describes the
         * same sample.
         */
        public void setGlossPoints(ArrayList<Point> points, ArrayList<Integer> indexes) {
            this.glossPoints = points;
            this.indexes = indexes;
        }
    }
}
