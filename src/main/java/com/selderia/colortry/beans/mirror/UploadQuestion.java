/*
 * Serializable question record with ids, a tag, description, answer text and a Thumbnail image.
 */
package com.selderia.colortry.beans.mirror;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;

public class UploadQuestion implements Serializable{
    public String Id;
    public String userId;
    public long createTime;
    public String questionTag;
    /**
     * answerTime is a String, unlike the long createTime, so the two cannot be compared
     * numerically as they stand.
     */
    public String answerTime;
    public String questionDesc;
    public String answer;
    public Thumbnail mirrorImage;
}
