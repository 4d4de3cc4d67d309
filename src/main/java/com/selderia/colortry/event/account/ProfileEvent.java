package com.selderia.colortry.event.account;

/**
 * 用户资料变更 (退出登录时发出, 同为 LogoutEvent)
 */
public class ProfileEvent extends LogoutEvent {
}
