/*
 * Serializable activity banner list together with an optional idle-member id.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.mainFragment.MainBannerEntity;

import java.io.Serializable;
import java.util.List;

public class MainV260BannerEntity implements Serializable {

    public List<MainBannerEntity> bannerActivityList;//活动图片

    public String casualMemberId;//闲置会员ID 当用户没有用闲置会员是没有的
}
