/* Stand-in for GPUImage 1.x GPUImageNormalBlendFilter (ProGuard name "bo"); the Java pixel path computes its formula. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageNormalBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected void blend(float[] b, float[] o, float[] out) {
        for (int k = 0; k < 3; k++) {
            out[k] = o[k] + b[k] * b[3] * (1f - o[3]);
        }
        out[3] = o[3] + b[3] * (1f - o[3]);
    }
}
