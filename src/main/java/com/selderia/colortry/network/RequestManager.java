/*
 * Holds the app's single Volley queue and turns ApiRequests into queued MultipartApiRequests.
 * sendRequest wires each one to a VolleyResponseListener for results and a RedirectHandler for
 * errors, and RedirectHandler calls createRequest again to queue a redirect retry.
 */
package com.selderia.colortry.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {

    /**
     * manage requests by himself.
     */
    RequestQueue requestQueue;

    private static RequestManager instance;



    private RequestManager(Context ctx) {
        // 0x3c00000 is 62,914,560 bytes of disk cache.
        requestQueue = Volley.newRequestQueue(ctx, null, 0x3c00000);    // 60M cache
    }

    public static RequestManager getInstance(Context ctx) {
        // The first caller's context builds the queue; later contexts are ignored.
        if (instance == null) {
            instance = new RequestManager(ctx);
        }

        return instance;
    }

    public MultipartApiRequest sendRequest(ApiRequest req,
                                           ResponseCallback<Boolean> callback) {
        MultipartApiRequest request = createRequest(
                req,
                callback,
                new RedirectHandler(this, req, callback));
        request.setShouldCache(true);
        requestQueue.add(request);

        return request;
    }

    
    final MultipartApiRequest createRequest(ApiRequest req,
            ResponseCallback<Boolean> callback, ErrorHandler errorHandler) {
        MultipartApiRequest request = new MultipartApiRequest(
                req,
                new VolleyResponseListener(this, req, callback));
        // 30 * 10 * 1000 gives a 300,000 ms (five minute) timeout with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30 *10 * 1000, 0, 1.0f));
        request.setCallback(errorHandler);
        return request;
    }
    
}
