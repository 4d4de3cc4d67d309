/* Stand-in for GPUImage 1.x GPUImageHardLightBlendFilter (ProGuard name "ay"); the Java pixel path computes its formula. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHardLightBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected void blend(float[] b, float[] o, float[] out) {
        for (int k = 0; k < 3; k++) {
            if (2f * o[k] < o[3]) {
                out[k] = 2f * o[k] * b[k] + o[k] * (1f - b[3]) + b[k] * (1f - o[3]);
            } else {
                out[k] = o[3] * b[3] - 2f * (b[3] - b[k]) * (o[3] - o[k]) + o[k] * (1f - b[3]) + b[k] * (1f - o[3]);
            }
        }
        out[3] = 1f;
    }
}
