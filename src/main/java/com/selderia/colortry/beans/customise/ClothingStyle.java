/*
 * Clothing style option: server fields (images, sort, id, name) plus Bitmap fields held alongside
 * them.
 */
package com.selderia.colortry.beans.customise;

import android.graphics.Bitmap;

import com.selderia.colortry.beans.MImage;

import java.util.List;

/**
 * 穿衣风格
 * */
public class ClothingStyle {
	public List<MImage> images;
	public Integer sort;
	public String Id;
	public String name;
	
	public List<Bitmap> clothingStyleList;
	public Bitmap clothingStyleBitmap;
}
