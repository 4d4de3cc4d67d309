/*
 * Serializable data holder for one answer inside a consultation: the answer text, its timing,
 * appraisal and income fields, and a list of Thumbnail images. It has no behaviour.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.List;

public class QuestionDetailAnswersEntry implements Serializable {
    public String Id;
    public String consultId;
    /**
     * Wrapper types such as Long, Integer and Boolean stay null when a value is absent. Unboxing
     * one without a check throws NullPointerException.
     */
    public Long consultCreateTime;
    public Integer consultType;
    public Integer consultOpen;
    public String soaArtificerId;
    public String content;
    public Boolean isAnswer;
    public Long answerTime;
    public Integer appraise;
    public Long appraiseTime;
    public Integer appraisePlatform;
    public Long appraisePlatformTime;
    public Boolean platformIntervention;
    public Long consultIncome;
    public Long sameConsultIncome;
    public Boolean consultOngoing;
    public List<Thumbnail> image;
}
