/*
 * Part of the GPUImage 1.x stand-in (not a GPUImage class): holds the fragment shader texts of the
 * two-input blend filters and the opacity filter (same formulas as the project's ShaderString /
 * CameraMakeUpFilter). The Java pixel path of each filter class computes the same formula.
 */
package jp.co.cyberagent.android.gpuimage;

final class BlendShaders {
    private static final String HEAD = "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    lowp vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n";

    private static String blend(String body) {
        return HEAD + body + "}";
    }

    static final String DARKEN = blend(
            "    gl_FragColor = vec4(min(overlay.rgb * base.a, base.rgb * overlay.a) + overlay.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlay.a), 1.0);\n");

    static final String MULTIPLY = blend(
            "    gl_FragColor = overlay * base + overlay * (1.0 - base.a) + base * (1.0 - overlay.a);\n");

    static final String COLOR_BURN = blend(
            "    mediump vec4 whiteColor = vec4(1.0);\n" +
            "    gl_FragColor = whiteColor - (whiteColor - base) / overlay;\n");

    static final String LIGHTEN = blend(
            "    gl_FragColor = max(base, overlay);\n");

    static final String SCREEN = blend(
            "    mediump vec4 whiteColor = vec4(1.0);\n" +
            "    gl_FragColor = whiteColor - ((whiteColor - overlay) * (whiteColor - base));\n");

    static final String COLOR_DODGE = blend(
            "    vec3 baseOverlayAlphaProduct = vec3(overlay.a * base.a);\n" +
            "    vec3 rightHandProduct = overlay.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlay.a);\n" +
            "    vec3 firstBlendColor = baseOverlayAlphaProduct + rightHandProduct;\n" +
            "    vec3 overlayRGB = clamp((overlay.rgb / clamp(overlay.a, 0.01, 1.0)) * step(0.0, overlay.a), 0.0, 0.99);\n" +
            "    vec3 secondBlendColor = (base.rgb * overlay.a) / (1.0 - overlayRGB) + rightHandProduct;\n" +
            "    vec3 colorChoice = step((overlay.rgb * base.a + base.rgb * overlay.a), baseOverlayAlphaProduct);\n" +
            "    gl_FragColor = vec4(mix(firstBlendColor, secondBlendColor, colorChoice), 1.0);\n");

    static final String NORMAL = blend(
            "    lowp vec4 c2 = base;\n" +
            "    lowp vec4 c1 = overlay;\n" +
            "    lowp vec4 outputColor;\n" +
            "    outputColor.r = c1.r + c2.r * c2.a * (1.0 - c1.a);\n" +
            "    outputColor.g = c1.g + c2.g * c2.a * (1.0 - c1.a);\n" +
            "    outputColor.b = c1.b + c2.b * c2.a * (1.0 - c1.a);\n" +
            "    outputColor.a = c1.a + c2.a * (1.0 - c1.a);\n" +
            "    gl_FragColor = outputColor;\n");

    static final String SOFT_LIGHT = blend(
            "    lowp float alphaDivisor = base.a + step(base.a, 0.0);\n" +
            "    gl_FragColor = base * (overlay.a * (base / alphaDivisor) + (2.0 * overlay * (1.0 - (base / alphaDivisor)))) + overlay * (1.0 - base.a) + base * (1.0 - overlay.a);\n");

    static final String HARD_LIGHT = blend(
            "    highp float ra;\n" +
            "    if (2.0 * overlay.r < overlay.a) {ra = 2.0 * overlay.r * base.r + overlay.r * (1.0 - base.a) + base.r * (1.0 - overlay.a);}\n" +
            "    else {ra = overlay.a * base.a - 2.0 * (base.a - base.r) * (overlay.a - overlay.r) + overlay.r * (1.0 - base.a) + base.r * (1.0 - overlay.a);}\n" +
            "    highp float ga;\n" +
            "    if (2.0 * overlay.g < overlay.a) {ga = 2.0 * overlay.g * base.g + overlay.g * (1.0 - base.a) + base.g * (1.0 - overlay.a);}\n" +
            "    else {ga = overlay.a * base.a - 2.0 * (base.a - base.g) * (overlay.a - overlay.g) + overlay.g * (1.0 - base.a) + base.g * (1.0 - overlay.a);}\n" +
            "    highp float ba;\n" +
            "    if (2.0 * overlay.b < overlay.a) {ba = 2.0 * overlay.b * base.b + overlay.b * (1.0 - base.a) + base.b * (1.0 - overlay.a);}\n" +
            "    else {ba = overlay.a * base.a - 2.0 * (base.a - base.b) * (overlay.a - overlay.b) + overlay.b * (1.0 - base.a) + base.b * (1.0 - overlay.a);}\n" +
            "    gl_FragColor = vec4(ra, ga, ba, 1.0);\n");

    static final String OPACITY = "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform lowp float opacity;\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(textureColor.rgb, textureColor.a * opacity);\n" +
            "}";

    private BlendShaders() {
    }

    /** The hard light formula of one channel (premultiplied). */
    static float hardLight(float b, float ba, float o, float oa) {
        if (2f * o < oa) {
            return 2f * o * b + o * (1f - ba) + b * (1f - oa);
        }
        return oa * ba - 2f * (ba - b) * (oa - o) + o * (1f - ba) + b * (1f - oa);
    }

    /** The colour dodge formula (premultiplied), alpha 1. */
    static void colorDodge(float[] base, float[] overlay, float[] out) {
        float prod = overlay[3] * base[3];
        float oa = Math.max(0.01f, Math.min(1f, overlay[3]));
        float step = overlay[3] >= 0f ? 1f : 0f;
        for (int k = 0; k < 3; k++) {
            float right = overlay[k] * (1f - base[3]) + base[k] * (1f - overlay[3]);
            float first = prod + right;
            float oRGB = Math.max(0f, Math.min(0.99f, overlay[k] / oa * step));
            float second = base[k] * overlay[3] / (1f - oRGB) + right;
            float choice = prod >= overlay[k] * base[3] + base[k] * overlay[3] ? 1f : 0f;
            out[k] = first + (second - first) * choice;
        }
        out[3] = 1f;
    }
}
