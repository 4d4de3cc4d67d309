/*
 * Stand-in for GPUImage 1.x jp.co.cyberagent.android.gpuimage.GPUImage, off-screen use only (the calls the
 * project makes: GPUImage(Context), setImage, setFilter, getBitmapWithFilterApplied). There is no GPU on
 * the JVM: getBitmapWithFilterApplied runs the filter's Java pixel path (GPUImageFilter.filterBitmap), which computes
 * the blend and opacity filters and passes shader-only filters through.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private GPUImageFilter mFilter;
    private Bitmap mCurrentBitmap;

    /**
     * The context is ignored; GPUImage throws here when OpenGL ES 2.0 is unsupported.
     */
    public GPUImage(final Context context) {
        mFilter = new GPUImageFilter();
    }

    public void setFilter(final GPUImageFilter filter) {
        mFilter = filter;
    }

    public void setImage(final Bitmap bitmap) {
        mCurrentBitmap = bitmap;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return getBitmapWithFilterApplied(mCurrentBitmap);
    }

    public Bitmap getBitmapWithFilterApplied(final Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return (mFilter == null ? new GPUImageFilter() : mFilter).filterBitmap(bitmap);
    }
}
