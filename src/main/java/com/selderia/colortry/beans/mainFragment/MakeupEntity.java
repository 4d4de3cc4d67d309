package com.selderia.colortry.beans.mainFragment;

import java.io.Serializable;

/**
 * Price, rating and count fields are primitive ints, so absent values read 0.
 */
public class MakeupEntity implements Serializable {
    public String type; //产品分类，参考上面的分类列表
    public int parentType; //父品类类型，1.眼妆 2.身体护理 3.香氛 4.面妆 5.唇妆 6.美甲 7.防晒 8.美发 ,17:妆前;
    public String name; //名称，有多国语言支持
    public String img; //图片，
    public String img_rectangle; //-长方形（0.7 比例）
    public String img_square; //-正方形（1:1 比例）
    public String title_en; //- 英文文案
    public String title_zh; //- 中文文案
    public int minPrice; //最低价格
    public int goodComment; //好评度
    public int statsCount; //热度     适用 热单，新品
    public String applink; //跳转app内链接
    public String makeupId;
    public String tag; //标签，
    /**
     * Show flags and weights for the appIndex and ondoorRecommend placements. They default to 0.
     */
    public int appIndexShow;
    public int ondoorRecommendShow;
    public int appIndexWeight;
    public int ondoorRecommendWeight;

}
