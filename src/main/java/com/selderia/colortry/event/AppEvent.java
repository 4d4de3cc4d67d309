package com.selderia.colortry.event;

/**
 * 应用内通用事件 (BaseActivity 订阅)
 */
public class AppEvent {
}
