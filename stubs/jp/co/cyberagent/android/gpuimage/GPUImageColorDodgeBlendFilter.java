/* Stand-in for GPUImage 1.x GPUImageColorDodgeBlendFilter (ProGuard name "s"); the Java pixel path computes its formula. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorDodgeBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected void blend(float[] b, float[] o, float[] out) {
        float prod = o[3] * b[3];
        float oa = Math.max(0.01f, Math.min(1f, o[3]));
        for (int k = 0; k < 3; k++) {
            float right = o[k] * (1f - b[3]) + b[k] * (1f - o[3]);
            float first = prod + right;
            float oRGB = Math.max(0f, Math.min(0.99f, o[k] / oa));
            float second = b[k] * o[3] / (1f - oRGB) + right;
            out[k] = prod >= o[k] * b[3] + b[k] * o[3] ? second : first;
        }
        out[3] = 1f;
    }
}
