/*
 * Serializable sign definition holding score bounds, description and point-name arrays, region
 * ids, a FreeHandRegion list plus separate inside and outer regions, a type code, a judge flag, a
 * color distance and a double score.
 */
package com.selderia.colortry.beans.mirror;

import java.io.Serializable;
import java.util.List;

public class MirrorSign implements Serializable {
    public String Id;
    public String name;
    public String cosmeticsPackType;
    public int maxScore;
    public int minScore;
    public String[] oneLevelDescList;
    public String[] outerPointNames;
    public String[] insidePointNames;
    public String[] regionIds;
    public List<FreeHandRegion> freehandRegionList;
    public FreeHandRegion insideRegion;
    public FreeHandRegion outerRegion;
    public int signType;
    public boolean judgeFlag;
    public int colorDistance;
    public double score;
}
