/*
 * Categories keyed by string, a nested icon string map per key, and their order in sortList.
 */
package com.selderia.colortry.beans.dinosaur;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ListOfSeries implements Serializable {
    public Map<String,CosmeticTypeMap> dataMap;
    public Map<String,Map<String,String>> iconMap;
    public List<String> sortList;
}
