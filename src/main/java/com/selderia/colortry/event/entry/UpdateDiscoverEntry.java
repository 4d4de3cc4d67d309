package com.selderia.colortry.event.entry;

/**
 * 发现页需刷新
 */
public class UpdateDiscoverEntry {
}
