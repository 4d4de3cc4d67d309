/*
 * Serializable summary row for one answer: the answerer's profile fields, counts and time, with
 * the full answer nested in answerDetail.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.List;

public class QuestionDetailOutLineAnswersEntry implements Serializable {
    public String icon;
    public String artificerAvatar;
    public String soaArtificerId;
    public String artificerStageName;
    /**
     * This is a primitive, so it reads 0.0 rather than null when the value is not set.
     */
    public double artificerScore;
    public List<String> artificerTags;
    public String artificerIntr;
    public String artificerCity;
    public Integer artificerFans;
    public Long createTime;
    public QuestionDetailAnswersEntry answerDetail;
    public Integer contentLength;
    public Integer imageNum;
    public String answerId;
}
