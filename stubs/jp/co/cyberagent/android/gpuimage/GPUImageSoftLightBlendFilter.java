/* Stand-in for GPUImage 1.x GPUImageSoftLightBlendFilter (ProGuard name "ck"); the Java pixel path computes its formula. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSoftLightBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected void blend(float[] b, float[] o, float[] out) {
        float d = b[3] + (b[3] <= 0f ? 1f : 0f);
        for (int k = 0; k < 4; k++) {
            // Divides by 1 where base alpha is 0; the library's shader divides by zero there.
            out[k] = b[k] * (o[3] * (b[k] / d) + 2f * o[k] * (1f - b[k] / d)) + o[k] * (1f - b[3]) + b[k] * (1f - o[3]);
        }
    }
}
