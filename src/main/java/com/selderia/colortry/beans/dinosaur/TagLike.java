/*
 * A tag reference: type, count, flag id, the TagEntity itself, and a click flag defaulting to
 * false.
 */
package com.selderia.colortry.beans.dinosaur;

import com.selderia.colortry.beans.v250Beans.TagEntity;

import java.io.Serializable;

/**
 * 标签
 *
 */
public class TagLike implements Serializable {

    public Integer type;
    public Integer count;
    public String flagId;
    public boolean isClicked = false;
    public TagEntity tagEntity;
}
