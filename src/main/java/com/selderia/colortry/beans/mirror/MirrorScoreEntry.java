/*
 * Serializable score record whose numeric and boolean fields are primitives, so they read 0 or
 * false rather than null when unset. isHide is set to false explicitly, and user is a plain
 * String.
 */
package com.selderia.colortry.beans.mirror;

import java.io.Serializable;

public class MirrorScoreEntry implements Serializable{
    public String nickname;
    public String userId;
    public float score;
    public String Id;
    public double longitude;
    public double latitude;
    public long today;
    public long uploadTime;
    public float distance;
    public int gender;
    public int rankNum;
   public boolean isMine;
   public boolean isFake;
    public boolean isHide=false;
    public String mobile;
    public String avatarUrl;
    public String user;
}
