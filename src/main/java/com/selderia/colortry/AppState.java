package com.selderia.colortry;

/**
 * 应用运行时状态
 */
public class AppState {

	/** 是否已登录（退出登录时置为false） */
	public static boolean loggedIn;

	/** 登录标记（退出登录时置为false） */
	public static boolean loginFlag;

	/** 微信授权是否待处理 */
	public static boolean wechatAuthPending;

	/** 会话标记（退出登录时置为false） */
	public static boolean sessionFlag;
}
