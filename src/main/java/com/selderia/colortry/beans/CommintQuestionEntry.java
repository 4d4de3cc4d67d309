/*
 * Serializable consultation question: content, city, price, images, answers and artificer ids,
 * asker profile, and counters for appraisals, good answers and same-consult likes, dislikes and
 * profit. Primitive fields read 0 when unset while boxed ones such as price, status and payType
 * stay null, so check them before unboxing.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.List;

public class CommintQuestionEntry implements Serializable {
    public long answerStopTime;
    public String recommend;
    public List<AnswersEntry> answers;
    public List<String> soaArtificerId;
    public String userNickname;
    public Integer consultType;
    public String content;
    public String city;
    public Long price;
    public int open;
    public String openid;
    public long createTime;
    public String appraiseStopTime;
    public String packageId;
    public Boolean platfromaAppraise;
    public Integer status;
    public List<Integer> benefitArtificer;
    public Integer own;
    public long consultId;
    public String Id;
    public Boolean platformIntervention;
    public Integer appraiseNum;
    public String userAvatar;
    public Long sameConsultProfit;
    public List<Thumbnail> image;
    public Integer payType;
    public Integer goodAnswerNum;
    public Integer sort;
    public String userId;
    public String cardId;
    public Integer sameConsultNum;
    public Integer sameConsultNotLikeNum;
    public Integer sameConsultLikeNum;
}
