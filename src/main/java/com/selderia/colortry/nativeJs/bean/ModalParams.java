/*
 * Parameters carried by OpenModal: URLs, int codes for webview, share, pay and order types, text
 * fields, order and prepare ids, and MobEvents. isLocal is an Integer, so unlike the int fields it
 * defaults to null.
 */
package com.selderia.colortry.nativeJs.bean;

import java.util.List;

public class ModalParams {






	public List<String>urls;
	public Integer isLocal;
	public int type;
	public int webviewType;
	public int index;
	public int shareType;
	public int payType;
	public int orderType;
	public String title;
	public String content;
	public String url;
    public String prepareId;
    public String orderID;
	public String pageUrl;
	public String thumImage;
	public MobEvents mobEvents;
}
