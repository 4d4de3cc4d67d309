package com.selderia.colortry.session;

import android.content.Context;

import com.selderia.colortry.util.ColorTryConstants;

/**
 * 当前用户会话（内存中的登录状态与用户信息）
 */
public class SessionManager {

	private static SessionManager instance;

	public static synchronized SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	/**
	 * 退出登录：清除内存中的用户信息
	 */
	public void clear(Context context) {
		ColorTryConstants.userInfo = null;
		ColorTryConstants.soaId = null;
	}
}
