package com.selderia.colortry.event;

/**
 * 化妆品需刷新
 */
public class CosmeticsRefreshEvent {
}
