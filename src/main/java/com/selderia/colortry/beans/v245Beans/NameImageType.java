package com.selderia.colortry.beans.v245Beans;

import java.io.Serializable;

/**
 * @ClassName NameImageType 
 */
public class NameImageType implements Serializable {
	/**
	 * 入口名字
	 */
	public String name;
	/**
	 * 入口图片
	 */
	public String image;
	/**
	 * 入口链接类型
	 */
	public String type;
}
