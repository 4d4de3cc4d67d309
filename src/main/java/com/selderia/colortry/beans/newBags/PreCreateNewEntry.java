/*
 * Serializable payload of portrait strings, a MaskPointsEntry and a PreCreateNewReturnEntry list.
 * It also holds a map of String-to-String maps keyed by String, and a String-to-Integer map.
 */
package com.selderia.colortry.beans.newBags;

import com.selderia.colortry.beans.makeupMask.MaskPointsEntry;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PreCreateNewEntry implements Serializable {
    public String[] portrait;
    public MaskPointsEntry mask;
    public List<PreCreateNewReturnEntry> returnList; //预生成品类数据
    public Map<String,Map<String,String>> iconMap;//化妆品种品类数据
    public Map<String,Integer> sortMap;//化妆品种品类数据
}
