package com.selderia.colortry.event;

/**
 * 拍照/选图已保存
 */
public class PhotoReadyEvent {
}
