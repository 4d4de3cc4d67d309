package com.selderia.colortry.event.account;

import com.selderia.colortry.event.extra.UserRefreshEvent;

/**
 * 登录 (同为 UserRefreshEvent)
 */
public class LoginEvent extends UserRefreshEvent {
}
