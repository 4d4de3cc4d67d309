/*
 * One color swatch: int color values, a float alpha, a brand link and three UI-state flags.
 */
package com.selderia.colortry.beans.makeupBag;

import java.io.Serializable;

public class ColorEntry implements Serializable {
    public String name;
    public int[] colors;
    public float alpha;
    public String brandName;
    public String brandId;
    public boolean isCheck;
    public boolean isBrand;
    public boolean isRemove;
}
