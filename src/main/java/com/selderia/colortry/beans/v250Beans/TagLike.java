package com.selderia.colortry.beans.v250Beans;

import java.io.Serializable;

/**
 * @说明 标签
 **/
public class TagLike implements Serializable {
    /**
     * flagId : 17887c68c8ac6a07387938e097e545ef
     * count : 9
     * type : 0
     * tagEntity : {"Id":"17887c68c8ac6a07387938e097e545ef","name":"好喝"}
     * clicked : false
     */

    public String flagId;
    public Integer count;
    /**区分正负值  0正  1负*/
    public Integer type;
    public TagEntity tagEntity;
    /**
     * This is a primitive, so it is false when never set and is never null.
     */
    public boolean isClicked = false;

}
