/*
 * Serializable detail record for one question: the asker's fields, status, price, deadlines and
 * flags. Its answers are held as a list of QuestionDetailOutLineAnswersEntry summaries, alongside
 * a list of attached Thumbnail images.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.List;

public class QuestionDetailsEntry implements Serializable {
    public String Id;
    public String icon;
    public String userAvatar;
    public String userNickname;
    public Long createTime;
    public Integer status;
    public String userId;
    public String content;
    public Integer open;
    public Boolean isRemind;
    public Integer goodAnswerNum;
    public Long price;
    public List<String> benefitArtificer;
    /**
     * Here this is a list, whereas the answer entries carry soaArtificerId as a single String.
     */
    public List<String> soaArtificerId;
    public Long serverTime;
    public Long answerStopTime;
    public Long appraiseStopTime;
    /**
     * Each element nests its own QuestionDetailAnswersEntry in answerDetail, so the answer data
     * sits two levels below this record.
     */
    public List<QuestionDetailOutLineAnswersEntry> answers;
    public Integer appraiseNum;
    public String packageId;
    public String cardId;
    public String openid;
    public Boolean platformIntervention;
    public Integer consultType;
    public Long consultId;
    public Integer payType;
    public String city;
    public Integer sameConsultNum;
    public Long sameConsultProfit;
    public Boolean platfromaAppraise;
    public Integer sameConsultAppraise;
    public Integer sameConsultLikeNum;
    public Integer sameConsultNotLikeNum;
    public Boolean recommend;
    public Integer own;
    public Integer sort;
    public List<Thumbnail> image;
}
