/*
 * Handles the reply to the open-ad request that OpenAdCache sends. The reply is acted on only when
 * the result flag is true or the error code is 1. In that case it stores the new ad in shared
 * preferences, or removes the stored entry when no ad came back, and preloads the new image. It
 * then drops the previous image from the disk cache when the URL changed. It reads the cache's
 * context and current adData, and clears the cache's context reference when it finishes.
 */
package com.selderia.colortry.util;

import android.content.Context;

import com.selderia.colortry.beans.OpenAdvertisingData;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ResponseCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

class AdDataCallback implements ResponseCallback {
    /**
     * The cache that supplies the context and the previous ad, and whose contextRef is nulled once
     * the reply is handled.
     */
    final OpenAdCache adCache;

    AdDataCallback(OpenAdCache cache) {
        this.adCache = cache;
    }

    @Override
    public void onResponse(ApiRequest request, Object data, NetError error) {
        // The payload is cast to Boolean, so any other payload type fails here with
        // ClassCastException.
        handleResponse(request, (Boolean) data, error);
    }

    public void handleResponse(ApiRequest response, Boolean result,
                               NetError error) {
        if (result || 1 == error.getCode()) {

            try {
                Context context = adCache.contextRef.get();

                OpenAdvertisingData newData = (OpenAdvertisingData) response
                        .getData();

                if (newData == null) {
                    SharedPrefs.remove(context,
                            OpenAdCache.AD_DATA_STRING);
                } else {

                    // The same Id as the stored ad means nothing changed. Returning here skips the
                    // prefs write and the image preload, and it also leaves contextRef set.
                    if (newData.Id != null && adCache.adData != null && newData.Id.equals(adCache.adData.Id)) {
                        return;
                    }

                    String dataStr = SharedPrefs.serialize(newData);

                    SharedPrefs.putString(context,
                            OpenAdCache.AD_DATA_STRING, dataStr);
                    adCache.loadImage(newData);
                }

                // The old image is evicted when it had a URL and either no new ad arrived or the
                // new URL differs; e.g. old a.jpg and new b.jpg removes a.jpg.
                if (adCache.adData != null && adCache.adData.getImageUrl() != null
                        && (newData == null || !adCache.adData.getImageUrl()
                        .equals(newData.getImageUrl()))) {

                    ImageLoader
                            .getInstance().getDiskCache()
                            .remove(adCache.adData.getImageUrl());
                }

            } catch (Exception e) {
            }
            // Runs even after a swallowed exception, so the context is released once any accepted
            // reply has been processed.
            adCache.contextRef = null;
        }
    }
}
