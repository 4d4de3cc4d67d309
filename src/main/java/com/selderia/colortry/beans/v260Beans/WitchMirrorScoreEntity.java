/*
 * Mirror score record: user link, score, location as two Floats, hide and clock flags, and upload
 * and login counters. It does not implement Serializable.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.technician.ArtificerInfoEntry;

public class WitchMirrorScoreEntity {
    public String Id;
    public Boolean isClock;

    public ArtificerInfoEntry user;
    public String userId;

    public Float score;//魔镜积分
    /**
     * latitude and longitude are Float, which holds fewer digits than double.
     */
    public Float latitude;
    public Float longitude;
    public Boolean isHide;
    public Long uploadTime;
    public Long loginTimes;
}
