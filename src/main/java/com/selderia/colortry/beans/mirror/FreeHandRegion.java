/*
 * Serializable description of a freehand region. It holds free-text fields, a list of
 * DoublePointEntity points and three parallel triangulation index lists, each paired with its own
 * nullable version Integer. It also keeps an optional id and name of a paired side region and a
 * nullable openEyes flag.
 */
package com.selderia.colortry.beans.mirror;

import com.selderia.colortry.beans.makeupMask.DoublePointEntity;

import java.io.Serializable;
import java.util.List;

public class FreeHandRegion implements Serializable {
    public String desc;
    public String range;
    public String name;
    public Integer meituTriangulationVersion;
    public Integer dlibTriangulationVersion;
    public Integer faceppTriangulationVersion;
    public List <Integer> dlibPointTriangulationIndexes;
    public List <Integer> meituPointTriangulationIndexes;
    public List <Integer> faceppPointTriangulationIndexes;
    public List <DoublePointEntity> points;

    public String sidePairRegionId ;
    public String sidePairRegionName;
    public Boolean openEyes;
}
