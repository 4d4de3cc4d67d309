/* Stand-in for GPUImage 1.x GPUImageLightenBlendFilter (ProGuard name "bg"); the Java pixel path computes its formula. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLightenBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected void blend(float[] b, float[] o, float[] out) {
        for (int k = 0; k < 4; k++) {
            out[k] = Math.max(b[k], o[k]);
        }
    }
}
