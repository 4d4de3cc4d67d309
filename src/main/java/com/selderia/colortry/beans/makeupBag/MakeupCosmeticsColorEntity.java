/*
 * Color entity whose colors are boxed Integers in a List, unlike the int array in ColorEntry.
 */
package com.selderia.colortry.beans.makeupBag;

import java.io.Serializable;
import java.util.List;

public class MakeupCosmeticsColorEntity implements Serializable{

    public String brandId;
    public String cateKey;
    public String name;
    public List<Integer> colors;
    public Float alpha;
    public Boolean isBrand;
    public String brandName;

}
