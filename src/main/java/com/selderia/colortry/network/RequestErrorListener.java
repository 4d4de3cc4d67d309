/*
 * Volley error listener that converts every VolleyError into a NetError and forwards it to the
 * owning request's ErrorHandler.
 */
package com.selderia.colortry.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;

public class RequestErrorListener implements Response.ErrorListener {

    /**
     * Weak, so the listener does not keep a finished request alive; once the request is collected
     * the error is dropped.
     */
    private WeakReference<MultipartApiRequest> requestRef;
    
    public void setRequest(MultipartApiRequest req) {
        requestRef = new WeakReference<MultipartApiRequest>(req);
    }
    
    /**
     * Callback method that an error has been occurred with the
     * provided error code and optional user-readable message.
     */
    @Override
    public void onErrorResponse(VolleyError jare) {
        MultipartApiRequest request = requestRef.get();
        if (request != null) {
            if (jare == null) {
                // A null error gets the fixed code -5555.
                jare = new NetError(-5555, "未知错误。");
            } else if (jare.networkResponse != null) {
                // Only the response is kept; code stays 0 and message null.
                jare = new NetError(jare.networkResponse);
            } else {
                jare = new NetError(jare.getMessage(), jare);
            }
            request.getCallback().onError(request, (NetError)jare);
        }
    }
    
}
