/*
 * One selectable draw effect for a face feature: display data (pictures, description, read id,
 * name), its masks and a rendered mask Bitmap, plus two private helpers. getFiler turns a blend
 * mode number and a 0xRRGGBB colour into a two-input GPUImage filter, choosing a stock library
 * blend when mainFeature is 1 and a colour filter otherwise, and keeps the result in the filer
 * field. getBlankTriangulationIndexes picks which triangle index list of a makeup bag mask to use
 * for a type number from 1 to 3. recycleBitmap frees the rendered Bitmap.
 */
package com.selderia.colortry.beans.customise;

import android.graphics.Bitmap;

import com.selderia.colortry.beans.MImage;
import com.selderia.colortry.beans.makeupBag.MakeupBagsMaskEntry;
import com.selderia.colortry.beans.makeupMask.MaskEntry;
import com.selderia.colortry.util.filter.ColorReplaceFilter;
import com.selderia.colortry.util.filter.OverlayBlendFilter;
import com.selderia.colortry.util.filter.DarkenBlendFilter;
import com.selderia.colortry.util.filter.OverlayColorFilter;
import com.selderia.colortry.util.filter.GlowColorFilter;
import com.selderia.colortry.util.filter.ShadeColorFilter;
import com.selderia.colortry.util.filter.HueColorFilter;
import com.selderia.colortry.util.filter.BrightnessColorFilter;
import com.selderia.colortry.util.filter.SaturationColorFilter;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;

/**
 * 彩蛋展示效果列表和可点击区域
 * */
public class FeatureDraw {
	/**
	 * 人脸特征真实坐标点列表
	 * */
	public List<String> transparencys;
	/**
	 * 是否选中
	 * */
	public boolean isSelected;
	/**
	 * 拍照图片
	 * */
	public MImage picture;
	/**
	 * 缩小的拍照图片
	 * */
	public MImage thumbnail;
	/**
	 * 描述
	 * */
	public String desc;
	/**
	 * 彩蛋展示效果列表说明的ID
	 */
	public String readId;
	/**
	 * 主题
	 * */
	public String name;
	public String Id;
	/**
	 * Owned by this object; recycleBitmap releases its pixels.
	 */
	public Bitmap resultMaskBitmap;
	public List<MaskEntry> masks;

	/**
	 * Holds the last filter built by getFiler; each matching call replaces it, and a value outside
	 * 0 to 8 leaves it as it was.
	 */
	private GPUImageTwoInputFilter filer;

