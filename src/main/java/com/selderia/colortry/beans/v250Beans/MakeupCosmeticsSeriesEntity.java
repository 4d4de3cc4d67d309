/*
 * Serializable series detail record: names, rating and distribution text, price, flags, a back
 * link to its brand, its shades as CosmeticsOfSeries, tags and two images. Every count and flag
 * uses a wrapper type, so any field the source leaves out stays null, and unboxing such a Boolean
 * in an if statement throws NullPointerException. The brand object holds a list of this type, so
 * the two can form a cycle.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.MImage;
import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.beans.newBags.CosmeticsOfSeries;

import java.io.Serializable;
import java.util.List;

/**
 * @说明 化妆品系列对象
 **/
public class MakeupCosmeticsSeriesEntity implements Serializable {

    /**
     * image : {"key":"2017_0613/bdf4b2514875aa37a526af5fd7820c32fff481e5","thumbnail":"2017_0613/bdf4b2514875aa37a526af5fd7820c32fff481e5","thumbnailSmall":"2017_0613/bdf4b2514875aa37a526af5fd7820c32fff481e5"}
     * cosmeticsList : [{"image":{"key":"2017_0614/dc3ea6d180b4494208783c7578c70f6c","thumbnail":"2017_0614/dc3ea6d180b4494208783c7578c70f6c","thumbnailSmall":"2017_0614/dc3ea6d180b4494208783c7578c70f6c"},"name":"Doctor A1","ename":"beidaABuredBsdfda","Id":"10003","brandId":"10004","seriesId":"10003","price":"258","isPublish":true,"isChoosed":false,"type":2,"tagList":[]},{"image":{"key":"2017_0614/2a1a38933857cc2f8433c9ef0f07faa9","thumbnail":"2017_0614/2a1a38933857cc2f8433c9ef0f07faa9","thumbnailSmall":"2017_0614/2a1a38933857cc2f8433c9ef0f07faa9"},"name":"Doctor A1","ename":"beidaABuredBsdfda","Id":"10001","brandId":"10001","seriesId":"10001","price":"258","isPublish":true,"isChoosed":false,"type":2,"tagList":[]},{"image":{"key":"2017_0614/764cd57ecb74d66c83d4f2dcfef319be","thumbnail":"2017_0614/764cd57ecb74d66c83d4f2dcfef319be","thumbnailSmall":"2017_0614/764cd57ecb74d66c83d4f2dcfef319be"},"name":"Doctor BA1","ename":"beidaABuredB","Id":"10002","brandId":"10001","seriesId":"10001","price":"258","isPublish":true,"isChoosed":false,"type":2,"tagList":[]}]
     * name : UV40粉底
     * ename : UV40BureadBsdfda
     * specifications : 30ML
     * evaluation : evaluat1bsddfa
     * rank : model
     * score :
     * scoreSummary : rank
     * summary : rank
     * desc : rank
     * skinDistribution : Skin2Distr
     * skinDistributionSummary : rank
     * ageDistribution : 18-29,30-39,40-49,50以上
     * ageDistributionSummary : rank
     * function : rank
     * Id : 10001
     * brandId : 10001
     * price : 258
     * sort : 30
     * cosmeticsPackType : paletteType,
     * createTime : 1497359694000
     * isPublish : true
     * isChoosed : true
     * choosedNum : 5
     * isEvaluate : rank
     * category : fd01
     * grass : VDD#*%^#@DS # G4
     * prodigal : V#GFDF # DFÂ¥ # G5
     * prodigalAndGrass : 可以无比心累的首付款地方空间阿萨德广东话 # 昂贵 # 经济
     * tagList : [{"flagId":"17887c68c8ac6a07387938e097e545ef","type":0,"count":9,"tagEntity":{"Id":"17887c68c8ac6a07387938e097e545ef","name":"好评"},"clicked":false},{"flagId":"17887c1111118888e097e545ef","type":0,"count":9,"tagEntity":{"Id":"17887c1111118888e097e545ef","name":"吐槽"},"clicked":false},{"flagId":"17887c68c8ac6a07387938e097e545ef","type":0,"count":9,"tagEntity":{"Id":"17887c68c8ac6a07387938e097e545ef","name":"好评"},"clicked":false},{"flagId":"17887c68c8ac6a07387938e097e545ef","type":0,"count":9,"tagEntity":{"Id":"17887c68c8ac6a07387938e097e545ef","name":"好评"},"clicked":false},{"flagId":"17887c68c8ac6a07387938e097e545ef","type":0,"count":9,"tagEntity":{"Id":"17887c68c8ac6a07387938e097e545ef","name":"好评"},"clicked":false}]
     */

    public String cosmeticsPackType;
    /**
     * Stored as one string; the sample above writes age bands separated by commas, so any per-band
     * use must split it.
     */
    public String ageDistribution;
    public String ageDistributionSummary;
    public String name;
    public String ename;
    public String evaluation;
    public String rank;
    /**
     * Text, not a number, and empty in the sample, so parsing it must handle an empty value.
     */
    public String score;
    public String scoreSummary;
    public String summary;
    public String desc;
    public String skinDistribution;
    public String skinDistributionSummary;
    public String function;
    public String Id;
    public String brandId;
    /**
     * Price is text, as in the sample, so arithmetic or sorting by price needs a parse step first.
     */
    public String price;
    /**
     * Nullable, so comparators must handle null before unboxing.
     */
    public Integer sort;
    public Long createTime;
    public Boolean isPublish;
    public Boolean isChoosed;
    public Integer choosedNum;
    public Boolean isEvaluate;
    public String category;
    public String grass;
    public String prodigal;
    public String prodigalAndGrass;
    public String specifications;

    /**
     *是否有新版的详情
     */
    public Boolean isHaveNewMethod;
    /**
     * 是否有化妆详情
     */
    public Boolean isHaveDetail;
    /**
     * Third flag beside isHaveNewMethod and isHaveDetail; the three are independent and any may be
     * null.
     */
    public Boolean isHaveMethod;

    public MakeupCosmeticsBrandEntity cosmeticsBrand;
    /**
     * Shades are CosmeticsOfSeries here, while CosmeticsSeriesMapEntity uses CosmeticsMapEntity,
     * so lists from the two types can't be swapped.
     */
    public List<CosmeticsOfSeries> cosmeticsList;
    /**
     * Each TagLike carries its own type, 0 or 1, and a count; nothing here removes duplicates, and
     * the sample repeats one flagId.
     */
    public List<TagLike> tagList;
    /**
     * image is an MImage, while homePageImage below is a Thumbnail; the two use different image
     * types.
     */
    public MImage image;
    public Thumbnail homePageImage;//首页系列大图

}
