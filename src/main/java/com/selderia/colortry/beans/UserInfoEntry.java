/*
 * Serializable user profile record holding identity, portrait, test and display-flag fields, plus
 * a gold entry. It can be built empty or through a long constructor, and it prints itself through
 * toString.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class UserInfoEntry implements Serializable {

    /**
     * Starts as an empty string rather than null, so a profile made with the no-arg constructor
     * still has a non-null Id.
     */
    public String Id = "";//唯一识别码
    public String avatar;//头像
    /**
     * A boxed Long, so it stays null until set. The long constructor always fills it by autoboxing
     * its primitive argument.
     */
    public Long birthday;//生日
    public String closeEyeIcon;//闭眼头像图标(闭眼形象照小图
    public String closeEyePortrait;//大图
    public String closeEyesPictureId;//闭眼测试第三方照片识别
    public boolean completeInfo = false;//完整信息
    public boolean completeTag = false;//重定向tag
    public long createDate;//创建日期
    /**
     * Starts at 0 until set, a value outside the 1 and 2 listed.
     */
    public int frequency = 0;//1：不显示，2：显示  是否显示体验课修饰视频
    public int gender;//性别
    public String mobile;//手机
    public String nickname;//昵称
    public String openEyeIcon;//睁眼头像图标(睁眼形象照小图)
    public String openEyePortrait;//大图
    public String openEyesPictureId;//闭眼测试第三方照片识别
    public int scene = 0;//身份标志（0为普通用户 1为撩妆姬用户）
    public boolean selfHomepage = false;//自己的个人主页
    public boolean sensitive;//true,1,敏感肌,2,非敏感肌
    public int skinFeature;//肤色
    public String soaId;//SOA用户Id关联
    public boolean testFlag = false;//账号-违规标志
    public long updateDate;//更新日期
    public boolean cosmeticPackShow;//是否显示化妆包
    public boolean footprintShow;//Tab2 我的脚印
    public int lookMeCount;//看过我数量
    public int lookOtherCount;//我看过数量
    public long inviteTime;
    public boolean isCustomise = false;
    public GoldEntry integral;//金币信息
    public int integralNum;//没有更新用，积分废弃
    public int level;
    public String intro;//个人简介

    public UserInfoEntry() {
    }

    /**
     * Fills only the fields it takes as arguments. cosmeticPackShow, footprintShow, lookMeCount,
     * lookOtherCount, inviteTime, isCustomise, integral, level and intro keep their defaults of
     * false, 0 or null.
     */
    public UserInfoEntry(String id, String avatar, long birthday, String closeEyeIcon, String closeEyePortrait, String closeEyesPictureId, boolean completeInfo, boolean completeTag, long createDate, int frequency, int gender, String mobile, String nickname, String openEyeIcon, String openEyePortrait, String openEyesPictureId, int scene, boolean selfHomepage, boolean sensitive, int skinFeature, String soaId, boolean testFlag, long updateDate, int integralNum) {
        Id = id;
        this.avatar = avatar;
        this.birthday = birthday;
        this.closeEyeIcon = closeEyeIcon;
        this.closeEyePortrait = closeEyePortrait;
        this.closeEyesPictureId = closeEyesPictureId;
        this.completeInfo = completeInfo;
        this.completeTag = completeTag;
        this.createDate = createDate;
        this.frequency = frequency;
        this.gender = gender;
        this.mobile = mobile;
        this.nickname = nickname;
        this.openEyeIcon = openEyeIcon;
        this.openEyePortrait = openEyePortrait;
        this.openEyesPictureId = openEyesPictureId;
        this.scene = scene;
        this.selfHomepage = selfHomepage;
        this.sensitive = sensitive;
        this.skinFeature = skinFeature;
        this.soaId = soaId;
        this.testFlag = testFlag;
        this.updateDate = updateDate;
        this.integralNum = integralNum;
    }

    /**
     * Prints the fields declared up to and including updateDate. Every field declared after
     * updateDate, integralNum included, is left out.
     */
    @Override
    public String toString() {
        return "UserInfoEntry{" +
                "Id='" + Id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthday=" + birthday +
                ", closeEyeIcon='" + closeEyeIcon + '\'' +
                ", closeEyePortrait='" + closeEyePortrait + '\'' +
                ", closeEyesPictureId='" + closeEyesPictureId + '\'' +
                ", completeInfo=" + completeInfo +
                ", completeTag=" + completeTag +
                ", createDate=" + createDate +
                ", frequency=" + frequency +
                ", gender=" + gender +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", openEyeIcon='" + openEyeIcon + '\'' +
                ", openEyePortrait='" + openEyePortrait + '\'' +
                ", openEyesPictureId='" + openEyesPictureId + '\'' +
                ", scene=" + scene +
                ", selfHomepage=" + selfHomepage +
                ", sensitive=" + sensitive +
                ", skinFeature=" + skinFeature +
                ", soaId='" + soaId + '\'' +
                ", testFlag=" + testFlag +
                ", updateDate=" + updateDate +
                '}';
    }
}
