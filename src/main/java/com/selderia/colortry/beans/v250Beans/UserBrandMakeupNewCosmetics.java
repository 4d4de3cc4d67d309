package com.selderia.colortry.beans.v250Beans;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @说明 已用实体
 **/
public class UserBrandMakeupNewCosmetics implements Serializable{
    /**家族排列顺序*/
    public List<String> sortList;
    /**家族中化妆品信息*/
    public Map<String, UserBrandMakeupNewCosmeticsMaps> dataMap;
    /**品牌和系列小图标*/
    public Map<String, Map<String,String>> iconMap;

}
