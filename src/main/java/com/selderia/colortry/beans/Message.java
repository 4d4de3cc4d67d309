/*
 * Serializable message with title, content, send time, type, extra, sender name, read flag and id,
 * plus three groups of int codes whose values overlap, so 1 means TITLE_TYPE, ACTIVITY_MSG or
 * CARD_TIP depending on the group.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class Message implements Serializable {

    public String title;
    public String content;
    public long sendTime;
    public int type;
    public String extra;
    public String senderName;
    public boolean read;
    public String Id;

    /**
     * Display codes 1 to 4 naming which of title, picture and content a message shows.
     */
    public static final int TITLE_TYPE = 1;
    public static final int TITLE_PIC_TYPE = 2;
    public static final int TITLE_PIC_CONTENT_TYPE = 3;
    public static final int TITLE_CONTENT_TYPE = 4;

    /* push extra type*/
    public static final int ACTIVITY_MSG = 1;// 活动
    public static final int COUPON_MSG = 2;// 优惠券
    public static final int PIC_TEXT_MSG = 3;// 图文
    public static final int VIDEO_MSG = 4;// 视频
    public static final int ORDER_MSG = 5;// 订单
    /**
     * Sits among push codes 1 to 8, where 6 is not defined.
     */
    public static final int FALSE_TYPE = -1;
    public static final int PRAISE_MSG = 7;// 点赞
    public static final int COMMENT_MSG = 8;// 评论

    /* homepage tips */
    public static final int CARD_TIP = 1;// 卡券
    public static final int MY_PRIZE_TIP = 2;// 我的礼品
    public static final int PRIZE_RECORD_TIP = 3;// 领取记录
    /**
     * Stands apart from tip codes 1 to 3.
     */
    public static final int PERSONAL_HOME_ACTIVITY_TIP = 47; // 好友圈首页提示信息

}
