/* Stand-in for GPUImage 1.x GPUImageScreenBlendFilter (ProGuard name "cd"); the Java pixel path computes its formula. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageScreenBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected void blend(float[] b, float[] o, float[] out) {
        for (int k = 0; k < 4; k++) {
            out[k] = 1f - (1f - o[k]) * (1f - b[k]);
        }
    }
}
