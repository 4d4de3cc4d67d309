/*
 * Lazily builds a single Volley request queue and image loader, and tags requests so they can be
 * cancelled. All state is in static fields, so every instance shares the same queue, loader and
 * cache. init or initWithCache must be called with the Application before the first queue or
 * loader is used, because the queue is created from it.
 */
package com.selderia.utils.image;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.selderia.utils.common2.LruBitmapCache;

public class VolleyManager {
	
	private final static String TAG = "VolleyManager"; 
	
	private static RequestQueue requestQueue;
	
	private static ImageLoader imageLoader;
	
	private static ImageLoader.ImageCache imageCache;
	
	private static Application application;
	
	public static void init(Application app) {
		application = app;
	}
	
	/**
	 * Passing a cache here before the first getImageLoader call makes the loader use it instead of
	 * a new LruBitmapCache.
	 */
	public static void initWithCache(Application app, ImageLoader.ImageCache cache) {
		application = app;
		imageCache = cache;
	}
	
	public ImageLoader.ImageCache getImageCache() {
		if (imageCache == null) {
			imageCache = new LruBitmapCache();
		}
		return imageCache;
	}
	
	public RequestQueue getRequestQueue() {  
        if (requestQueue == null) {  
        	// Created on first use from the stored Application; a null application at this point
        	// fails inside Volley.
        	requestQueue = Volley.newRequestQueue(application);
        }   
        
        return requestQueue;  
    }  
	
	public ImageLoader getImageLoader() {  
        if (imageLoader == null) {
        	// The loader binds the queue and cache it finds now; a later initWithCache does not
        	// change an existing loader.
        	imageLoader = new ImageLoader(getRequestQueue(), getImageCache());
        }   
        
        return imageLoader;  
    }
	
	public <T> void addRequest(Request<T> req, String tag) {  
        // A null or empty tag falls back to the shared default tag, so cancelAll with that tag
        // also cancels these requests.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);  
        getRequestQueue().add(req);  
    }  
  
    public <T> void addRequest(Request<T> req) {  
        req.setTag(TAG);  
        getRequestQueue().add(req);  
    }
    
    public void cancelAll(Object tag) {  
        // Does nothing when no queue has been created yet, so no queue is built just to cancel.
        if (requestQueue != null) {
        	requestQueue.cancelAll(tag);  
        }
    }

}
