/*
 * Holds one beauty technician's profile as plain public fields with no logic: identity and contact
 * strings, a score, tags, timestamps, and separate answer, like, dislike and appraisal counters
 * for one-to-one, one-to-many and signed consulting. ArtificersListEntry, ArtificerBasicInfo and
 * TechnicianDetailEntry each embed it, so changing a field here changes all three shapes. Because
 * it implements Serializable, any field added here must itself be serializable for instances to
 * serialize.
 */
package com.selderia.colortry.beans.technician;

import java.io.Serializable;
import java.util.List;

/**
 * 美容师信息的数据格式设置类
 */
public class ArtificerInfoEntry implements Serializable {
    /**
     * 美容师Id
     */
    public String Id;
    /**
     * 城市
     */
    public String city;
    /**
     * 简介
     */
    public String intr;
    /**
     * 真实姓名
     */
    public String name;
    /**
     * 艺名
     */
    public String stageName;
    /**
     * 头像
     */
    public String icon;
    /**
     * 头像
     */
    public String portrait;
    /**
     * 电话
     */
    public String mobile;
    /**
     * 微信
     */
    public String appLink;
    /**
     * 收入
     */
    public String consultProfit;
    /**
     * 服务评价
     */
    public Double score;
    /**
     * 标签
     */
    public List<String> tags;
    /**
     * 个人账号
     */
    public String soaArtificerId;
    /**
     * 最后一次咨询ID
     */
    public String lastConsultId;
    /**
     * 最后登录时间
     */
    public long lastLoginTime;
    /**
     * 更新时间
     */
    public long lastUpdateTime;
    /**
     * md等级
     */
    public Integer consultLevel;
    /**
     * 上门化妆服务
     */
    public boolean makeupService;
    /**
     * 是否平台美容师
     */
    public Boolean platformArtificer;

    /**
     * A plain String with no set of allowed values checked here; it stays null until assigned.
     */
    public String sex;

    /**
     * Primitive int, so an unset level reads as 0 and cannot be told apart from a real 0, unlike
     * the nullable consultLevel above.
     */
    public int level;

    /**
     * As an Integer this count may be null, so unboxing it into an int without a check throws
     * NullPointerException, whereas fans and copartner below are primitives that default to 0.
     */
    public Integer oneToManyAppraises;
    /**
     * 一对多咨询服务
     */
    public String oneToManyConsultService;
    /**
     * 一对多回答数
     */
    public Integer oneToManyAnswers;
    /**
     * 一对多点赞数
     */
    public Integer oneToManyLikes;
    /**
     * 一对多踩数
     */
    public Integer oneToManyNotLikes;
    /**
     * 一对一评价数
     */
    public Integer oneToOneAppraises;
    /**
     * 一对一咨询服务
     */
    public String oneToOneConsultService;
    /**
     * 一对一回答数
     */
    public Integer oneToOneAnswers;
    /**
     * 一对一点赞数
     */
    public Integer oneToOneLikes;
    /**
     * 一对一踩数
     */
    public Integer oneToOneNotLikes;
    /**
     * 已签约评价数
     */
    public Integer signedAppraises;
    /**
     * 签约咨询服务
     */
    public String signedConsultServcie;
    /**
     * 已签约回答数
     */
    public Integer signedAnswers;
    /**
     * 已签约点赞数
     */
    public Integer signedLikes;
    /**
     * 已签约踩数
     */
    public Integer signedNotLikes;
    /**
     * 伙伴数
     */
    public int copartner;
    /**
     * 创建时间
     */
    public Long  createTime;
    /**
     * 美啦顾问
     */
    public int mdAdviser;
    /**
     * 粉丝数
     */
    public int fans;
    /**
     * 提问人数
     */
    public int answerConsultNum;
    /**
     * 是否有服务
     */
    public boolean isService;
    /**
     * 是否关注
     */
    public boolean isFavorite;
}
