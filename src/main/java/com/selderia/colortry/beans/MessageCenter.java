package com.selderia.colortry.beans;

import java.io.Serializable;

public class MessageCenter implements Serializable {
    /**
     * Tip values 1 to 6 overlap the Message constants, so compare type only against this class's
     * set.
     */
    public static final int ORDER_STATUS_TIP = 1; // tips 1, 订单状态提醒
    public static final int FINANCIAL_TIP = 2; // tips 2, 账务提醒
    public static final int ORDER_TIME_TIP = 3; // tips 3, 订单超时提醒
    public static final int PERSONAL_INFO_STATUS_TIP = 4; // tips 4,个人信息状态提醒
    public static final int H5_TIP = 5; // tips 5, H5页面提醒
    public static final int TEXT_TIP = 6; // tips 6, H5文字提醒
    public String Id;
    public String content;
    public String extra;
    public boolean read;
    public String title;
    public int type;
}
