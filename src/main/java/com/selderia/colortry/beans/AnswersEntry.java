/*
 * Serializable consultation answer carrying the answer text and counts plus the answering
 * artificer's avatar, city, score, tags, fans and stage name; boxed fields stay null when unset.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.List;

public class AnswersEntry implements Serializable {
    public String artificerCity;
    public String answerId;
    public String artificerAvatar;
    public String artificerIntr;
    public String answerDetail;
    public Integer artificerScore;
    public Long createTime;
    public List<String> artificerTags;
    public Integer imageNum;
    public Integer contentLength;
    public String artificerStageName;
    public Integer artificerFans;
    public String soaArtificerId;
}
