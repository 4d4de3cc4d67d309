package com.selderia.colortry.beans.v250Beans;

import java.io.Serializable;

/**
 * @说明 标签实体
 **/
public class TagEntity implements Serializable {
    /**
     * Id : 17887c68c8ac6a07387938e097e545ef
     * name : 好喝
     */

    public String Id;
    /**
     * In the samples, Id equals the flagId of the TagLike that holds this entity.
     */
    public String name;
}
