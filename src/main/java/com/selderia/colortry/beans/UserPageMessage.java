/*
 * Pairs a list of user pages with a count of unread ones, as one message payload.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.List;

public class UserPageMessage implements Serializable {
	public int unreadCount;
	public List<UserPage> messages;
}
