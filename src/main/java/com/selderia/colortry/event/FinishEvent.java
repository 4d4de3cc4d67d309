package com.selderia.colortry.event;

/**
 * 关闭当前页面
 */
public class FinishEvent {
}
