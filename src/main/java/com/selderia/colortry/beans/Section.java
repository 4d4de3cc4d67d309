package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.List;

/**
 * POJO of the section contain colors, animations and sound parameter fields.
 */
public class Section implements Serializable{

    public String Id;//节点id
    public String name;//节点名称
    public String parentId;//所属课程id
    public int type;//节点类型
    public String chapterName;//所属章节名称
    public String content;//课程内容
    public MakeupIconBean makeupIcon;
    public int concealerType;//遮瑕类型
    public int customState;//修饰类型
    public String colorId;//色号id
    public List<ColorEntry> colorList;//色号
    public Sound sound;//声音
    public List<Animation> animations;//动画列表
    public boolean isDefault;//标识系统形象照为默认
    public List<String> commendList;//色号信息
    public Cosmetic cosmetic;//化妆品
    public MakeupVideoEntry makeupVideo;//视频
    public List<String> realtimeRegions;//修饰区域
    public String concealerDesc;//遮瑕描述
    public String bound;//校验类型
    public boolean eyeClosed;//是否睁眼
    public String rangeColorName;//辅助色号名称
    public long repeatInterval;//动画重复次数
    public List<String> desc;//动画重复介绍文字

    /**
     * Sets only type and name; every list and object field stays null, so check colorList, sound
     * and animations before use.
     */
    public Section(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Leaves every field at its default: 0, false or null.
     */
    public Section() {
    }
}
