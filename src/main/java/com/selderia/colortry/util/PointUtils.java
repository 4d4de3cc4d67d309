/*
 * Formats PointF entries from a list as text: a single point as "x,y", or an inclusive index range
 * joined by ";" in forward or reverse order. A null or empty list gives null.
 */
package com.selderia.colortry.util;

import android.graphics.PointF;

import java.util.ArrayList;

public class PointUtils {
    public static String pointToString(ArrayList<PointF> pointArr,int  i){
        StringBuilder pointStr = new StringBuilder();
        if (pointArr == null || pointArr.size() == 0) {
            return null;
        }
        pointStr.append(pointArr.get(i).x).append(",").append(pointArr.get(i).y);
        return pointStr.toString();
    }
    public static String pointsToString(ArrayList<PointF> pointArr, int begin, int end,boolean forward){
        StringBuilder pointStr = new StringBuilder();
        if (pointArr == null || pointArr.size() == 0) {
            return null;
        }
        // Example: points (1,2) and (3,4) with begin 0 and end 1 give "1.0,2.0;3.0,4.0" forward
        // and "3.0,4.0;1.0,2.0" backward. A begin greater than end gives an empty string.
        if (forward) {
            for (int i = begin; i <= end; i++) {
                pointStr.append(pointArr.get(i).x).append(",").append(pointArr.get(i).y);
                if (i != end) {
                    pointStr.append(";");
                }
            }
        } else {
            for (int i = end; i >= begin; i--) {
                pointStr.append(pointArr.get(i).x).append(",").append(pointArr.get(i).y);
                if (i != begin) {
                    pointStr.append(";");
                }
            }
        }
        return pointStr.toString();
    }
}
