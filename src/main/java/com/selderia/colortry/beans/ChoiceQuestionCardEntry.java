/*
 * Serializable question card with id, owner, price, card type, expiry as text and as days, a used
 * flag and an isCheck flag.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class ChoiceQuestionCardEntry implements Serializable {
    public String Id;
    public String userId;
    public String describe;
    public String price;
    public int  cardType;
    public String expireTimeStr;
    public String name;//名称
    public String parentId;
    public Integer expireTimeDays;
    public String expireTime;
    public boolean used;//是否已被使用
    public boolean isCheck;
}
