/*
 * Face shape option with face, eyelid and eyebrow codes, an image and a selection flag.
 */
package com.selderia.colortry.beans.customise;

import android.graphics.Bitmap;

import com.selderia.colortry.beans.MImage;

/**
 * 脸型
 * */
public class FaceMode {
	public Integer face;
	public Integer eyelid;
	public Integer eyebrow;
	public String Id;
	public Long createTime;
	public MImage image;
	public boolean isSelected = false;

	public Bitmap faceModeBitmap;
}
