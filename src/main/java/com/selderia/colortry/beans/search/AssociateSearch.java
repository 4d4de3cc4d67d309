package com.selderia.colortry.beans.search;

/**
 * 搜索联想返回数据格式设置类
 */
public class AssociateSearch {
	/**
	 * 搜索联想返回的数据字段
	 */
	public String keywords_ik;
}
