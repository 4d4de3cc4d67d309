package com.selderia.colortry.util;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局常量（Intent参数名等）及运行时共享的状态
 */
public class ColorTryConstants {

	// ---------------- Intent 参数名 ----------------

	/** 选中的色号列表 (List<CosmeticsMapEntity>) */
	public static final String choiceListKey = "choiceList";
	/** 进入方式 (int) */
	public static final String cometypeKey = "cometype";
	/** 是否静态（照片）模式 / 是否单选 (boolean) */
	public static final String isStaticKey = "isStatic";
	/** 是否来自热门口红 / 系列列表 (boolean) */
	public static final String isFromHotRougeKey = "isFromHotRouge";
	/** 是否需要返回结果 (boolean) */
	public static final String needReturnKey = "needReturn";
	/** 网页是否全屏显示 (boolean) */
	public static final String isFullScreenKey = "isFullScreen";
	/** 品牌名称 (String) */
	public static final String brandNameKey = "brand_name";
	/** 模板类型 (int) */
	public static final String isTypeKey = "isType";
	/** 是否从推送进入 (boolean) */
	public static final String isFromPushKey = "isFromPush";
	/** 是否从定制进入 (boolean) */
	public static final String isFromCustomiseKey = "isFromCustomise";
	/** 拍照后返回 (boolean) */
	public static final String cameraBackKey = "cameraBack";

	// ---------------- 化妆品类型 ----------------

	/** 化妆品类型名称（cosmeticsPackType） */
	public static final String[] makeupTypeNames = {"唇妆"};
	/** 与 makeupTypeNames 对应的类型图标 */
	public static final int[] makeupIconResIds = {R.mipmap.icon_makeup_type_lip};

	// ---------------- 运行时状态 ----------------

	/** 当前登录用户信息 */
	public static UserInfoEntry userInfo;
	/** 当前用户的SOA id */
	public static String soaId;
	/** 是否已登录 */
	public static boolean userLoggedIn;

	/** 已选择的色号 */
	public static List<CosmeticsMapEntity> cosmeticsMapList;
	/** 需要刷新种草单 */
	public static boolean needRefreshCosmeticOrder;
	/** 化妆包已变化 */
	public static boolean makeupBagsChanged;
	/** 主页状态 */
	public static int mainState;

	/** 网页中查看的大图地址 */
	public static ArrayList<String> scanImageUrls;

	/** 拍照/选图后待处理 */
	public static boolean pendingPickEvent;
	/** 拍照页是否打开 */
	public static boolean isCameraOpen;

	/** 教程动画停止循环 */
	public static boolean animationLoopStopped;
}
