/*
 * Serializable cosmetics series record with ids, names, a description, two icons, an MImage, a
 * pack type, nullable publish and chosen flags, and a nullable chosen count. Its sort is a
 * primitive int that defaults to 0, whereas CosmeticsOfSeries keeps sort as a nullable Integer.
 */
package com.selderia.colortry.beans.newBags;

import com.selderia.colortry.beans.MImage;
import com.selderia.colortry.beans.MakeUpIconEntry;
import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;

/**
 *  化妆品系列
 */
public class SeriesEntity implements Serializable {
    //  品种Id
    public String Id;
    //  品种中文名称
    public String name;
    //  品种英文名称
    public String ename;
    //  描述
    public String desc;
    //  品牌Id
    public String brandId;
    /**
     * This brand object sits beside the plain brandId, and nothing here keeps the two consistent.
     */
    public BrandType cosmeticsBrand;
    //  品种
    public Thumbnail showIcon;//圆形主页显示
    //  品种
    public MakeUpIconEntry makeupIcon;//圆形主页详情显示
    //  品类
    public String cosmeticsPackType;
    //  创建时间
    public Long createTime;
    //   是否发布
    public Boolean isPublish;
    //  是否已经被客户收藏
    public Boolean isChoosed;
	//	客户已经选中的数量
	public Integer choosedNum;
	//排序
    public int sort;
    public MImage image;
}
