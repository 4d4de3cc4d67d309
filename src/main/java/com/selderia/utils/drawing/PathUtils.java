/*
 * Static helpers that turn point lists into Android Path objects, fill paths into transparent mask
 * bitmaps, and parse points from text. Data can flow from readPointGroups, parsePoints or
 * parsePoint, which decode text into PointF lists, to linePath, polyPath, smoothPath,
 * quadraticPath or midpointQuadPath, which build a Path, and then to maskFromPath, which fills it.
 * getPathBounds prepares a path by shifting it to a padded origin. No state is kept between calls,
 * and getPathBounds is the only method here that changes a caller's Path.
 */
package com.selderia.utils.drawing;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.selderia.utils.common.CollectionUtils;
import com.selderia.utils.common.IoUtils;
import com.selderia.utils.common.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PathUtils {
    
    /**
     * Computes the path's bounds padded by at least one pixel and shifts the path so that the
     * padded bounds start at the origin.
     */
    public static Rect getPathBounds(Path path, float desiredPad) {
        RectF box = new RectF();
        path.computeBounds(box, false);
        // Padding below one pixel is raised to one, so a pad of 0 or 0.5 still leaves a 1-pixel
        // border.
        desiredPad = Math.max(desiredPad, 1);
        
        // With bounds 10.3, 20.6, 50.2, 60.4 and pad 1, this gives left 9, top 20, right 51,
        // bottom 61.
        int left = Math.round(box.left - desiredPad);
        int top = Math.round(box.top - desiredPad);
        int right = (int)Math.round(box.right + desiredPad);
        int bottom = (int)Math.round(box.bottom + desiredPad);
        
        // The path is moved in place so the padded box starts at (0,0); the returned Rect stays in
        // the original coordinates, e.g. (9, 20, 51, 61), and its width and height can size a
        // bitmap for the shifted path.
        path.offset(-left, -top);
        box.offset(-left, -top);
        
        return new Rect(left, top, right, bottom);
    }
    
    public static Path linePath(List<PointF> points) {
        // Returns null, not an empty Path, when the list has no points; a single point gives a
        // path with only a moveTo.
        if (CollectionUtils.isEmpty(points)) {
            return null;
        }
        
        Path path = new Path();
        Iterator<PointF> iterator = points.iterator();
        PointF point = iterator.next();
        // The first point starts the contour and each later point adds a straight segment; the
        // path is left open.
        path.moveTo(point.x, point.y);
        while(iterator.hasNext()) {
            point = iterator.next();
            path.lineTo(point.x, point.y);
        }
        return path;
    }
    
    public static Path polyPath(List<PointF> points) {
        // Builds the same open polyline as linePath; no close() is called, but a FILL paint, as in
        // maskFromPath, fills it as if it were closed.
        if (CollectionUtils.isEmpty(points)) {
            return null;
        }
        
        Path path = new Path();
        Iterator<PointF> iterator = points.iterator();
        PointF point = iterator.next();
        path.moveTo(point.x, point.y);
        while(iterator.hasNext()) {
            point = iterator.next();
            path.lineTo(point.x, point.y);
        }
        return path;
    }
    
    public static Bitmap maskFromPoints(int outlineColor, List<PointF> points) {
        return maskFromPath(outlineColor, polyPath(points));
    }
    
    public static Bitmap maskFromCoords(int outlineColor, float... coords) {
        // At least three points (six values) are needed to enclose an area; an odd trailing value
        // is ignored, so seven values give three points.
        if (coords == null || coords.length < 6) {
            return null;
        }
        
        int numPoints = coords.length / 2;
        Path path = new Path();
        path.moveTo(coords[0], coords[1]);
        for (int i = 1; i < numPoints; ++i) {
            path.lineTo(coords[i * 2], coords[i * 2 + 1]);
        }
        // The explicit line back to the first point closes the outline.
        path.lineTo(coords[0], coords[1]);
        
        return maskFromPath(outlineColor, path);
    }
    
    public static Bitmap maskFromPath(int outlineColor, Path path) {
        // A null path, such as polyPath returns for an empty list, yields a null mask.
        if (path == null) {
            return null;
        }
        
        RectF box = new RectF();
        path.computeBounds(box, true);
        
        // Width and height are rounded after adding 0.5, so a width of 10.2 gives 11 and a zero
        // width still gives 1. Only the size comes from the bounds; the path is drawn unshifted,
        // so a path whose bounds do not start at (0,0) lands partly or wholly outside the mask.
        Bitmap mask = Bitmap.createBitmap(
                (int) Math.round(box.width() + 0.5),
                (int) Math.round(box.height() + 0.5),
                Bitmap.Config.ARGB_8888);
        // Clears to 0, so pixels outside the path have zero alpha.
        mask.eraseColor(0);

        Canvas canvas = new Canvas();
        canvas.setBitmap(mask);
        
        Paint outlinePaint = new Paint();
        outlinePaint.setColor(outlineColor);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeWidth(0);
        outlinePaint.setAntiAlias(true);
        
        canvas.drawPath(path, outlinePaint);
        
        return mask;
    }

    public static List<List<PointF>> readPointGroups(InputStream in) {
        List<List<PointF>> contours = new ArrayList<List<PointF>>();
        List<PointF> activeContour = new ArrayList<PointF>();
        
        try {
            // The reader wraps the caller's stream and is not closed here, so the caller keeps
            // ownership of the stream.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(in));
            String line = null;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // A blank line closes the current group only when that group holds points, so
                // repeated blank lines never produce empty groups; a blank line on an empty group
                // falls to the else branch, splits into one token and is ignored.
                if (line.length() == 0 && activeContour.size() > 0) {
                    // save only the current path and start a new path
                    contours.add(activeContour);
                    activeContour = new ArrayList<PointF>();
                } else {
                    // Only lines of exactly two tokens separated by a single space become points:
                    // "3.5 7" gives (3.5, 7), while "1  2" with two spaces splits into three
                    // tokens and is skipped. A token that is not a number throws
                    // NumberFormatException, which is not caught here.
                    String[] entry = line.split(" ");
                    if (entry.length == 2) {
                        PointF point = new PointF(
                                Float.parseFloat(entry[0]),
                                Float.parseFloat(entry[1]));
                        activeContour.add(point);
                    }
                }
            }
        } catch (IOException e) {
            // On a read error the groups read so far are kept, and the partial group is still
            // added below.
            e.printStackTrace();
        }
        // Save the last path since no blank line follows it.
        if (activeContour.size() > 0) {
            contours.add(activeContour);
        }
        return contours;
    }
    
    public static List<List<PointF>> readPointGroupsAsset(
            AssetManager mgr, String assetPath) {
        InputStream in = null;
        // Stays null only when the asset cannot be opened; readPointGroups handles its own read
        // errors and returns a list, possibly empty.
        List<List<PointF>> points = null;
        try {
            in = mgr.open(assetPath);
            points = readPointGroups(in);
        } catch(IOException e) {
            e.printStackTrace();
        } finally {
            // Closed here because readPointGroups leaves the stream open.
            IoUtils.closeQuietly(in);
        }
        return points;
    }
    
    /**
     * Catmull-Rom style smoothing of the points into a path of cubic Bezier segments.
     */
    public static Path smoothPath(List<PointF> points) {
        // Fewer than two points give null, and exactly two give a straight line.
        if (points == null || points.size() < 2) {
            return null;
        }
        
        Path path;
        
        // special case for 2-points
        if (points.size() == 2) {
            path = new Path();
            path.moveTo(points.get(0).x, points.get(0).y);
            path.lineTo(points.get(1).x, points.get(1).y);
            return path;
        }
        
        // Repeat the first and last points so every segment has a neighbour on each side.
        // endCount is the number of points to reach.
        List<PointF> padded = new ArrayList<PointF>(points.size() + 2);
        // For n points, padded is [p0, p0, p1, ..., pn-1, pn-1], of size n + 2, so padded.get(i +
        // 2) stays in range up to i = n - 1.
        padded.add(points.get(0));
        padded.addAll(points);
        padded.add(points.get(points.size() - 1));
        int endCount = points.size();
        
        path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        
        // Each step draws one curve from points[i-1] (p2) to points[i] (p3), giving n - 1
        // segments. For (0,0), (6,0), (12,6), the first step has p1 = p2 = (0,0), p3 = (6,0) and
        // p4 = (12,6), so the control points are (1,0) and (4,-1), ending at (6,0).
        for (int i = 1; i < endCount; ++i) {
            PointF p1 = padded.get(i - 1);
            PointF p2 = padded.get(i);
            PointF p3 = padded.get(i + 1);
            PointF p4 = padded.get(i + 2);
            path.cubicTo(
                    p2.x + (p3.x - p1.x) / 6,
                    p2.y + (p3.y - p1.y) / 6,
                    p3.x - (p4.x - p2.x) / 6,
                    p3.y - (p4.y - p2.y) / 6,
                    p3.x, p3.y);
        }
        path.rLineTo(0, 0);
        return path;
    }
    
    public static String pointsToString(List<PointF> points) {
        if (CollectionUtils.isEmpty(points)) {
            // An empty list encodes to "", which parsePoints turns back into an empty list.
            return "";
        }
        
        StringBuilder s = new StringBuilder();
        for (PointF point: points) {
            // Each point is written as "x,y;" using Float's text form, so (1, 2) and (3.5, 4) give
            // "1.0,2.0;3.5,4.0" once the trailing semicolon is removed.
            s.append(point.x).append(",").append(point.y).append(";");
        }
        // delete the last semicolon
        s.deleteCharAt(s.length() - 1);
        
        return s.toString();
    }
    
    public static List<PointF> parsePoints(String encoded) {
        if (StringUtils.isEmpty(encoded)) {
            // Returns an empty list, never null, for empty input, so parsePath can pass the result
            // straight to smoothPath.
            return new ArrayList<PointF>();
        }
        
        List<PointF> points = new ArrayList<PointF>();
        // Any parse error ends the loop but keeps the points read so far: "1,2;x,3;4,5" gives only
        // (1,2).
        try {
            String[] pairs = encoded.split(";");
            for (String pair : pairs) {
                String[] coords = pair.split(",");
                // Pieces without exactly one comma, such as an empty piece between two semicolons
                // or "1,2,3", are skipped.
                if (coords.length == 2) {
                    PointF point = new PointF(
                            Float.parseFloat(coords[0]),
                            Float.parseFloat(coords[1]));
                    points.add(point);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return points;
    }
    
    public static PointF parsePoint(String encoded) {
        // Returns null for empty input or when the text does not split into exactly two parts;
        // unlike parsePoints, a non-numeric part throws NumberFormatException to the caller.
        if (StringUtils.isEmpty(encoded)) {
            return null;
        }
        
        PointF point = null;
        String[] coords = encoded.split(",");
        if (coords.length == 2) {
            point = new PointF(Float.parseFloat(coords[0]),
                    Float.parseFloat(coords[1]));
        }
        return point;
    }
    
    public static List<Point> roundPoints(List<PointF> points) {
        // Math.round on a float rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2; a null
        // list throws NullPointerException.
        List<Point> rounded = new ArrayList<Point>(points.size());
        for (PointF point : points) {
            rounded.add(new Point(Math.round(point.x), Math.round(point.y)));
        }
        return rounded;
    }
    
    public static List<PointF> toPointFs(List<Point> points) {
        List<PointF> pointfs = new ArrayList<PointF>(points.size());
        for (Point point : points) {
            pointfs.add(new PointF(point.x, point.y));
        }
        return pointfs;
    }
    
    public static Path parsePath(String encoded) {
        // smoothPath returns null when fewer than two points parse, for example for an empty or
        // single-point string.
        return smoothPath(parsePoints(encoded));
    }

    public static RectF parseRect(String encoded) {
        if (StringUtils.isEmpty(encoded)) {
            return null;
        }
        
        // The four values are read as top, left, bottom, right: "10,20,30,40" gives left 20, top
        // 10, right 40, bottom 30. Empty input or any other count returns null, and non-numeric
        // values throw NumberFormatException.
        String[] coords = encoded.split(",");
        if (coords.length == 4) {
            return new RectF(
                    Float.parseFloat(coords[1]),
                    Float.parseFloat(coords[0]),
                    Float.parseFloat(coords[3]),
                    Float.parseFloat(coords[2]));
        }
        
        return null;
    }
    
    public static PointF interpolatePointF(PointF start, PointF end, double alpha) {
        // Linear blend: alpha 0 gives start and 1 gives end, and values outside [0, 1]
        // extrapolate. The result is rounded to whole numbers even though PointF holds floats, so
        // (0,0) to (3,1) at 0.5 gives (1.5, 0.5), stored as (2, 1).
        double beta = 1 - alpha;
        int x = (int) Math.round(start.x * beta + end.x * alpha);
        int y = (int) Math.round(start.y * beta + end.y * alpha);
        return new PointF(x, y);
    }
    
    public static Point interpolatePoint(Point start, Point end, double alpha) {
        // Same blend and rounding as interpolatePointF, on integer points.
        double beta = 1 - alpha;
        int x = (int) Math.round(start.x * beta + end.x * alpha);
        int y = (int) Math.round(start.y * beta + end.y * alpha);
        return new Point(x, y);
    }
    
    /**
     * Creates an outline of quadratic curves that passes through the midpoints between the
     * points and uses the points themselves as control points. When smooth is set, the
     * outline is closed back to the first midpoint.
     */
    public static Path quadraticPath(List<PointF> points, boolean smooth) {
        Path path;
        // An empty list reaches points.get(0) and throws IndexOutOfBoundsException; a single point
        // gives a zero-length line at that point.
        if (points.size() == 1) {
            path = new Path();
            PointF point1 = points.get(0);
            path.moveTo(point1.x, point1.y);
            path.lineTo(point1.x, point1.y);
            return path;
        }
        
        path = new Path();
        
        PointF point1 = points.get(0);
        PointF point2 = points.get(1);
        // Two points give a straight line between them, with no midpoints.
        if (points.size() == 2) {
            path.moveTo(point1.x, point1.y);
            path.lineTo(point2.x, point2.y);
            return path;
        }
        
        PointF firstMid = interpolatePointF(point1, point2, 0.5);
        PointF secondMid = interpolatePointF(point1, point2, 0.5);
        path.moveTo(firstMid.x, firstMid.y);
        path.lineTo(secondMid.x, secondMid.y);
        // Each step curves from the midpoint before point2 to the midpoint after it, using point2
        // as control. For A(0,0), B(4,0), C(4,4), the path starts at (2,0) and curves with control
        // B to (4,2); without smooth it ends there.
        for (int i = 2; i < points.size(); ++i) {
            PointF point3 = points.get(i);
            PointF midpoint1 = interpolatePointF(point2, point3, 0.5);
            PointF midpoint2 = interpolatePointF(point2, point3, 0.5);
            
            path.quadTo(point2.x, point2.y, midpoint1.x, midpoint1.y);
            path.lineTo(midpoint2.x, midpoint2.y);
            
            point2 = point3;
        }
        if (smooth) {
            // Closing adds a curve with the last point as control to the midpoint of the
            // last-to-first edge, then one with the first point as control back to firstMid; in
            // the example, control C to (2,2), then control A back to (2,0).
            PointF point3 = points.get(0);
            PointF midpoint1 = interpolatePointF(point2, point3, 0.5);
            PointF midpoint2 = interpolatePointF(point2, point3, 0.5);
            
            path.quadTo(point2.x, point2.y, midpoint1.x, midpoint1.y);
            path.lineTo(midpoint2.x, midpoint2.y);
            path.quadTo(point3.x, point3.y, firstMid.x, firstMid.y);
        }
        
        return path;
    }
    
    /**
     * Builds a closed outline through the midpoints of the edges between the anchor points,
     * using each anchor point as the quadratic control point between neighbouring midpoints.
     */
    public static Path midpointQuadPath(List<PointF> anchorPoints) {
        // Fewer than two anchors, as counted by CollectionUtils.size, give null.
        if (CollectionUtils.size(anchorPoints) < 2) {
            return null;
        }
        
        List<PointF> points = new ArrayList<PointF>();
        // Each anchor adds, twice, the midpoint of its edge to the next anchor, wrapping from the
        // last anchor to the first, so points holds 2n entries in equal pairs.
        for (int i = 0; i < anchorPoints.size(); ++i) {
            PointF point1 = anchorPoints.get(i);
            PointF point2 = i == anchorPoints.size() - 1
                    ? anchorPoints.get(0)
                    : anchorPoints.get(i + 1);
            
            PointF virtualPoint1 = interpolatePointF(point1, point2, 0.5);
            PointF virtualPoint2 = interpolatePointF(point1, point2, 0.5);
            
            points.add(virtualPoint1);
            points.add(virtualPoint2);
        }
        
        Path path = new Path();
        // Even indices draw a zero-length line to the pair's own copy; odd indices curve to the
        // next edge's midpoint with the shared anchor as control, and the last index wraps to
        // points[0], closing the outline.
        for (int i = 0; i < points.size(); ++i) {
            PointF point1 = points.get(i);
            PointF point2 = i == points.size() - 1
                    ? points.get(0)
                    : points.get(i + 1);
            
            if (i == 0) {
                path.moveTo(point1.x, point1.y);
            }
            
            // For a square A(0,0), B(4,0), C(4,4), D(0,4), the midpoints are (2,0), (4,2), (2,4)
            // and (0,2). At i = 1 the control is B and the curve ends at (4,2); at i = 7, i / 2 =
            // 3 is the last anchor, so the control wraps to A and the curve ends back at (2,0).
            PointF curveCenter = i / 2 == anchorPoints.size() - 1
                    ? anchorPoints.get(0)
                    : anchorPoints.get(i / 2 + 1);
            if (i % 2 == 0) {
                path.lineTo(point2.x, point2.y);
            } else {
                path.quadTo(curveCenter.x, curveCenter.y,
                        point2.x, point2.y);
            }
        }
        
        return path;
    }
}
