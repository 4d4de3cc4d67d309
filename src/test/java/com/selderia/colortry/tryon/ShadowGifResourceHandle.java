package com.selderia.colortry.tryon;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.droidsonroids.gif.shadows.ShadowGifInfoHandle;

/**
 * The GIF decoder stand-in, also for a GIF opened from a resource (LoadingDialog's R.mipmap.loadingw): the
 * descriptor is left to the caller instead of being closed through the host's file-descriptor interceptor.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifResourceHandle extends ShadowGifInfoHandle {

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) {
    }
}
