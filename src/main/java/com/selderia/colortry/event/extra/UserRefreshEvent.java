package com.selderia.colortry.event.extra;

/**
 * 用户信息需刷新
 */
public class UserRefreshEvent {
}
