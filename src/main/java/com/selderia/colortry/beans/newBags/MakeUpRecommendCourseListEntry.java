/*
 * Serializable course record holding descriptive text, difficulty and type codes and thumbnails.
 * It also has string lists per face area with Integer ratios, several MaskEntry lists, two
 * MaskPointsEntry objects and width and height values.
 */
package com.selderia.colortry.beans.newBags;

import android.graphics.Bitmap;

import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.beans.makeupMask.MaskEntry;
import com.selderia.colortry.beans.makeupMask.MaskPointsEntry;

import java.io.Serializable;
import java.util.List;

public class MakeUpRecommendCourseListEntry implements Serializable {
	public String Id;
	public String name;
	public String subheading;

	/**
	 * Primitive and starts false, so unlike most fields here it is never null.
	 */
	public boolean isSelect = false;

	public List<String> keyWords;
	public Integer difficultyLevel;
	public String difficultyDesc;
	public String content;
	public Integer type;
	public String cosmeticsPackType;
	public List<String> cosmeticsPackTypeList;

	public Float fitLevel;

	public Thumbnail showThumbnail;

	public List<Thumbnail> shows;
	public Integer endColor;
	public String lessonType;
	public List<String> colors;
	public String cosmeticsType;
	/**
	 * isFavorite is a String, not a Boolean, so callers must compare its text.
	 */
	public String isFavorite;

	//  用户妆容编号
	public List<String> eyebrowList;
	public List<String> eyeList;
	public List<String> faceList;
	public List<String> lipList;
	public List<String> chinList;
	public List<String> portrait;
	/**
	 * The ratios are boxed Integers, so each may be null, and unboxing a null one throws
	 * NullPointerException.
	 */
	public Integer eyebrowRatio;
	public Integer eyeRatio;
	public Integer faceRatio;
	public Integer lipRatio;
	public Integer chinRatio;
	public Integer startColor;
	public Thumbnail preview;
	public Integer colorlessMaskNum;
	public List<MaskEntry> masks;
	public List<MaskEntry> highDifficultyMasks;

	public String openModelId;
	public String closeModelId;
	public MaskPointsEntry courseModelMask;

	public Thumbnail thumbnail;
	public Boolean isCosmeticBox;

	public MaskPointsEntry mask;
	public List<MaskEntry> courseModelMasks;  //美颜笔数据类型

	public Boolean publish;
	public Integer sort;
	public Long publishTime;
	public Long createTime;

	/**
	 * Both dimensions are boxed Floats and may be null.
	 */
	public Float standerWidth;
	public Float standerHeight;

	// 运行时数据
	public transient Bitmap userBitmap;
	public transient Bitmap bitmap;
	public transient Bitmap cachBitmap;
}
