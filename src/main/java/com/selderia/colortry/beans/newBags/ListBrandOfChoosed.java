/*
 * Holder, not Serializable, of a BrandType list and a CosmeticsOfSeries list.
 */
package com.selderia.colortry.beans.newBags;

import java.util.List;

public class ListBrandOfChoosed {

	public List<BrandType> brandList;

	public List<CosmeticsOfSeries> cosmeticsList;

}
