package com.selderia.colortry.beans.technician;

/**
 * 获取美容师信息和定制状态
 * @ClassName ArtificerBasicInfo 
 */
public class ArtificerBasicInfo {
	/**
	 * 美容师信息
	 */
	public ArtificerInfoEntry artificer;
	/**
	 * 是否第一次给联想定制
	 */
	public Boolean isFirstTimeGive;
	/**
	 * 是否有定制
	 */
	public Boolean isHaveCustomise;
}
