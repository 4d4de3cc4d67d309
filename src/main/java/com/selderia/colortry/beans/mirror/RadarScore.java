/*
 * Holder, not Serializable, of a named float score with float min and max bounds.
 */
package com.selderia.colortry.beans.mirror;

public class RadarScore {
    public String name;
    public float score;
    public float minScore;
    public float maxScore;

    /**
     * Quotes name in single quotes; a null name prints as name='null'.
     */
    @Override
    public String toString() {
        return "RadarScore{" +
                "name='" + name + '\'' +
                ", score=" + score +
                ", minScore=" + minScore +
                ", maxScore=" + maxScore +
                '}';
    }
}
