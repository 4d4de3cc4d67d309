/*
 * Pairs a cosmetics list with the ids of chosen cosmetics, as strings.
 */
package com.selderia.colortry.beans.dinosaur;

import java.io.Serializable;
import java.util.List;

public class ListDefaultFootBean implements Serializable {
    public List<CosmeticsMapEntity> cosmeticsList;
    public List<String> chooseCosmeticsIdList;
}
