package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.ArrayList;

/*
Json 返回字段	类型	描述
openid	String	用户的唯一标识
nickname	String	用户昵称
sex	String	用户的性别，值为1时是男性，值为2时是女性，值为0时是未知
province	String	用户个人资料填写的省份
city	String	普通用户个人资料填写的城市
country	String	国家，如中国为CN
headimgurl	String	用户头像，最后一个数值代表正方形头像大小（有0、46、64、96、132数值可选，0代表640*640正方形头像），用户没有头像时该项为空。若用户更换头像，原有头像URL将失效。
privilege	DatasetArray	用户特权信息，json 数组，如微信沃卡用户为（chinaunicom）
unionid	String	用户统一标识。针对一个微信开放平台帐号下的应用，同一用户的unionid是唯一的。
 */
public class WXUserInfo implements Serializable {
    public String openid;
    public String nickname;
    /**
     * Held as int, not String as the table says: 1 male, 2 female, 0 unknown.
     */
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    /**
     * Null when the response carries no privilege array.
     */
    public ArrayList<String> privilege;
    public String unionid;
}
