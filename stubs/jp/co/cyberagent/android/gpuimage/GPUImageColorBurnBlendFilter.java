/* Stand-in for GPUImage 1.x GPUImageColorBurnBlendFilter (ProGuard name "r"); the Java pixel path computes its formula. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorBurnBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected void blend(float[] b, float[] o, float[] out) {
        for (int k = 0; k < 4; k++) {
            out[k] = 1f - (1f - b[k]) / o[k];
        }
    }
}
