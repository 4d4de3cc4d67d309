package com.selderia.colortry.beans;

import java.io.Serializable;

/**
 * 运营活动 (activity/list 的 data 列表元素)
 */
public class BusinessContentEntryData implements Serializable {
}
