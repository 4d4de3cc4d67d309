/*
 * Serializable pair of a UserInfoEntry profile and an unread message count.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class UserInfoNew implements Serializable{
    public UserInfoEntry user;
    public int messagesUnreadCount;
}
