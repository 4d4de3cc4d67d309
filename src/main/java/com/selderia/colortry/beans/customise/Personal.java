/*
 * Whether the user already has a customisation, plus its image.
 */
package com.selderia.colortry.beans.customise;

import com.selderia.colortry.beans.MImage;

/**
 * 判断用户是否第一次进入个人中心实体类
 * */
public class Personal {
	public Boolean isHaveCustomise;
	/**
	 * 自定义一套色彩图片
	 * */
	public MImage customiseImage;
}
