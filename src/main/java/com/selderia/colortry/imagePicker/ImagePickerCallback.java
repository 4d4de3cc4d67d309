package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * 选图/拍照/裁剪流程中各页面之间传递的回调（实现类同时实现Serializable，经Intent传递）
 */
public interface ImagePickerCallback {

	/**
	 * 得到图片后的回调
	 *
	 * @param activity 当前页面
	 * @param bitmap   得到的图片
	 * @param openEye  是否睁眼照
	 * @param userdata 附加数据（如取消按钮的文字）
	 */
	void onImagePicked(Activity activity, Bitmap bitmap, boolean openEye, Object userdata);
}
