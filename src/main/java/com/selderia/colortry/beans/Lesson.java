/*
 * Serializable makeup lesson with chapters, masks, cosmetics, applicators, comments, artificer
 * data, display colors and view, favorite and comment counts. Apart from toString, no code acts on
 * the fields; everything is public and set from outside.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.comment.CommentEntity;
import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.beans.makeupMask.MaskEntry;
import com.selderia.colortry.beans.makeupMask.MaskPointsEntry;
import com.selderia.colortry.beans.v260Beans.BannerActivityEntity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class Lesson implements Serializable {
    public String name;
    public String Id;
    public boolean isFavorite;
    public String[] portrait;
    public String desc;
    public List<Chapter> chapters;
    /**
     * An MImage, while thumbnail below is a Thumbnail; both carry display images in different
     * types.
     */
    public MImage showThumbnail;// 教程展示使用图
    public String soaArtificerId;
    public String difficultyTitle;
    public String difficultyDesc;
    public Thumbnail thumbnail;// 教程展示使用图
    public int difficultyLevel;
    public List<MaskEntry> masks;
    public List<MImage> shows;//相关能贴秀图
    /**
     * Lessons of the same type, each with its own recommendCourseList, so serializing a lesson
     * writes the whole nested graph.
     */
    public List<Lesson> recommendCourseList;
    public String[] closeEyesRegions;
    public long createTime;
    /**
     * List colors are longs while startColor and endColor are ints; casting a long to int keeps
     * only its low 32 bits.
     */
    public long listPressColor;
    public String[] openEyesRegions;
    public List<BannerActivityEntity> activityList;// 相关活动列表
    public int degree;
    public String version;
    public String content;
    public long listTextColor;
    public String lure;
    public long listColor;
    public int endColor;
    public int startColor;
    public float[] portraitWidth;
    public List<ShowCosmetics> cosmetics;
    public MaskPointsEntry mask;
    public String subheading;// 标语
    public String[] keyWords;
    public List<CommentEntity> hotCommentList;
    public List<CommentEntity> newCommentList;
    public String artificerName;
    public LabelBean label;// 自定义标签显示及动画
    public List<MakeupIconBean> makeupIcons;// 详情界面显示的图标
    public String cosmeticsPackType;
    public boolean isCustomise;//是否是定制化课程
    public String artificerAvatar;//艺人头像
    public float standerWidth;
    public float standerHeight;
    public String artificerId;//定制课程艺人id
    public int commentNum;//留言总数
    public int lookNum;//课程查看次数
    public int favoriteNum;//课程收藏次数
    public String fitTitle;//适合标语
    public float fitLevel;//适合度
    public Thumbnail cooperateImage;//联盟图片
    public double recommendLevel;//推荐度
    public Previews preview;//定制课程预览地址
    public List<ShowApplicator> applicators;//推荐的化妆工具
    /**
     * Arrays go through Arrays.toString so their contents show, and null arrays or lists print as
     * null. Many fields are left out, among them masks, mask, comments, label, makeupIcons,
     * artificer data, start and end colors, fit and recommend values. Because recommendCourseList
     * is left out, the text does not recurse into nested lessons.
     */
    @Override
    public String toString() {
        return "Lesson{" +
                "Id='" + Id + '\'' +
                ", applicators=" + applicators +
                ", chapters=" + chapters +
                ", closeEyesRegions=" + Arrays.toString(closeEyesRegions) +
                ", cosmetics=" + cosmetics +
                ", createTime=" + createTime +
                ", degree=" + degree +
                ", desc='" + desc + '\'' +
                ", isFavorite=" + isFavorite +
                ", listColor=" + listColor +
                ", listPressColor=" + listPressColor +
                ", listTextColor=" + listTextColor +
                ", lure='" + lure + '\'' +
                ", name='" + name + '\'' +
                ", openEyesRegions=" + Arrays.toString(openEyesRegions) +
                ", portrait=" + Arrays.toString(portrait) +
                ", preview=" + preview +
                ", showThumbnail=" + showThumbnail +
                ", shows=" + shows +
                ", standerWidth=" + standerWidth +
                ", standerHeight=" + standerHeight +
                ", subheading='" + subheading + '\'' +
                ", thumbnail=" + thumbnail +
                ", portraitWidth=" + Arrays.toString(portraitWidth) +
                ", version='" + version + '\'' +
                '}';
    }
}
