/*
 * Serializable transaction row: the amount as a float, the creation time both as a long and as a
 * preformatted string, the linked consult, package and card ids, and user fields.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class TransactionListEntry implements Serializable {
    public String Id;
    public String openid;
    public float  moneyFloat;
    public String consultId;
    public String createTimeStr;
    public long createTime;
    public String consultPackageId;
    public String sameConsultId;
    public String consultCardId;
    public int userType;
    public String userId;
    public String nickName;
    public int type;
    public String typeStr;
    public String soaArtificerId;
}
