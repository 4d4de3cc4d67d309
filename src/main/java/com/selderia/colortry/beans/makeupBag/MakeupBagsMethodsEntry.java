/*
 * Makeup method record holding its masks, animations, sound and chosen color. A static comparator
 * orders methods by their int sort field, so sorting a list with createComparator puts lower sort
 * values first.
 */
package com.selderia.colortry.beans.makeupBag;

import com.selderia.colortry.beans.Animation;
import com.selderia.colortry.beans.Sound;
import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class MakeupBagsMethodsEntry implements Serializable {
    /**
     * meina : dos
     * _id : string
     * image : Thumbnail,
     * bound : string,
     * eyeClosed : true,
     * name : string,
     * range : string,
     * masks : [{"_id":"string","name":"string","image":{"link":"string","method":"string"},"type":1,"eyeClosed":true,"transparency":"string","maskType":1,"color":"string"}],
     * animations : [{"delayTime":2.3,"startTime":2.3,"duration":1000,"opacity":0.9,"transform":{"coordinate":1,"angle":90}}],
     * sound : {"name":"nMgarwLK.m4a","delayTime":500},
     * cosmeticsTypeName:"口红",
     * cosmeticsColorCount:1,
     * desc 描述,sort 排序号,}
     */
    public static Comparator<MakeupBagsMethodsEntry> createComparator = new Comparator<MakeupBagsMethodsEntry>() {

        @Override
        public int compare(MakeupBagsMethodsEntry entry, MakeupBagsMethodsEntry t1) {
            // Sorts ascending by sort: with entry.sort 2 and t1.sort 5 this returns -1, so entry
            // goes first. Explicit comparisons avoid the overflow that returning a difference of
            // two ints could hit.
            if (t1.sort > entry.sort) {
                return -1;
            } else if (t1.sort < entry.sort) {
                return 1;
            } else {
                // Equal sort values tie; Collections.sort is stable, so tied methods keep their
                // input order.
                return 0;
            }
        }
    };
    public String Id;
    public Thumbnail image;
    public String bound;//web 用,移动端不用
    public String desc;   //美法描述
    public int sort;
    public String name; //方法 名称
    public String cosmeticsTypeName;
    /**
     * Boxed Integer, so it is null when absent instead of 0.
     */
    public Integer cosmeticsColorCount;
    public Boolean eyeClosed;//true:睁眼状态,false:闭眼状态
    public String range;
    public List<MakeupBagsMaskEntry> masks;
    public List<Animation> animations;
    public Sound sound;

    public boolean isSelected;
    public ColorEntry color;
    public Boolean publish;//false:隐藏,true:显示
}
