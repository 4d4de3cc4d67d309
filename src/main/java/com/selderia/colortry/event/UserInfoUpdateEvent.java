package com.selderia.colortry.event;

/**
 * 用户信息已更新
 */
public class UserInfoUpdateEvent {
}
