/*
 * Plain Serializable holder with public fields and no logic; its four String fields are not parsed
 * here, and method is a nullable Integer.
 */
package com.selderia.colortry.beans.makeupMask;

import java.io.Serializable;

/**
 * 美颜相机脸部
 */
public class MaskPointsEntry implements Serializable{
    public String modelMeituOpenEyesPoints; //  睁眼美图人脸点
    public String modelMeituCloseEyesPoints; //  闭眼美图人脸点

    public String modelTriangulation; //  模特三角剖分
    public String myTriangulation;

    public Integer method; //  人脸检测算法方法
}
