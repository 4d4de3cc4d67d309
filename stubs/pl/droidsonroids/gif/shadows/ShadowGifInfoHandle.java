/*
 * Robolectric shadow standing in for the native GIF decoder (libpl_droidsonroids_gif) behind
 * pl.droidsonroids.gif.GifInfoHandle, which is Android-only: the library is not loaded, and a handle answers a
 * still 1x1 frame, so that a GifDrawable (the app's LoadingDialog) can be made and shown on the JVM.
 * Register with shadows = ShadowGifInfoHandle.class and instrumentedPackages "pl.droidsonroids.gif".
 */
package pl.droidsonroids.gif.shadows;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** Opens nothing: the app's GIFs are raw resources, of which only a still frame is shown. */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) {
    }

    @Implementation
    protected static int getWidth(long gifInfoPtr) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long gifInfoPtr) {
        return 1;
    }

    @Implementation
    protected static int getNumberOfFrames(long gifInfoPtr) {
        return 1;
    }
}
