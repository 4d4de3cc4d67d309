package com.selderia.colortry.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义内容的对话框
 */
public class DialogUtils {

	/**
	 * 创建（不显示）一个以 view 为内容的对话框
	 *
	 * @param gravity          对话框在屏幕中的位置
	 * @param horizontalMargin 左右边距之和（dp），0 为与屏幕同宽
	 * @param yOffset          竖直方向偏移（dp）
	 */
	public static Dialog createDialog(Context context, View view, int gravity, int horizontalMargin, int yOffset) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);

		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setGravity(gravity);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = ScreenUtil.getScreenWidth(context) - DensityUtil2.dip2px(context, horizontalMargin);
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			params.y = DensityUtil2.dip2px(context, yOffset);
			window.setAttributes(params);
		}
		return dialog;
	}
}
