/*
 * Adapts an ApiRequest to a Volley request whose result is a Boolean. The constructor asks the
 * ApiRequest to fill a multipart entity; if it declines, the body falls back to Volley's form
 * encoding of buildParams. A reply is decoded to a JSONObject on Volley's network thread, then
 * deliverResponse hands it to the ApiRequest's parseResponse and passes the outcome to the
 * listener once. Failures go through RequestErrorListener to the ErrorHandler from setCallback,
 * which must be set before the request is queued.
 */
package com.selderia.colortry.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

public class MultipartApiRequest extends Request<JSONObject> implements RequestTask {

    
    @Override
	protected void deliverResponse(JSONObject response) {
		// Volley calls this only when parseNetworkResponse returned a success.
		handleResult(response);
	}

	private ApiRequest apiRequest;
    private Response.Listener<Boolean> listener;
    private MultipartEntity multipart;
    /**
     * Receives converted errors from RequestErrorListener; RequestManager sets it right after
     * construction.
     */
    private ErrorHandler callback;
    
    
    public MultipartApiRequest(ApiRequest request,
                               Response.Listener<Boolean> listener) {
        // The error listener must exist before this object does, so a fresh one is passed to super
        // and bound to this request below, holding it only weakly.
        super(request.getType(), request.getUrl(), new RequestErrorListener());
        RequestErrorListener errorListener = (RequestErrorListener)getErrorListener();
        this.apiRequest = request;
        this.listener = listener;
        errorListener.setRequest(this);
        
        // A null boundary lets the entity generate one; fillMultipart then decides whether the
        // entity is used at all.
        multipart = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
        if (!request.fillMultipart(multipart)) {
            multipart = null;
        }
    }
    
    public ErrorHandler getCallback() {
        return callback;
    }
    
    public void setCallback(ErrorHandler callback) {
        this.callback = callback;
    }



    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        try {
            if (apiRequest != null) {
                return apiRequest.buildParams();
            }
        } catch (Exception e) {
        }

        return null;
    }

    @Override
    public String getBodyContentType() {
        // The multipart content type carries the boundary the server needs to split the parts.
        return multipart != null ? multipart.getContentType().getValue() : super.getBodyContentType();
    }
    
    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] body = null;
        
        if (multipart != null) {
            try {
                // append plain text fields
                Map<String, String> postParams = getParams();
                for (Map.Entry<String, String> entry : postParams.entrySet()) {
                    StringBody sb = new StringBody(entry.getValue(), Charset.forName("UTF-8"));
                    multipart.addPart(entry.getKey(), sb);
                }
            } catch (Exception e) {
            }
            
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                multipart.writeTo(bos);
            } catch (IOException e) {
            }
            
            // If writing failed, the body is whatever bytes were written before the error.
            body = bos.toByteArray();
        } else {
            body = super.getBody();
        }
        
        return body;
        
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(
            NetworkResponse response) {

        Response<JSONObject> result;
        
        try {
            // The charset comes from the Content-Type header, defaulting to UTF-8; the parsed
            // cache headers let the queue's disk cache store replies.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            result = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            listener = null;    // ignore response later
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            listener = null;    // ignore response later
            result = Response.error(new ParseError(e));
        } catch (Exception e) {
            listener = null;    // ignore response later
            result = Response.error(new ParseError(e));
        }
        
        return result;
    }




    protected void handleResult(JSONObject resultObject) {

        // Without an ApiRequest the call counts as a success.
        boolean result = true;
        if (apiRequest != null) {
            result = apiRequest.parseResponse(resultObject);
        }

        listener.onResponse(result);
        // Cleared so the listener is called at most once and is not kept alive by this request.
        listener = null;
    }

}
