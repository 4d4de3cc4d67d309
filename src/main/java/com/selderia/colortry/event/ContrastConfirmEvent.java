package com.selderia.colortry.event;

/**
 * 对比页确认关闭
 */
public class ContrastConfirmEvent {
}
