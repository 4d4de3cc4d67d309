/*
 * Customisation result payload: a face image, fit summary text, suitable and total lesson counts,
 * facial feature entries, star sign, age and clothing style. Counts and age are boxed Integers and
 * can be null.
 */
package com.selderia.colortry.beans.customise;

import com.selderia.colortry.beans.MImage;

import java.util.List;

public class CustomiseResult {
	/**
	 * 易笑脸
	 * */
	public MImage likeFac;
	/**
	 * 与易笑的契合度（测评摘要 概况信息）
	 * */
	public String analysisBeauty;
	/**
	 * 当前（测评摘要）可学习，且适敛本人适合学习的精品课个数
	 * */
	public Integer suitableLessonNum;
	/**
	 * 测评摘要 概况信息（易笑面容测评总结）中，所有可学的精品课的总数
	 * */
	public Integer lessonNum;
	/**
	 * 五官
	 * */
	public List<FacialFeature> facialFeatures;
	/**
	 * 星座
	 * */
	public Constellation constellation;
	/**
	 * 年龄
	 * */
	public Integer age;
	/**
	 * 穿衣风格
	 * */
	public ClothingStyle clothingStyle;
}
