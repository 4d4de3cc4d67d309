package com.selderia.colortry.event.extra;

/**
 * 用户已退出登录
 */
public class UserLogoutEvent {
}
