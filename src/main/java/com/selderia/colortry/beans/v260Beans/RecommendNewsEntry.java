/*
 * Serializable daily block record: type, display day, a recommended id/name plus two follow
 * id/name pairs, a series entity, and head and tail ad slots.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.v250Beans.MakeupCosmeticsSeriesEntity;

import java.io.Serializable;

public class RecommendNewsEntry implements Serializable {
    public String Id;
    public Long createTime;

    public Integer type; /**版块类型，1是美妆，2是 遮瑕美化教程*/

    public String day;/**格式 dd MM  ---> 仅仅后台显示用*/

    /**
     * Ids and names come in matched pairs: recommend, follow1 and follow2.
     */
    public String recommendId;
    public String recommendName;

    public String follow1Id;
    public String follow1Name;

    public String follow2Id;
    public String follow2Name;

    /**推荐系列对象*/
    public MakeupCosmeticsSeriesEntity seriesEntity;

    /**每日1期对应方块的头部，跟banner类型的对象*/
    public HomePageADEntity adEntity1;

    /**每日1期对应方块的尾部，跟banner类型的对象*/
    public HomePageADEntity adEntity2;
}
