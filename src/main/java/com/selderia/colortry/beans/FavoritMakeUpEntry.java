/*
 * Serializable favorite makeup lesson with title, difficulty, fit level, end color, image, owner,
 * lesson id, publish state and tag list.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.beans.v250Beans.TagEntity;

import java.io.Serializable;
import java.util.List;

public class FavoritMakeUpEntry implements Serializable {


    /**
     * Starts true, unlike the other booleans, which default to false.
     */
    public boolean isSelected = true;
    public String title;
    public String difficultyDesc;
    public boolean isCustomise;
    public String subheading;
    public float fitLevel;
    public String id;
    public int endColor;
    public Thumbnail image;
    public long createTime;
    public String lessonId;
    public String userId;
    public boolean publish;

    public List<TagEntity> labelList;

}
