package com.selderia.colortry.event;

/**
 * 关闭 H5 原生页
 */
public class CloseNativePageEvent {
}
