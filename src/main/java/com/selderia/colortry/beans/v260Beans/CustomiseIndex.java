/*
 * Custom home-page payload. It bundles the user's monthly spend figures, consult card count,
 * mirror score, followed series, lucky color, banners, course lists, knowledge-base banners,
 * beauty artist and mirror activity. Every field is public and may be null, since all are object
 * types.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.mainFragment.MakeupLessonEntry;
import com.selderia.colortry.beans.technician.ArtificerInfoEntry;
import com.selderia.colortry.beans.v250Beans.CosmeticsMapEntity;

import java.util.List;

//首页定制
public class CustomiseIndex {/**当前时间*/
    public Long systemTime;//系统时间

    /**
     * Kept as a string, not a number, so any percent formatting comes from the server.
     */
    public String monthCostRatio;//用户本月用妆费占收入的百分之多少
    public Double sumPrice;//本月收入

    public Integer consultCardNum;//用户的咨询卡数量
    public WitchMirrorScoreEntity witchMirrorScore;//用户的魔镜数据
    public String summary;//妆容小结,本月用妆情况 花费了多少钱

    public List<CosmeticsMapEntity> attentionCosmeticsSeriesList;//关注的系列

    public String luckColor;//幸运色
    /**
     * The same lucky color appears in two forms: an Integer hex value here and an rgb string on
     * the next field.
     */
    public Integer luckColorValueHex;//幸运色hex
    public String luckColorValue;// 幸运色rgb

    public String constellationName;

    public List<BannerActivityEntity> activityList;//banner
    /**
     * Separate from activityList and used for the long image banner.
     */
    public List<BannerActivityEntity> activityList2;//最下面那条长图banner1

    public List<MakeupLessonEntry> recommendCourseList;//换一换数组
    public List<MakeupLessonEntry> favoriteCourseList; //课程数组

    public List<MakeupRepositoryEntity> repositoryEntityList; //知识库banner

    public ArtificerInfoEntry artificer;//美妆师对象

    public MirrorActivityEntity mirrorActivity;

    /**
     * Boxed Boolean, so null is distinct from false.
     */
    public Boolean isPrivateOrder;
}
