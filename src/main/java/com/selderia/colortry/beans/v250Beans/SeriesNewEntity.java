/*
 * Serializable series record used in brand lists, carrying names, images, counts, brand data and
 * shades as CosmeticsOfSeries; MakeUpHomeBrandlistEntry.seriesList holds these.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.MakeUpIconEntry;
import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.beans.newBags.BrandType;
import com.selderia.colortry.beans.newBags.CosmeticsOfSeries;

import java.io.Serializable;
import java.util.List;

public class SeriesNewEntity implements Serializable{
    /**
     * image : {"key":"2017_0614/9ab7de292150cfd1d988813cda98437b","thumbnail":"2017_0614/9ab7de292150cfd1d988813cda98437b?imageView2/2/w/300","thumbnailSmall":"2017_0614/9ab7de292150cfd1d988813cda98437b?imageView2/2/w/100"}
     * cosmeticsList : [{"image":{"key":"2017_0614/dc3ea6d180b4494208783c7578c70f6c","thumbnail":"2017_0614/dc3ea6d180b4494208783c7578c70f6c?imageView2/2/w/300","thumbnailSmall":"2017_0614/dc3ea6d180b4494208783c7578c70f6c?imageView2/2/w/100"},"name":"Doctor A1","ename":"beidaABuredBsdfda","Id":"10003","brandId":"10004","seriesId":"10003","price":"258","isPublish":true,"type":2},{"image":{"key":"2017_0614/764cd57ecb74d66c83d4f2dcfef319be","thumbnail":"2017_0614/764cd57ecb74d66c83d4f2dcfef319be?imageView2/2/w/300","thumbnailSmall":"2017_0614/764cd57ecb74d66c83d4f2dcfef319be?imageView2/2/w/100"},"name":"Doctor BA1","ename":"beidaABuredB","Id":"10002","brandId":"10001","seriesId":"10001","price":"258","isPublish":true,"type":2}]
     * name : 若清沁水柔嫩滋润霜
     * ename :
     * Id : 10f2650202d47a47c46bac5390783ef3
     * createTime : 1497165173000
     * isPublish : true
     * isChoosed : true
     */
    public String cosmeticsPackType;
    public String name;
    public String ename;
    public String Id;
    public Long createTime;
    public Boolean isPublish;
    public Boolean isChoosed;
    /**图标小图*/
    public Thumbnail showIcon;
    /**
     * A second icon beside showIcon, held in a separate MakeUpIconEntry type.
     */
    public MakeUpIconEntry makeupIcon;
    public Thumbnail image;
    public Integer choosedNum;
    public String desc;
    /**
     * Primitive int, so a missing sort reads as 0 and sorts first in ascending order, rather than
     * failing as a null Integer would.
     */
    public int sort;
    /**
     * Flat brand name and ename copies sit beside cosmeticsBrand and brandId, and nothing here
     * keeps the four consistent.
     */
    public String BrandName;
    public String BrandEname;
    public BrandType cosmeticsBrand;
    public String brandId;
    public List<CosmeticsOfSeries> cosmeticsList;
}
