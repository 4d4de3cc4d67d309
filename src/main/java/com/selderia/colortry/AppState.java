package com.selderia.colortry;

/**
 * 应用运行时状态
 */
public class AppState {

	/** 是否已登录（退出登录时置为false） */
	public static boolean loggedIn;
}
