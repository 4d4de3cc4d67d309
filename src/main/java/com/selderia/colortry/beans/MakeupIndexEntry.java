/*
 * Serializable makeup index payload: banners, makeup items, cities, lessons, welfare items and a
 * type list, plus personal data, a more-link, a model picture flag, a casual member id, an open
 * eyes picture and a cosmetics pack bar image.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.customise.Personal;
import com.selderia.colortry.beans.mainFragment.MainBannerEntity;
import com.selderia.colortry.beans.mainFragment.MainCityEntity;
import com.selderia.colortry.beans.mainFragment.MainWelfareEntity;
import com.selderia.colortry.beans.mainFragment.MakeupEntity;
import com.selderia.colortry.beans.mainFragment.MakeupLessonEntry;

import java.io.Serializable;
import java.util.List;

public class MakeupIndexEntry implements Serializable {
    /**
     * Fixed version id lets stored instances deserialize after compatible field changes; changing
     * it makes earlier serialized data unreadable.
     */
    public static final long serialVersionUID = 1L;
    public List<MainBannerEntity> bannerList;
    public List<MakeupEntity> makeupList;
    public List<MainCityEntity> cityList;
    public List<MakeupLessonEntry> makeupLessonList;
    public Personal personal;
    public List<MainWelfareEntity> welfareList;
    public List<MakeupIndexTypeListEntry> typeList;
    public String makeupLinkMore;
    public boolean useModelPic;
    public String casualMemberId;
    public String openEyesPic;
    public MImage cosmeticsPackBar;

}
