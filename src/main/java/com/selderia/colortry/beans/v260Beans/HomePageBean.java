/*
 * Serializable home-page banner payload split into a top list and a bottom list of
 * MainBannerEntity.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.mainFragment.MainBannerEntity;

import java.io.Serializable;
import java.util.List;

public class HomePageBean implements Serializable{
    //长banner
    public List<MainBannerEntity> topBannerList;
    //遮瑕大赛
    public List<MainBannerEntity> bottomBannerList;
}
