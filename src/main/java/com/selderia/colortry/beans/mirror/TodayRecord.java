/*
 * Serializable day record of a nullable average score, a nullable validity flag, a primitive
 * period and one MirrorScoreEntity.
 */
package com.selderia.colortry.beans.mirror;

import java.io.Serializable;

public class TodayRecord implements Serializable {
    public Float averageScore;
    public int period;

    public MirrorScoreEntity mirrorScore;

    public Boolean isValid;

}
