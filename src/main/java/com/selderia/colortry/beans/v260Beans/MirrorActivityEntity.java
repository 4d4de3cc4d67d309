/*
 * Mirror activity record with score, name, icons, link, code counts, city list and publish flag.
 * It does not implement Serializable.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.MImage;

import java.util.List;

public class MirrorActivityEntity {
	public String Id;
	public Long createTime;

	public Integer score;//魔镜积分数量
	public String name;//名称 魔镜积分，达人积分
	public MImage icon;//图标 魔镜积分，达人积分
	public MImage activityImage;
	public String link;
	/**
	 * codeNum and codeExchangeNum are separate counts; this class does not relate them.
	 */
	public Integer codeNum;
	public Integer codeExchangeNum;
	public List<String> cityList;
	public MImage codeIcon;
	public MImage privateOrderIcon;
	public Boolean publish;

}
