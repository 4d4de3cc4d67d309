package com.selderia.colortry.helper;

import android.app.Activity;

import com.selderia.colortry.util.ActivityStack;

/**
 * 记录一个流程（选图、对比、拼图…）中打开的界面，流程结束时一并关闭
 */
public class ContextHelper {

	/**
	 * 把界面加入当前流程
	 */
	public static void register(Activity activity) {
		ActivityStack.getInstance().pushActivity(activity);
	}

	/**
	 * 结束流程：关闭流程中的所有界面
	 */
	public static void performAction() {
		ActivityStack.getInstance().clearActivities();
	}
}
