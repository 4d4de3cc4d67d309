package com.selderia.colortry.event;

/**
 * 用户信息已更新 (与 UserInfoUpdateEvent 同一事件)
 */
public class UserInfoUpdatedEvent extends UserInfoUpdateEvent {
}
