package com.selderia.colortry.beans;

import java.io.Serializable;

/**
 * Post 用户拍照上传Entry
 */
public class PortraitEntry implements Serializable{
    /**
     * No serialVersionUID is declared, so adding or removing fields breaks reading copies
     * serialized earlier.
     */
    public String userId;// 用户ID
    public String md5;// 文件MD5
    public int height;// 照片高度
    public int width;// 照片宽度
    public String url;// 文件url 不带域名的文件url
    public String iconUrl;// 头像化裁切之后的图标 不带域名的头像url
    public String faceppMark;// faceppMark 点位标识
    public String dlibMark;// dlibMark 点位标识
    public String Id;// entity ID
    public String[] landmarkDesc;// 点位标识
    public boolean isOpenEyes;// 是否睁眼照片
    public GoldEntry integral;
}
