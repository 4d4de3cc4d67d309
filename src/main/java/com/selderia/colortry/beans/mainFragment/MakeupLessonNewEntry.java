/*
 * Newer lesson record with the same counters, flags and Thumbnail images as MakeupLessonEntry. It
 * has no single image field, and it holds cosmeticsPackTypeList as strings. Fields are public and
 * unchecked.
 */
package com.selderia.colortry.beans.mainFragment;

import com.selderia.colortry.beans.comment.CommentEntity;
import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.List;

public class MakeupLessonNewEntry implements Serializable {

    /**
     * _id : 5a9c2cbc733ae17eb06ae9cc
     * name : ceshisyc20180228
     * subheading : 11
     * type : 1
     * tagList : [{"_id":"5a34325fdea77e30542c1970","name":"日常"}]
     * cosmeticsPackTypeList : ["灰度水蜜桃","1","2"]
     * comments : []
     * desc : 哦哦
     * cosmeticsColorIds : ["5a8eacaf733ae162e6bb811a","5a8ebe2f733ae11928bcc190"]
     * images : []
     * labelList : [{"_id":"5a9c2cbc733ae17eb06ae9ca","name":"油皮"},{"_id":"5a9c2cbc733ae17eb06ae9cb","name":"春季"}]
     * publish : false
     * lookNum : 0
     * sort : 1516943792057
     * publishTime : 1516943792057
     * favoriteNum : 0
     * commentNum : 0
     * fitLevel : 3
     * createTime : 1519803580430
     * isFavorite : false
     */

    public String id;
    /**
     * Both id and Id exist as separate case-sensitive fields, so code reading the identifier must
     * know which one was set.
     */
    public String Id;

    public String name;
    public String subheading;
    public int type;
    public float fitLevel;
    public String desc;
    public boolean publish;
    public int lookNum;
    /**
     * Long, since sample values like 1516943792057 exceed the int range.
     */
    public long sort;
    public long publishTime;
    public int favoriteNum;
    public int commentNum;
    public long createTime;
    public boolean isFavorite;

    public List<CommentEntity> comments;
    public List<LessonTag> labelList;

    public Thumbnail preview;
    public Thumbnail showThumbnail;
    public Thumbnail thumbnail;
    public List<Thumbnail> shows;

    /**
     * Plain strings, as in the sample, not CosmeticsPackTypeListEntity objects, so code shared
     * with MakeupLessonEntry cannot rely on one element type.
     */
    public List<String> cosmeticsPackTypeList;
    public List<LessonTag> tagList;
}
