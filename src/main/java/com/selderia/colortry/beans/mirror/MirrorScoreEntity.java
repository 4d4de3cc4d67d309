/*
 * Serializable score record with no logic. Its fields are boxed types, so any of them may be null
 * and needs a check before unboxing.
 */
package com.selderia.colortry.beans.mirror;

import android.graphics.Rect;

import java.io.Serializable;

public class MirrorScoreEntity implements Serializable{
    public Float score;//分数
    public String nickname;
    public String userId;
    public String Id;
    public Integer rankNum;
    public Boolean isClock;
    public Boolean isEmputy;
    public Long today;
    public Double longitude;
    public Double latitude;
    public String avatarUrl;
    public Float heightScore;
    public Long loginTimes;
    public Long uploadTime;
    public Integer period;
    /**
     * This Rect is transient, so Java serialization skips it and a deserialized copy holds null
     * here.
     */
    public transient Rect boxRect;
    public Float  beforeScore;

}
