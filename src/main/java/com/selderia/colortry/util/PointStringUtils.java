package com.selderia.colortry.util;

/**
 * 点列转字符串，见 PointUtils
 */
public class PointStringUtils extends PointUtils {
}
