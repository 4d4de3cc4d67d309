package com.selderia.colortry.event.account;

import com.selderia.colortry.event.extra.UserLogoutEvent;

/**
 * 注销登录 (同为 UserLogoutEvent)
 */
public class LogoutEvent extends UserLogoutEvent {
}
