package com.selderia.colortry.beans.search;

import com.selderia.colortry.beans.HotWord;
import com.selderia.colortry.beans.v250Beans.MakeupCosmeticsSeriesEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐热度的接口数据模型
 */
public class RecommendHot implements Serializable {
    //推荐热度标签数据
    public List<HotWord> hotWordList;
    //推荐热度系列数据
    public List<MakeupCosmeticsSeriesEntity> seriesList;
}
