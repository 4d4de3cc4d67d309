/*
 * Keeps one Volley request queue, bitmap cache and image loader tied to a URL string. It loads
 * images through that loader and fetches raw bytes with GET requests on the queue. setUrl has to
 * run before loadImage or fetchBytes, because both use the objects it creates.
 */
package com.selderia.colortry.anim;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.selderia.utils.common2.LruBitmapCache;

public class VolleyLoader {

  private LruBitmapCache cache;
  private ImageLoader imageLoader;
  private RequestQueue queue;
  private String url = "";

  public VolleyLoader() {
  }

  /**
   * Calling again with the same URL keeps the current queue, cache and loader. A different
   * non-empty URL stops the old queue and builds a fresh queue, cache and image loader.
   */
  public void setUrl(Context context, String newUrl) {
    if (!TextUtils.isEmpty(newUrl)) {
      if (newUrl == null || newUrl.length() == 0 || !newUrl.equals(url)) {
        if (queue != null) {
          queue.stop();
        }
        queue = null;
        cache = null;
        imageLoader = null;
        url = null;
      }
      if (newUrl == null || newUrl.length() == 0 || newUrl.equals(url)) {
        return;
      }
    }

    url = newUrl;
    cache = new LruBitmapCache();
    queue = Volley.newRequestQueue(context);
    imageLoader = new ImageLoader(queue, cache);

  }

  /**
   * A GET request whose body is delivered as raw bytes. Cache headers are parsed so Volley's cache
   * can store the response, and the super constructor routes errors to the callback's error
   * listener.
   */
  public static class BytesRequest extends Request<byte[]> {

    BytesCallback callback;

    public BytesRequest(String url, BytesCallback callback) {
      super(Request.Method.GET, url, callback);
      this.callback = callback;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
      return Response.success(response.data,
              HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
      deliverBytes(response);
    }

    protected void deliverBytes(byte[] bytes) {
      if (callback != null) {
        callback.onResponse(bytes);
      }
    }
  }

  /**
   * One object receives both the bytes on success and the error on failure.
   */
  public interface BytesCallback extends Response.ErrorListener, Response.Listener<byte[]> {

  }

  public void loadImage(String url, ImageLoader.ImageListener listener) {
    imageLoader.get(url, listener);
  }

  public void fetchBytes(String url, BytesCallback callback) {
    BytesRequest request = new BytesRequest(url, callback);
    queue.add(request);
  }

}
