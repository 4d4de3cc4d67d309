/*
 * Serializable payload combining a MaskPointsEntry, one SeriesEntity, a CosmeticsOfSeries list and
 * a MethodListEntry list, with no logic.
 */
package com.selderia.colortry.beans.newBags;

import com.selderia.colortry.beans.makeupBag.MethodListEntry;
import com.selderia.colortry.beans.makeupMask.MaskPointsEntry;

import java.io.Serializable;
import java.util.List;

public class MakeupNewListEntry implements Serializable {

    public MaskPointsEntry mask;

    public SeriesEntity cosmeticsSeries;//化妆品品种

    public List<CosmeticsOfSeries> cosmeticsList;//品牌化妆品集合

    public List<MethodListEntry> methodList;

}
