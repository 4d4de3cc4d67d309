/*
 * Bundle for creating a tutorial: portrait strings, the tutorial, mask points, user color packs,
 * methods, and maps of sort values and icons for each type, plus an isCheck flag.
 */
package com.selderia.colortry.beans.makeupBag;

import com.selderia.colortry.beans.makeupMask.MaskPointsEntry;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PreCreateEntry implements Serializable {
    public List<String> portrait;
    public MakeupTutorialEntity tutorial;
    public MaskPointsEntry mask;
    public List<MakeupCosmeticsPackUserEntity> colors;
    public List<MakeupBagsMethodsEntry> methods;
    public Map<String, Integer> typeSorts;
    public Map<String, Map<String, String>> typeIcons;
    public boolean isCheck;//购买创建用,false:底部弹窗不消失

}
