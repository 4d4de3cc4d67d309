package com.selderia.colortry.events;

/**
 * 拼图页确认关闭
 */
public class JigSawClosedEvent {
}
