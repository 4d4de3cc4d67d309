/* Stand-in for GPUImage 1.x GPUImageMultiplyBlendFilter (ProGuard name "bm"); the Java pixel path computes its formula. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMultiplyBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected void blend(float[] b, float[] o, float[] out) {
        for (int k = 0; k < 4; k++) {
            out[k] = o[k] * b[k] + o[k] * (1f - b[3]) + b[k] * (1f - o[3]);
        }
    }
}
