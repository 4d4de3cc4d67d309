/*
 * Single-method callback that reports a load outcome as a boolean.
 */
package com.selderia.colortry.badge;

/**
 * 加载结果回调
 */
public interface LoadCallback {

	void onLoaded(boolean result);
}
