/*
 * Tutorial record whose times and study count are primitives, so missing values read 0 rather than
 * null as in MakeupTutorialEntity. Times are long because samples like 1521468393997 exceed the
 * int range, and methodColorMap maps string keys to ColorEntry.
 */
package com.selderia.colortry.beans.makeupBag;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.Map;

public class TutorialEntry implements Serializable{
    /**
     * _id : 5ab03fe9733ae133ac362c34
     * name : 测试
     * type : 1
     * createTime : 1521468393997
     * image : {"link":"dd","method":"ss"}
     * lastStudyTime : 1521468393997
     * studyCount : 12
     * userId : string
     * methodColorMap : {}
     */

    public String Id;
    public String name;
    public long createTime;
    public long lastStudyTime;
    public int studyCount;
    public String userId;
    public Thumbnail image;
    public Map<String, ColorEntry> methodColorMap;

}
