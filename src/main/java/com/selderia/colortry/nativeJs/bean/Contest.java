/*
 * Serializable record for one contest entry: ids, a group name, contact fields, a thumbs array,
 * two type codes and an update time string. GroupContest holds a list of these.
 */
package com.selderia.colortry.nativeJs.bean;

import java.io.Serializable;

public class Contest implements Serializable{


	public String applink;
	public String contacts;
	public String contestId;
	public String groupId;
	public String groupName;
	public String mobile;
	public int parentType;
	public String serviceTitle;
	public String[] thumbs;
	public int type;
	public String updateTime;
}