	// mainFeature 为 1 时使用 gpuimage 自带滤镜，否则用 colorValue 的 RGB 设置颜色滤镜
	private GPUImageTwoInputFilter getFiler(int value, int mainFeature, int colorValue) {

		// Channel bytes are masked out of a 0xRRGGBB int and shifted down, giving 0 to 255 each,
		// and any alpha byte is dropped. Example: 0xFF8000 gives r 255, g 128, b 0.
		int r = (colorValue & 0xFF0000) >> 16;// 取高两位
		int g = (colorValue & 0xFF00) >> 8;// 取中两位
		int b = (colorValue & 0xFF);// 取低两位

		// value selects one of nine pairs, stock blend versus colour filter: 0 darken /
		// DarkenBlendFilter, 1 multiply / ShadeColorFilter, 2 colour burn / ColorReplaceFilter, 3
		// lighten / GlowColorFilter, 4 screen / BrightnessColorFilter, 5 colour dodge /
		// OverlayBlendFilter, 6 normal / HueColorFilter, 7 soft light / SaturationColorFilter, 8
		// hard light / OverlayColorFilter.
		switch (value) {
			case 0: {
				if (mainFeature == 1) {
					filer = new GPUImageDarkenBlendFilter();
				} else {
					DarkenBlendFilter colorFilter = new DarkenBlendFilter();
					// Each branch scales the channels to 0..1 before passing them to
					// setColorToReplace, so 255, 128, 0 becomes 1.0, about 0.502, 0.0.
					float red = (float) r / 255;
					float green = (float) g / 255;
					float blue = (float) b / 255;
					colorFilter.setColorToReplace(red, green, blue);
					filer = colorFilter;
				}
			}
				break;
			case 1: {
				if (mainFeature == 1) {
					filer = new GPUImageMultiplyBlendFilter();
				} else {
					ShadeColorFilter colorFilter = new ShadeColorFilter();
					float red = (float) r / 255;
					float green = (float) g / 255;
					float blue = (float) b / 255;
					colorFilter.setColorToReplace(red, green, blue);
					filer = colorFilter;
				}
			}
				break;
			case 2: {
				if (mainFeature == 1) {
					filer = new GPUImageColorBurnBlendFilter();
				} else {
					ColorReplaceFilter colorFilter = new ColorReplaceFilter();
					float red = (float) r / 255;
					float green = (float) g / 255;
					float blue = (float) b / 255;
					colorFilter.setColorToReplace(red, green, blue);
					filer = colorFilter;
				}
			}
				break;
			case 3: {
				if (mainFeature == 1) {
					filer = new GPUImageLightenBlendFilter();
				} else {
					GlowColorFilter colorFilter = new GlowColorFilter();
					float red = (float) r / 255;
					float green = (float) g / 255;
					float blue = (float) b / 255;
					colorFilter.setColorToReplace(red, green, blue);
					filer = colorFilter;
				}
			}
				break;
			case 4: {
				if (mainFeature == 1) {
					filer = new GPUImageScreenBlendFilter();
				} else {
					BrightnessColorFilter colorFilter = new BrightnessColorFilter();
					float red = (float) r / 255;
					float green = (float) g / 255;
					float blue = (float) b / 255;
					colorFilter.setColorToReplace(red, green, blue);
					filer = colorFilter;
				}
			}
				break;
			case 5: {
				if (mainFeature == 1) {
					filer = new GPUImageColorDodgeBlendFilter();
				} else {
					OverlayBlendFilter colorFilter = new OverlayBlendFilter();
					float red = (float) r / 255;
					float green = (float) g / 255;
					float blue = (float) b / 255;
					colorFilter.setColorToReplace(red, green, blue);
					filer = colorFilter;
				}
			}
				break;
			case 6: {
				if (mainFeature == 1) {
					filer = new GPUImageNormalBlendFilter();
				} else {
					HueColorFilter colorFilter = new HueColorFilter();
					float red = (float) r / 255;
					float green = (float) g / 255;
					float blue = (float) b / 255;
					colorFilter.setColorToReplace(red, green, blue);
					filer = colorFilter;
				}
			}
				break;
			case 7: {
				if (mainFeature == 1) {
					filer = new GPUImageSoftLightBlendFilter();
				} else {
					SaturationColorFilter colorFilter = new SaturationColorFilter();
					float red = (float) r / 255;
					float green = (float) g / 255;
					float blue = (float) b / 255;
					colorFilter.setColorToReplace(red, green, blue);
					filer = colorFilter;
				}
			}
				break;
			case 8: {
				if (mainFeature == 1) {
					filer = new GPUImageHardLightBlendFilter();
				} else {
					OverlayColorFilter colorFilter = new OverlayColorFilter();
					float red = (float) r / 255;
					float green = (float) g / 255;
					float blue = (float) b / 255;
					colorFilter.setColorToReplace(red, green, blue);
					filer = colorFilter;
				}
			}
				break;
			// Any other value builds nothing, so the previous filter, or null on the first call,
			// is returned.
			default:
				break;
		}

		return filer;
	}

	/**
	 * Returns the entry's own list, not a copy, so changes through it affect the entry; a null
	 * entry throws NullPointerException.
	 */
	private List<Integer> getBlankTriangulationIndexes(int type, MakeupBagsMaskEntry entry) {
		List<Integer> triangulationIndexes;
		switch (type) {
		case 1:
			triangulationIndexes = entry.dlibBlankTriangulationIndexes;
			break;
		case 2:
			// 底图投射到蒙板上一样的三角形的投射坐标点,这个数据是关联底部触发三角形，点击哪三个点，触发底图中哪个三角形
			// 遮罩图对应的带触发节点的三角形渲染到盖层上
			triangulationIndexes = entry.faceppBlankTriangulationIndexes;
			break;
		case 3:
			triangulationIndexes = entry.meituBlankTriangulationIndexes;
			break;
		// Type 1 and any unknown type both use the dlib list.
		default:
			triangulationIndexes = entry.dlibBlankTriangulationIndexes;
			break;

		}

		return triangulationIndexes;
	}

	/**
	 * The field is not cleared afterwards, so it still references the recycled Bitmap; a null
	 * field is skipped.
	 */
	public void recycleBitmap() {
		if (resultMaskBitmap != null) {
			resultMaskBitmap.recycle();
		}
	}
}
