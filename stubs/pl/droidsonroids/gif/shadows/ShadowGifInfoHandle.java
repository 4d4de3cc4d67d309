/*
 * Robolectric shadow standing in for the native GIF decoder (libpl_droidsonroids_gif) behind
 * pl.droidsonroids.gif.GifInfoHandle, which is Android-only: the library is not loaded, and a handle answers the
 * GIF's first frame as a still picture (decoded by BitmapFactory), so that a GifDrawable (the app's LoadingDialog)
 * can be made and shown on the JVM.
 * Register with shadows = ShadowGifInfoHandle.class and instrumentedPackages "pl.droidsonroids.gif".
 */
package pl.droidsonroids.gif.shadows;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    private Bitmap frame;

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** Opens the app's GIF (a raw resource) and keeps its first frame. */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        try (InputStream in = afd.createInputStream()) {
            // Unreadable data leaves frame null; the native handle throws GifIOException instead.
            frame = BitmapFactory.decodeStream(in);
        }
    }

    @Implementation
    protected int getWidth() {
        return frame.getWidth();
    }

    @Implementation
    protected int getHeight() {
        return frame.getHeight();
    }

    @Implementation
    protected static int getNumberOfFrames(long gifInfoPtr) {
        return 1;
    }

    /** Draws the still frame; no next frame to wait for. */
    @Implementation
    protected long renderFrame(Bitmap buffer) {
        new Canvas(buffer).drawBitmap(frame, 0, 0, null);
        return -1;
    }
}
