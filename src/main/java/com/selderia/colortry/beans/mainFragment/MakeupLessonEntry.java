/*
 * Lesson record carrying display text, Thumbnail images, counters, flags, tag lists and comments
 * for one makeup lesson. It has only public fields, and nothing validates or links them, so
 * readers get whatever was filled in.
 */
package com.selderia.colortry.beans.mainFragment;

import com.selderia.colortry.beans.comment.CommentEntity;
import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.List;

public class MakeupLessonEntry implements Serializable {

    public List<CommentEntity> comments;
    /**
     * _id : 5a119db5733ae17eb06a9532
     * name : dhdfh
     * subheading :
     * type : 2
     * tagList : [{"_id":"5a34325fdea77e30542c1970","name":"日常"},{"_id":"5a1fe317f9a97712de7acdf3","name":"深邃"},{"_id":"5a163a74733ae17eb06a9ba8","name":"测试"}]
     cosmeticsPackTypeList : [{"image":"test_images/logo.png","sort":5},{"image":"test_images/test02.jpg","sort":5},{"image":"test_images/test03.png","sort":5}]
     desc :
     cosmeticsColorIds : ["string"]
     images : [{"type":1,"thumbnail":{"link":"454","method":"str"}}]
     labelList : [{"_id":"string","image":{"link":"string","method":"string"},"name":"string"}]
     preview : {"link":"string","method":"string"}
     image : {"link":"string","method":"ssss"}
     publish : true
     lookNum : 0
     showThumbnail :     {"link":"string","method":"string"}
     sort : 1514371829282
     publishTime : 1514371829282
     favoriteNum : 0
     commentNum : 0
     fitLevel : 1
     createTime : 1514371829283
     isFavorite : true
     ：点赞flag
     */

    public String Id;
    public String name;
    public String subheading;
    public int type;
    public Thumbnail image;
    /**
     * Float, so fractional levels fit; the sample's 1 reads back as 1.0.
     */
    public float fitLevel;
    public Thumbnail showThumbnail;
    public Thumbnail preview;
    public List<LessonTag> tagList;
    public String desc;
    public boolean publish;
    public int lookNum;
    /**
     * Long because sample values such as 1514371829282 exceed the int maximum of 2147483647;
     * publishTime and createTime follow the same rule.
     */
    public long sort;
    public long publishTime;
    public int favoriteNum;
    public int commentNum;
    public long createTime;
    public boolean isFavorite;

    /**
     * Distinct from Id, because Java names are case-sensitive; the two fields hold separate
     * values, and neither is copied into the other here.
     */
    public String id;

    /**
     * Each element is an object with an image and a sort number, unlike MakeupLessonNewEntry,
     * where this list holds plain strings.
     */
    public List<CosmeticsPackTypeListEntity> cosmeticsPackTypeList; //[{"image":"test_images/logo.png","sort":5},{"image":"test_images/test02.jpg","sort":5},{"image":"test_images/test03.png","sort":5}]
    public Thumbnail thumbnail; // "thumbnail":{"link":"string","method":"str"}}]
    /**
     * Reuses LessonTag, the same element type as tagList.
     */
    public List<LessonTag> labelList;//[{"_id":"string","image":{"link":"string","method":"string"},"name":"string"}]
    public List<Thumbnail> shows;
}
