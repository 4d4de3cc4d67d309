/* Stand-in for GPUImage 1.x GPUImageDarkenBlendFilter (ProGuard name "x"); the Java pixel path computes its formula. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDarkenBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected void blend(float[] b, float[] o, float[] out) {
        for (int k = 0; k < 3; k++) {
            out[k] = Math.min(o[k] * b[3], b[k] * o[3]) + o[k] * (1f - b[3]) + b[k] * (1f - o[3]);
        }
        out[3] = 1f;
    }
}
