/*
 * Holds one family's block of used-list data, and ListOfSeries.dataMap maps family keys to these
 * blocks.
 */
package com.selderia.colortry.beans.v250Beans;

import java.util.List;

/**
 * @说明 家族类型排列
 **/
public class CosmeticTypeMap {
    /**
     * choosedCount : 0
     * seriesList : [{"image":{"key":"2017_0711/b5fdfa3c5ee5af91a2d62748b82ca360","thumbnail":"2017_0711/b5fdfa3c5ee5af91a2d62748b82ca360?imageView2/2/w/300"},"name":"零瑕疵气垫粉饼","Id":"37834b841f20ad916e87a4446ad9bbc5","cosmeticsNum":35,"choosedNum":0,"type":2},{"image":{"key":"2017_0711/b5fdfa3c5ee5af91a2d62748b82ca360","thumbnail":"2017_0711/b5fdfa3c5ee5af91a2d62748b82ca360"},"name":"魔防密粉饼","Id":"3edbb30d52ce3a1076a3f7ee604200c1","cosmeticsNum":13,"choosedNum":0,"type":7},{"image":{"key":"2017_0711/b5fdfa3c5ee5af91a2d62748b82ca360","thumbnail":"2017_0711/b5fdfa3c5ee5af91a2d62748b82ca360"}}]
     */

    public Integer choosedCount;
    /**
     * Items are CosmeticsSeriesMapEntity, and nothing here derives choosedCount from this list, so
     * both arrive as set and can disagree.
     */
    public List<CosmeticsSeriesMapEntity> seriesList;

}
