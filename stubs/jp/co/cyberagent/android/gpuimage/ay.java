/* Stand-in for GPUImage 1.x GPUImageHardLightBlendFilter (ProGuard name "ay"); the Java pixel path computes its formula. */
package jp.co.cyberagent.android.gpuimage;

public class ay extends cv {
    public ay() {
        super(BlendShaders.HARD_LIGHT);
    }

    @Override
    protected void blend(float[] b, float[] o, float[] out) {
        for (int k = 0; k < 3; k++) {
            out[k] = BlendShaders.hardLight(b[k], b[3], o[k], o[3]);
        }
        out[3] = 1f;
    }
}
