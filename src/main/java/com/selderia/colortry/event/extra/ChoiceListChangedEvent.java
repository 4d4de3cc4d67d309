package com.selderia.colortry.event.extra;

/**
 * 已选色号列表变更
 */
public class ChoiceListChangedEvent {
}
