package com.selderia.colortry.event;

/**
 * 关闭裁剪页
 */
public class CloseActivityEvent {
}
