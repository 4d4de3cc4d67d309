/*
 * Converts points and triangles to and from compact text, and between point types. A point is
 * written as x,y with at most two decimals, points are joined by ';', and triangles are joined by
 * '|'. The parsers skip pieces of the wrong shape. parsePoints and parseTriangles return an empty
 * list when a number fails to parse, while parsePoint lets the exception through. parseTriangle
 * builds on parsePoints, and parseTriangles on parseTriangle.
 */
package com.selderia.colortry.util.color;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;

import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.colortry.beans.makeupMask.TriangleEntity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PointStringUtils {
    /**
     * US symbols keep '.' as the decimal mark in every device locale, so the ',' and ';'
     * separators stay unambiguous. Example: 3.14159 prints as 3.14 and 2.0 as 2.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

    /**
     * Produces text such as 1.5,2;3,4 with the trailing ';' removed; null or empty input gives an
     * empty string.
     */
    public static String pointsToString(List<DoublePointEntity> points) {
        String pointsString = "";
        if (points == null || points.size() == 0)
            return pointsString;

        StringBuilder sb = new StringBuilder();
        for (DoublePointEntity point : points) {

            String pp = DECIMAL_FORMAT.format(point.getX()) + "," + DECIMAL_FORMAT.format(point.getY()) + ";";
            sb.append(pp);
        }
        sb.deleteCharAt(sb.length() - 1);
        pointsString = sb.toString();
        return pointsString;
    }

    /**
     * Keeps the trailing ';', unlike pointsToString; triangleToString relies on it to join three
     * points.
     */
    public static String pointToString(DoublePointEntity point) {
        return DECIMAL_FORMAT.format(point.getX()) + "," + DECIMAL_FORMAT.format(point.getY()) + ";";
    }

    public static DoublePointEntity parsePoint(String point) {
        if (point == null || point.isEmpty())
            return null;

        // Turns ';' into a space, which Float.parseFloat accepts because it trims surrounding
        // whitespace, so 1.5,2; parses. A bad number throws NumberFormatException.
        String splitPoint = point.replace(';', ' ');
        String[] ps = splitPoint.split(",");

        if (ps.length != 2)
            return null;

        // Parses as float and widens, so values carry float precision.
        return new DoublePointEntity(Float.parseFloat(ps[0]), Float.parseFloat(ps[1]));
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static List<DoublePointEntity> parsePoints(String points) {
        List<DoublePointEntity> result = new ArrayList<>();
        if (points == null || points.isEmpty())
            return result;

        try{
            // Skips pieces without exactly one comma; a trailing ';' adds no piece, because split
            // drops trailing empty strings.
            String[] ps = points.split(";");

            for (String p : ps) {
                String[] p2d = p.split(",");
                if(p2d.length != 2)
                    continue;
                DoublePointEntity pp = new DoublePointEntity(Float.parseFloat(p2d[0]), Float.parseFloat(p2d[1]));
                result.add(pp);
            }
        }catch (Exception e){
            // Discards every point read so far when one number fails to parse, returning an empty
            // list.
            result = new ArrayList<>();
        }

        return result;
    }

    public static String triangleToString(TriangleEntity triangle) {
        if (triangle == null)
            return "";
        StringBuilder sb = new StringBuilder();
        sb.append(pointToString(triangle.getA()));
        sb.append(pointToString(triangle.getB()));
        sb.append(pointToString(triangle.getC()));
        // Drops the last ';', giving x,y;x,y;x,y.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static TriangleEntity parseTriangle(String triangleString) {
        if (triangleString == null || triangleString.isEmpty())
            return null;

        TriangleEntity triangle = null;

        List<DoublePointEntity> points = parsePoints(triangleString);
        // Returns null for any count other than three, which includes strings that parsePoints
        // emptied on a parse failure.
        if (points.size() == 3)
            triangle = new TriangleEntity(points.get(0), points.get(1), points.get(2));

        return triangle;
    }

    public static String trianglesToString(List<TriangleEntity> triangles) {
        String trianglesString = "";
        if (triangles == null || triangles.size() == 0)
            return trianglesString;

        StringBuilder sb = new StringBuilder();
        for (TriangleEntity triangle : triangles) {
            // A null triangle adds an empty entry, which parseTriangles later skips.
            sb.append(triangleToString(triangle) + "|");
        }
        sb.deleteCharAt(sb.length() - 1);
        trianglesString = sb.toString();

        return trianglesString;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static List<TriangleEntity> parseTriangles(String trianglesString) {
        List<TriangleEntity> triangles = new ArrayList<>();
        if (trianglesString == null || trianglesString.isEmpty())
            return triangles;

        try{
            // Escapes '|' because it is a regex metacharacter in split.
            String[] ts = trianglesString.split("\\|");
            for (String t : ts) {
                TriangleEntity triangle = parseTriangle(t);
                if (triangle != null)
                    triangles.add(triangle);
            }
        }catch (Exception e){
            triangles = new ArrayList<>();
        }

        return triangles;
    }

    public static List<Point> pointFsToPoints(List<PointF> pointFs) {
        List<Point> pointList = new ArrayList<>();
        for (PointF pf : pointFs) {
            Point p = new Point();
            // Math.round rounds halves up: 2.5 becomes 3 and -2.5 becomes -2.
            p.set(Math.round(pf.x), Math.round(pf.y));
            pointList.add(p);
        }
        return pointList;
    }

    public static List<PointF> toPointFs(List<DoublePointEntity> pointFs) {
        List<PointF> pointList = new ArrayList<>();
        for (DoublePointEntity pointFBean : pointFs) {
            // Narrows double coordinates to float, which can lose precision.
            PointF pointF = new PointF((float) pointFBean.getX(), (float) pointFBean.getY());
            pointList.add(pointF);
        }
        return pointList;
    }
}
