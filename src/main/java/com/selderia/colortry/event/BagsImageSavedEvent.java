package com.selderia.colortry.event;

/**
 * 化妆包照片已保存
 */
public class BagsImageSavedEvent {
}
