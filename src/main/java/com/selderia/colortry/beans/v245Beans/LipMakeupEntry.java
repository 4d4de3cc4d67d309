package com.selderia.colortry.beans.v245Beans;

import com.selderia.colortry.beans.mainFragment.LessonTag;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName LipMakeupEntry 
 */
public class LipMakeupEntry implements Serializable {
	/**
	 * 唇妆产品标签
	 */
	public List<LessonTag> tagList;
	/**
	 * 唇妆产品信息
	 */
	public List<CosmeticsEntry> cosmeticsList;
	
}
