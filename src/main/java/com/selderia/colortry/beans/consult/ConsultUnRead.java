package com.selderia.colortry.beans.consult;

/**
 *
 * 问诊模块封装信息
 *
 */
public class ConsultUnRead {
    /**顾问总销量*/
    public Integer sameConsultNewIncome;
    /**1v1新回复的问题数*/
    public Integer oneToOneNewReply;
    /**1v1已结单的问题数*/
    public Integer oneToOneClose;
    /**1v多新回复的问题数*/
    public Integer oneToManyNewReply;
    /**1v多已结单的问题数*/
    public Integer oneToManyClose;

}
