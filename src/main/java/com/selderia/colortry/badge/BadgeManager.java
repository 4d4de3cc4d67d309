/*
 * Process-wide holder of the prize unread badge. It refreshes the badge from a Context when user
 * state changes and hides it on logout.
 */
package com.selderia.colortry.badge;

import android.content.Context;

/**
 * 管理个人中心的未读标记（目前为“我的奖品”）
 */
public class BadgeManager {

	private static BadgeManager instance;

	private final PrizeBadge prizeBadge = new PrizeBadge();

	public static synchronized BadgeManager getInstance() {
		if (instance == null) {
			instance = new BadgeManager();
		}
		return instance;
	}

	/** 我的奖品的未读标记 */
	public PrizeBadge getPrizeBadge() {
		return prizeBadge;
	}

	/**
	 * 用户状态变化（登录/退出）后重新读取未读状态
	 */
	public void onContextReady(Context context) {
		prizeBadge.refresh(context);
	}

	/**
	 * 退出登录：清除所有未读标记
	 */
	public void clear(Context context) {
		prizeBadge.hide();
	}
}
