/*
 * Unread counter for the prize badge, held as a nullable Integer.
 */
package com.selderia.colortry.beans.dinosaur;

/**
 * 未读ICON
 */

public class UnReadBadge {
    public Integer prizeUnread;  //抽奖
}
