/*
 * Carries one technician's profile as public fields with no logic, parallel to ArtificerInfoEntry
 * but using wrapper and reference types throughout, so every field, counts and flags included, is
 * null until set rather than 0 or false. Several fields share a name with ArtificerInfoEntry yet
 * differ in type: the three consult-service fields are Boolean here but String there, score is
 * Float rather than Double, and lastConsultId is Long rather than String. Values therefore cannot
 * be copied between the two classes field by field without conversion.
 */
package com.selderia.colortry.beans.v245Beans;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName ConsultAskHomeArtificerInfoEntry
 */
public class ConsultAskHomeArtificerInfoEntry implements Serializable {

    /**
     * 美容师ID
     */
   public String Id;
    /**
     * 美容师个人账号
     */
   public String soaArtificerId;
    /**
     * 真实姓名
     */
   public String name;
    /**
     * 艺名
     */
   public String stageName;
    /**
     * 微信号
     */
   public String appLink;
    /**
     * 城市
     */
   public String city;
    /**
     * 简介
     */
   public String intr;
    /**
     * 手机号
     */
   public String mobile;
    /**
     * 微信二维码
     */
   public String icon;
    /**
     * 照片
     */
   public String portrait;
    /**
     * 美啦顾问
     */
   public Integer mdAdviser;
    /**
     * 粉丝数
     */
   public Integer fans;
   public Long consultIncome;
    /**
     * 标签
     */
   public List<String> tags;
   public Long sameConsultIncome;
   /**
    * Float, so taking a Double score from ArtificerInfoEntry needs an explicit narrowing cast.
    */
   public Float score;
   public Boolean isService;
    /**
     * 是否关注
     */
   public Boolean isFavorite;
   public Integer consultLevel;
    /**
     * 是否平台美容师
     */
   public Boolean platformArtificer;
    /**
     * 是否一对一服务
     */
   public Boolean oneToOneConsultService;
   public Long oneToOnePrice;
    /**
     * 是否一对多服务
     */
   public Boolean oneToManyConsultService;
    /**
     * 一对一点赞
     */
   public Integer oneToOneLikes;
    /**
     * 一对一踩
     */
   public Integer oneToOneNotLikes;
    /**
     * 一对多点赞
     */
   public Integer oneToManyLikes;
    /**
     * 一对多踩
     */
   public Integer oneToManyNotLikes;
   public Boolean makeupService;
    /**
     * 伙伴数
     */
   public Integer copartner;
    /**
     * 最后一次咨询ID
     */
   public Long lastConsultId;
   public Long lastLoginTime;
   public Long createTime;
   /**
    * Boxed timestamp; unboxing it while null throws NullPointerException.
    */
   public Long favoriteTime;
    /**
     * 签约美容师点赞
     */
   public Integer signedLikes;
    /**
     * 签约美容师踩
     */
   public Integer signedNotLikes;
    /**
     * 签约美容师回答
     */
   public Integer signedAnswers;
    /**
     * 签约美容师评价
     */
   public Integer signedAppraises;
    /**
     * 一对一回答
     */
   public Integer oneToOneAnswers;
    /**
     * 一对一评价
     */
   public Integer oneToOneAppraises;
    /**
     * 一对多回答
     */
   public Integer oneToManyAnswers;
    /**
     * 一对多评价
     */
   public Integer oneToManyAppraises;
   public Integer level;
   public String sex;
    /**
     * 是否签约服务
     */
   public Boolean signedConsultServcie;
   public Long lastUpdateTime;
}
