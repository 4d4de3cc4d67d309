package com.selderia.colortry.beans;

/*access_token “正确”结果
Json 返回字段	类型	描述
access_token	String	接口调用凭证
expires_in	Long（日）	access_token 接口调用凭证超时时间，单位（秒）
refresh_token	String	用户刷新 access_token
openid	String	授权用户唯一标识
scope	String	用户授权的作用域
*/

public class WXAccessToken {
	/**
	 * 接口调用凭证
	 */
	public String access_token;
	/**
	 * access_token 接口调用凭证超时时间，单位（秒）
	 */
	public long expires_in;
	/**
	 * 用户刷新 access_token
	 */
	public String refresh_token;
	/**
	 * 授权用户唯一标识
	 */
	public String openid;
	/**
	 * 用户授权的作用域
	 */
	public String scope;
	/**
	 * 对当前公众号唯一
	 */
	public String unionid;
}
