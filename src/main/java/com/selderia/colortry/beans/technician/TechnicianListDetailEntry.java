/*
 * Flat Serializable record with no behaviour, holding text, image lists, answers, counts, prices
 * and technician identity fields as public members.
 */
package com.selderia.colortry.beans.technician;

import com.selderia.colortry.beans.QuestionDetailOutLineAnswersEntry;

import java.io.Serializable;
import java.util.List;

public class TechnicianListDetailEntry implements Serializable {
    public String city;
    public String desc;
    public Integer price;
    public String appLink;
    public String Id;
    public List<String> tagNames;
    public String manyi;
    public String content;
    
    public List<String> image;
    
    public List<String> imageThumb;
    public List<QuestionDetailOutLineAnswersEntry> answers;
    public int status;

    public String soaartificerId;
    public String soaartificerName;
    public String soaartificerHead;

    public long createTime;

    /**
     * Long rather than long, so an absent id stays null and is distinct from 0, unlike createTime
     * above.
     */
    public Long consultId;

    public int type;

    public Integer consultType;

    public Integer sameConsultNum;
    public Integer sameConsultLikeNum;

    public int subType;
    public String title;

    public Integer own;

    public double score;
    
    public int total;
    
    public String count;

    /**
     * Primitive flags default to false until set.
     */
    public boolean isEmpty;

    public boolean isFirst;

}
