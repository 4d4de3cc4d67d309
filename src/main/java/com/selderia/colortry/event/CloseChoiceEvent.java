package com.selderia.colortry.event;

/**
 * 关闭品牌选择页
 */
public class CloseChoiceEvent {
}
