/* Stand-in for GPUImage 1.x GPUImageColorDodgeBlendFilter (ProGuard name "s"); the Java pixel path computes its formula. */
package jp.co.cyberagent.android.gpuimage;

public class s extends cv {
    public s() {
        super(BlendShaders.COLOR_DODGE);
    }

    @Override
    protected void blend(float[] b, float[] o, float[] out) {
        BlendShaders.colorDodge(b, o, out);
    }
}
