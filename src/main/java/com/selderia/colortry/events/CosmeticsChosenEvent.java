package com.selderia.colortry.events;

/**
 * 色号已选定
 */
public class CosmeticsChosenEvent {
}
