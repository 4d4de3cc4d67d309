package com.selderia.colortry.event.extra;

import com.selderia.colortry.event.account.LoginEvent;

/**
 * 登录成功 (同为 account.LoginEvent、UserRefreshEvent)
 */
public class LoginSuccessEvent extends LoginEvent {
}
