/*
 * Serializable answer record linking a UserInfoEntry and an UploadQuestion with ids, answer
 * content, a long answer time and an isRight flag.
 */
package com.selderia.colortry.beans.mirror;

import com.selderia.colortry.beans.UserInfoEntry;

import java.io.Serializable;

public class MirrorAnswerEntry implements Serializable {
    public UserInfoEntry user;
    public UploadQuestion mirrorQuestion;
    public String Id;
    public String questionId;
    public String answerContent;
    public String answerUserId;
    public long answerTime;
   public boolean isRight;
}
