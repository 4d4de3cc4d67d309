/*
 * Serializable index payload: cities, banners, icon menus, contest groups and makeup
 * recommendations, plus a member id and a link. MakeupIndexRequest parses the response's data
 * object into it and caches it in shared preferences.
 */
package com.selderia.colortry.nativeJs.bean;

import com.selderia.colortry.beans.mainFragment.MainCityEntity;
import com.selderia.colortry.beans.mainFragment.MakeupEntity;

import java.io.Serializable;
import java.util.List;

public class NativeJsIndex implements Serializable {

	public List<MainCityEntity> cityList;
	public String casualMemberId;
	public List<NativeBanner> bannerList;
	public List<IconMenu> iconMenuList;
	public List<GroupContest> contestList;
	public String makeupLinkMore;
	public List<MakeupEntity> makeupRecommendList;
}
