/*
 * A GPUImage filter base that keeps a uniform-location map, a model triangle list and a triangle
 * count for its subclasses.
 */
package com.selderia.dynamicmakeup;

import com.selderia.colortry.beans.makeupMask.TriangleEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * 单次绘制的相机妆容滤镜基类（CameraMakeUpFilter / AnimationFilter）：
 * 保存 uniform 位置表、模特三角网格与用户三角网格
 */
public class CameraFilter extends GPUImageFilter {

    protected Map<String, Integer> mLocationMap = new HashMap<String, Integer>();
    protected List<TriangleEntity> mModelTriangulation = new ArrayList<TriangleEntity>();
    protected int mTriangleCount;

    public CameraFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public void setMyTriangulation(double[] locationArray, double[] texCoordsArray, int pointsInVerticalCount, int pointsInHorizonalCount) {
        // Each six values count as one triangle, so 36 values give 6, and a null array gives 0.
        mTriangleCount = locationArray == null ? 0 : locationArray.length / 6;
    }
}
