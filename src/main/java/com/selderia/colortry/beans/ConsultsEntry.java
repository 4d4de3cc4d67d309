/*
 * Serializable consultation list item with the asker's content, images, price and status, two
 * answer lists and same-consult counters. Only type and haveHeadItem are primitive; all other
 * fields are objects or boxed values that read null when unset, so check boxed ones before
 * unboxing.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.List;

public class ConsultsEntry implements Serializable {
    public int type = 0;

    public boolean haveHeadItem;
    /**
     * Outline answer entries, while answerList below holds full AnswersEntry records.
     */
    public List<QuestionDetailOutLineAnswersEntry> answers;
    public String userNickname;
    public String appraiseStopTime;
    public Integer sameConsultAppraise;
    public Long serverTime;

    public String satisfaction;
    public Boolean closeMark;
    public Boolean newReplyMark;
    public String userAvatar;
    public String content;
    public Integer open;
    public Boolean platfromaAppraise;
    public Long consultId;
    public Integer price;
    public Integer payType;
    public String userId;
    public String city;
    public String Id;
    public String cardId;
    public String icon;
    public Long answerStopTime;
    public String openid;
    public Integer status;
    public String packageId;
    public Boolean recommend;

    public Integer consultType;
    public List<String> soaArtificerId;
    public Integer own;
    /**
     * Strings here but Integers in CommintQuestionEntry, and recommend is a Boolean here but a
     * String there.
     */
    public List<String> benefitArtificer;

    public Long sameConsultProfit;
    public Integer sort;
    public Integer appraiseNum;
    public Integer sameConsultNum;
    public Integer sameConsultNotLikeNum;

    public Integer sameConsultLikeNum;
    public Long createTime;
    public Integer goodAnswerNum;
    public Boolean platformIntervention;
    public List<Thumbnail> image;

    public List<String> tagNames;
    public List<AnswersEntry> answerList;


}
