package com.selderia.colortry.event;

/**
 * 注销登录 (同为 account.LogoutEvent、extra.UserLogoutEvent)
 */
public class LogoutEvent extends com.selderia.colortry.event.account.LogoutEvent {
}
