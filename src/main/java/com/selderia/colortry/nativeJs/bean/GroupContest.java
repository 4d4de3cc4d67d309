/*
 * Serializable group of Contest entries with appshow and weight ints, link fields, a name and
 * titles in zh and en. NativeJsIndex carries a list of these.
 */
package com.selderia.colortry.nativeJs.bean;

import java.io.Serializable;
import java.util.List;

public class GroupContest implements Serializable {


	public int appshow;
	public int weight;
	public List<Contest> contests;
	public String applink;
	public String groupId;
	public String linkMore;
	public String name;
	public String title_en;
	public String title_zh;
}
