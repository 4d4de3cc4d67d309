package com.selderia.colortry.beans.customise;

import com.selderia.colortry.beans.makeupMask.MaskPointsEntry;

import java.util.List;

/**
 * 具体自定义特征
 * */
public class CustomiseFeature {
	/**
	 * 自定义特征种类
	 * */
	public String name;
	/**
	 * 主打效果
	 * */
	public String mainFeature;
	/**
	 * 彩蛋展示效果展示背景抠图坐标ID
	 * */
	public String drawName;
	/**
	 * 每个特征的说明
	 * */
	public String desc;
	/**
	 * 彩蛋展示效果的彩蛋位置坐标
	 */
	public String centerPoint;
	/**
	 * 闭眼状态(1:前录前笑01_D_WC_01.png、前录后笑02_D_WC_01.png、后录前笑03_D_WC_01.png、后录后笑04_D_WC_01.png；2:前录前笑01_D_CK_01.png、前录后笑02_D_CK_01.png、后录前笑03_D_CK_01.png、后录后笑04_D_CK_01.png)
	 * */
	public String closeEyes;
	/**
	 * 睁眼状态(1:前录前笑01_K_WC_01.png、前录后笑02_K_WC_01.png、后录前笑03_K_WC_01.png、后录后笑04_K_WC_01.png；2:前录前笑01_D_CK_01.png、前录后笑02_D_CK_01.png、后录前笑03_D_CK_01.png、后录后笑04_D_CK_01.png)
	 * */
	public String openEyes;
	/**
	 * 特征展示效果的egg_1.53.W_01（w表示无内绿幕,k表示有内绿幕,pdd表示拍电脑的脸；并且此egg图为按照后置摄像头前笑状态下解析后生成的人脸坐标生成）
	 * */
	public String modelOpenEyes;
	/**
	 * 彩绘效果列表和可点击区域
	 * */
	public List<FeatureDraw> draw;
	/**
	 * 阅读内容列表和解读内容
	 * */
	public FeatureRead read;
	/**
	 * 自定义特征易笑对应的每一个人脸坐标点与三角形数据
	 * */
	public MaskPointsEntry mask;
}
