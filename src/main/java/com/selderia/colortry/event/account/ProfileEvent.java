package com.selderia.colortry.event.account;

/**
 * 用户资料变更
 */
public class ProfileEvent {
}
