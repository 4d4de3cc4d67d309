package com.selderia.colortry.event;

/**
 * 化妆包需刷新
 */
public class MakeupBagsRefreshEvent {
}
