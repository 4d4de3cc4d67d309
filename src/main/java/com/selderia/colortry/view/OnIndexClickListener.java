/*
 * Callback that receives the index of a click. FaceCameraIndexListener uses it to pass on frame
 * indices.
 */
package com.selderia.colortry.view;

/**
 * 点击事件监听器,返回index
 * 
 */
public interface OnIndexClickListener {

	void onIndexClick(int index);
}
