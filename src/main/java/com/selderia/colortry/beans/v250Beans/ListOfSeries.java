/*
 * Serializable used-list payload: sortList orders family keys, and dataMap maps each key to its
 * CosmeticTypeMap block.
 */
package com.selderia.colortry.beans.v250Beans;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @说明 已用排列
 **/
public class ListOfSeries implements Serializable{
    public List<String> sortList;
    public Map<String, CosmeticTypeMap> dataMap;
    /**品牌和系列小图标*/
    public Map<String, Map<String,String>> iconMap;
}
