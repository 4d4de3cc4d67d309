/*
 * Provides planar geometry helpers over DoublePointEntity points: interpolation, line
 * intersection, distances, triangle area and containment, affine maps between triangles, quadratic
 * curve lengths, rotation and closed curve outlines. All methods are static and share no state
 * except the EPSILON constant. Internal paths run from interpolate and toCurveSegments to lerp,
 * from subdividePoint to interpolate, from findTriangleIndex to triangleContains and triangleArea,
 * from curveSegmentLength to curveLength, and from rotatePoints to rotatePoint. Most methods
 * return new points, but rotatePoint and rotatePoints overwrite the coordinates they are given.
 */
package com.selderia.colortry.util.color;

import android.graphics.Matrix;

import com.selderia.colortry.beans.faceView.CurveSegmentEntity;
import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.colortry.beans.makeupMask.TriangleEntity;

import java.util.ArrayList;
import java.util.List;

public class GeometryUtils {

    /**
     * Sets the absolute tolerance for comparing summed areas in triangleContains.
     */
    private static final double EPSILON = 0.0001;

    /**
     * Has no range check on t: 0 gives a, 1 gives b, and other values extend the line.
     */
    private static DoublePointEntity lerp(DoublePointEntity a, DoublePointEntity b, double t) {
        return new DoublePointEntity((1 - t) * a.getX() + t * b.getX(), (1 - t) * a.getY() + t * b.getY());
    }
    
    /**
     * Intersects the infinite lines through n1-n2 and n3-n4, not the segments. A shared endpoint
     * is returned directly, and parallel lines (denom 0) return r unchanged, which may be null.
     */
    public static DoublePointEntity intersectLines(DoublePointEntity n1, DoublePointEntity n2, DoublePointEntity n3, DoublePointEntity n4, DoublePointEntity r) {

        double n1oX = n1.getX();
        double n1oY = n1.getY();
        double n2oX = n2.getX();
        double n2oY = n2.getY();
        double n3oX = n3.getX();
        double n3oY = n3.getY();
        double n4oX = n4.getX();
        double n4oY = n4.getY();

        DoublePointEntity intersection = r;

        if ((n1oX == n3oX && n1oY == n3oY) || (n1oX == n4oX && n1oY == n4oY)) {
            intersection = new DoublePointEntity(n1oX, n1oY);
        } else if ((n2oX == n3oX && n2oY == n3oY) || (n2oX == n4oX && n2oY == n4oY)) {
            intersection = new DoublePointEntity(n2oX, n2oY);
        } else {
            // Writes each line as A*x + B*y + C = 0. Example: (0,0)-(2,2) gives A1 -2, B1 2, C1 0,
            // and (0,2)-(2,0) gives A2 2, B2 2, C2 -4; denom is -8 and both numerators are 8, so
            // the result is (1,1).
            double A1 = n1oY - n2oY;
            double B1 = n2oX - n1oX;
            double C1 = (-n1oX * A1) - (n1oY * B1);

            double A2 = n3oY - n4oY;
            double B2 = n4oX - n3oX;
            double C2 = (-n3oX * A2) - (n3oY * B2);

            double denom = (A1 * B2) - (A2 * B1);
            double numeratorX = (B2 * C1) - (B1 * C2);
            double numeratorY = (A1 * C2) - (A2 * C1);

            if (denom != 0) {

                double x = -numeratorX / denom;
                double y = -numeratorY / denom;

                intersection = new DoublePointEntity(x, y);
            }

        }

        return intersection;
    }
    
    /**
     * Returns null when either point is null or factor is outside 0..1; otherwise returns the
     * point factor of the way from beforeTime to afterTime.
     */
    public static DoublePointEntity interpolate(DoublePointEntity beforeTime, DoublePointEntity afterTime, double factor) {

        if (beforeTime == null || afterTime == null || factor < 0 || factor > 1) {
            return null;
        }

        return lerp(beforeTime, afterTime, factor);
    }

    /**
     * Returns afterTime + factor * (afterTime - beforeTime). Example: (0,0) and (1,0) with factor
     * 0.5 give (1.5,0). Null points or a negative factor give null.
     */
    public static DoublePointEntity extrapolate(DoublePointEntity beforeTime, DoublePointEntity afterTime, double factor) {

        if (beforeTime == null || afterTime == null || factor < 0) {
            return null;
        }

        double resultX = (-beforeTime.getX() * factor) + (afterTime.getX() * (1 + factor));
        double resultY = (-beforeTime.getY() * factor) + (afterTime.getY() * (1 + factor));

        return new DoublePointEntity(resultX, resultY);

    }

    /**
     * Returns b + c - a, the corner opposite a in the parallelogram with sides a-b and a-c; (0,0),
     * (1,0) and (0,1) give (1,1).
     */
    public static DoublePointEntity fourthParallelogramPoint(DoublePointEntity a, DoublePointEntity b, DoublePointEntity c) {

        if (a == null || b == null || c == null) {
            return null;
        }

        double resultX = c.getX() + b.getX() - a.getX();
        double resultY = c.getY() + b.getY() - a.getY();

        return new DoublePointEntity(resultX, resultY);

    }

	/**
	 * compute spline subdivision / split at point t
	 *
	 * @param start start point
	 * @param c1    the first control point
	 * @param c2    the second control point
	 * @param end   end point
	 * @param t     split location
	 * @return spline point
	 */
	public static DoublePointEntity subdividePoint(DoublePointEntity start, DoublePointEntity c1, DoublePointEntity c2,
												   DoublePointEntity end, double t) {

		// Takes midpoints of start-c1, start-c2 and c1-end, then midpoints of those; factor 0.5 is
		// in range, so these are non-null for non-null inputs.
		DoublePointEntity a = interpolate(start, c1, 1 / 2f);
		DoublePointEntity b = interpolate(start, c2, 1 / 2f);
		DoublePointEntity c = interpolate(c1, end, 1 / 2f);

		DoublePointEntity c0 = interpolate(a, b, 1 / 2f);
		DoublePointEntity c2New = interpolate(a, c, 1 / 2f);

		// Forms each derived control point as its base point plus a minus a midpoint.
		DoublePointEntity c1New = new DoublePointEntity((start.getX() - c0.getX() + a.getX()), (start.getY() - c0.getY() + a.getY()));

		DoublePointEntity newC1 = new DoublePointEntity((c1.getX() - c2New.getX() + a.getX()), (c1.getY() - c2New.getY() + a
				.getY()));

		// Three rounds of interpolation at t evaluate a cubic Bezier with start, c1New, newC1 and
		// c1 as its controls; end enters only through c. A t outside 0..1 makes interpolate return
		// null, and that null carries through to the result.
		DoublePointEntity d0 = interpolate(start, c1New, t);
		DoublePointEntity d1 = interpolate(c1New, newC1, t);
		DoublePointEntity d2 = interpolate(newC1, c1, t);

		DoublePointEntity e0 = interpolate(d0, d1, t);
		DoublePointEntity e1 = interpolate(d1, d2, t);

		DoublePointEntity f = interpolate(e0, e1, t);
		return f;

	}

	public static double distance(DoublePointEntity start, DoublePointEntity end) {

		return Math.sqrt(Math.pow(start.getY() - end.getY(), 2) + Math.pow(start.getX() - end.getX(), 2));

	}

	/**
	 * area for triangle
	 *
	 * @param a first point of the triangle
	 * @param b second point of the triangle
	 * @param c third point of the triangle
	 * @return area of the triangle
	 */
	public static double triangleArea(DoublePointEntity a, DoublePointEntity b, DoublePointEntity c) {

		// Applies the shoelace formula, halved; abs makes the result independent of vertex order,
		// and collinear points give 0.
		return Math.abs((a.getX() * b.getY() + b.getX() * c.getY() + c.getX() * a.getY() - b.getX() * a.getY()
				- c.getX() * b.getY() - a.getX() * c.getY()) / 2.0);
	}

	/**
	 * Treats the point as inside when its three sub-triangles sum to the whole area within
	 * EPSILON. Points on an edge or vertex count as inside; a point outside makes the sum larger.
	 */
	public static boolean triangleContains(TriangleEntity triangle, DoublePointEntity point) {

		double originalArea = triangleArea(triangle.getA(), triangle.getB(), triangle.getC());
		double newArea = 0;
		newArea += triangleArea(point, triangle.getA(), triangle.getB());
		newArea += triangleArea(point, triangle.getA(), triangle.getC());
		newArea += triangleArea(point, triangle.getB(), triangle.getC());

		return Math.abs(originalArea - newArea) < EPSILON;

	}

	/**
	 * Uses the same b + c - a construction as fourthParallelogramPoint, without its null checks.
	 */
	public static DoublePointEntity parallelogramPoint(DoublePointEntity A, DoublePointEntity B, DoublePointEntity C) {

		return new DoublePointEntity((C.getX() + B.getX() - A.getX()), (C.getY() + B.getY() - A
				.getY()));
	}

	/**
	 * Returns the index of the first triangle containing the point, so the lowest index wins on
	 * shared edges or overlaps; returns -1 if no triangle contains it or the list is empty.
	 */
	public static int findTriangleIndex(List<TriangleEntity> triangles, DoublePointEntity point) {

		int result = -1;
		for (int i = 0; i < triangles.size(); i++) {

			TriangleEntity triangle = triangles.get(i);
			if (triangleContains(triangle, point)) {
				result = i;
				break;
			}
		}

		return result;
	}

	/**
	 * Compute affine matrix from source triangle to dest triangle
	 *
	 * @param src source triangle
	 * @param dst dest triangle
	 * @return affine matrix in Matrix class
	 */
	public static Matrix affineTransform(TriangleEntity src, TriangleEntity dst) {

		double x1 = src.getA().getX();
		double y1 = src.getA().getY();
		double x2 = src.getB().getX();
		double y2 = src.getB().getY();
		double x3 = src.getC().getX();
		double y3 = src.getC().getY();

		double x1n = dst.getA().getX();
		double y1n = dst.getA().getY();
		double x2n = dst.getB().getX();
		double y2n = dst.getB().getY();
		double x3n = dst.getC().getX();
		double y3n = dst.getC().getY();

		double affine[][] = new double[3][3];

		// Solves x' = a00*x + a01*y + a02 and y' = a10*x + a11*y + a12 so that each source vertex
		// maps to its destination vertex; source vertices must not be collinear, or the
		// denominators are zero. Example: (0,0),(1,0),(0,1) to (2,3),(4,3),(2,5) gives a00 2, a01
		// 0, a02 2, a10 0, a11 2, a12 3.
		affine[0][0] = ((x1n - x2n) * (y1 - y3) - (x1n - x3n) * (y1 - y2)) / ((x1 - x2) * (y1 - y3) - (x1 - x3) * (y1 - y2));

		affine[0][1] = ((x1n - x2n) * (x1 - x3) - (x1n - x3n) * (x1 - x2)) / ((y1 - y2) * (x1 - x3) - (y1 - y3) * (x1 - x2));

		// Solves the translation from vertex A after the linear terms, so it depends on them.
		affine[0][2] = x1n - (affine[0][0] * x1) - (affine[0][1] * y1);

		affine[1][0] = ((y1n - y2n) * (y1 - y3) - (y1n - y3n) * (y1 - y2)) / ((x1 - x2) * (y1 - y3) - (x1 - x3) * (y1 - y2));

		affine[1][1] = ((y1n - y2n) * (x1 - x3) - (y1n - y3n) * (x1 - x2)) / ((y1 - y2) * (x1 - x3) - (x1 - x2) * (y1 - y3));

		affine[1][2] = y1n - (x1 * affine[1][0]) - (y1 * affine[1][1]);

		affine[2][0] = 0;
		affine[2][1] = 0;
		affine[2][2] = 1;

		// Android Matrix takes its nine values row by row, with translation in positions 2 and 5
		// and a last row of 0, 0, 1.
		Matrix matrix = new Matrix();
		float mv[] = new float[9];

		mv[0] = (float) affine[0][0];
		mv[1] = (float) affine[0][1];
		mv[2] = (float) affine[0][2];

		mv[3] = (float) affine[1][0];
		mv[4] = (float) affine[1][1];
		mv[5] = (float) affine[1][2];

		mv[6] = (float) affine[2][0];
		mv[7] = (float) affine[2][1];
		mv[8] = (float) affine[2][2];

		matrix.setValues(mv);

		return matrix;
	}

	/**
	 * Coordinates pass through float, so results keep only float precision.
	 */
	public static DoublePointEntity mapPoint(DoublePointEntity point, Matrix m) {
		float pts[] = new float[2];

		pts[0] = (float) point.getX();
		pts[1] = (float) point.getY();

		m.mapPoints(pts);
		return new DoublePointEntity(pts[0], pts[1]);
	}

	/**
	 * Gives the closed-form arc length of the quadratic Bezier from p1 to p2 with control point
	 * hp. Its derivative is p3 + 2*t*p0, so the squared speed is a*t*t + b*t + c.
	 */
	public static double curveLength(DoublePointEntity p1, DoublePointEntity p2,
									 DoublePointEntity hp) {

		DoublePointEntity p0 = new DoublePointEntity(0, 0);
		DoublePointEntity p3 = new DoublePointEntity(0, 0);

		p0.setX(p1.getX() - 2 * hp.getX() + p2.getX());
		p0.setY(p1.getY() - 2 * hp.getY() + p2.getY());

		p3.setX(2 * hp.getX() - 2 * p1.getX());
		p3.setY(2 * hp.getY() - 2 * p1.getY());

		double a = 4 * (p0.getX() * p0.getX() + p0.getY() * p0.getY());
		double b = 4 * (p0.getX() * p3.getX() + p0.getY() * p3.getY());
		double c = p3.getX() * p3.getX() + p3.getY() * p3.getY();

		double len;
		// L and C are twice the speed at t = 1 and t = 0; the log term comes from integrating the
		// square root of that quadratic over 0..1.
		double L = 2 * Math.sqrt(a + b + c);
		double A = Math.sqrt(a);
		double A32 = 2.0 * a * A;
		double C = 2.0 * Math.sqrt(c);
		double BA = b / A;
		len = (A32 * L + A * b * (L - C) + (4 * c * a - b * b)
				* Math.log((2 * A + BA + L) / (BA + C))) / (4 * A32);

		return len;
	}

	public static double curveSegmentLength(CurveSegmentEntity curve) {

		// Passes start, end and then control, matching curveLength's parameter order.
		return curveLength(curve.getStartPoint(), curve.getEndPoint(), curve.getControllPoint());

	}
	
	/**
	 * Rotates in place by rotationRad around (originX / 2, originY / 2), half of each given value.
	 * Example: with both origins 0, (1,0) rotated by PI/2 becomes (0,1). A null point is left
	 * alone.
	 */
	public static void rotatePoint(DoublePointEntity point, double rotationRad, int originX, int originY) {
		if(point != null) {
			double x = (point.getX() - originX / 2.0) * Math.cos(-rotationRad) + (point.getY() - originY / 2.0)
					* Math.sin(-rotationRad) + originX / 2.0;
			double y = (point.getY() - originY / 2.0) * Math.cos(-rotationRad) - (point.getX() - originX / 2.0) * Math.sin(-rotationRad) + originY / 2.0;
	
			point.setX(x);
			point.setY(y);
		}
	}
	
	/**
	 * Ignores a null list; every element is rotated in place, and null elements are skipped by
	 * rotatePoint.
	 */
	public static void rotatePoints(List<DoublePointEntity> points, double rotationRad, int originX, int originY) {
		if(points != null) {
			for(DoublePointEntity p : points) {
				rotatePoint(p, rotationRad, originX, originY);
			}
		}
	}
	
	// Closed outline: each segment runs between neighbouring midpoints, bent by the control point between them
	public static List<CurveSegmentEntity> toCurveSegments(List<DoublePointEntity> controlPoints) {
		// Null or empty input gives null rather than an empty list. n control points give n
		// segments, and a single point yields one segment whose start, end and control all equal
		// it.
		if (controlPoints == null || controlPoints.size() == 0)
			return null;

		List<DoublePointEntity> halfPoints = new ArrayList<>();
		for (int i = 0; i < controlPoints.size(); i++) {
			DoublePointEntity nextPoint = (i == controlPoints.size() - 1) ? controlPoints.get(0) : controlPoints
					.get(i + 1);
			// Example: corners (0,0), (2,0), (2,2) and (0,2) give midpoints (1,0), (2,1), (1,2)
			// and (0,1), with the last wrapping back to the first corner.
			DoublePointEntity middle = GeometryUtils.lerp(controlPoints.get(i), nextPoint, 0.5);
			halfPoints.add(middle);
		}

		List<CurveSegmentEntity> curveSegments = new ArrayList<>();
		for (int i = 0; i < halfPoints.size(); i++) {
			CurveSegmentEntity cs = new CurveSegmentEntity();

			DoublePointEntity start = halfPoints.get(i);
			DoublePointEntity end = (i == halfPoints.size() - 1) ? halfPoints.get(0) : halfPoints.get(i + 1);
			// Segment i bends around control point i + 1, the corner between its two midpoints, so
			// the first square segment runs from (1,0) to (2,1) around (2,0). Neighbouring
			// segments share midpoint objects, and the controls are the caller's own points.
			DoublePointEntity ctrl = (i == halfPoints.size() - 1) ? controlPoints.get(0) : controlPoints.get(i + 1);

			cs.setStartPoint(start);
			cs.setControllPoint(ctrl);
			cs.setEndPoint(end);

			curveSegments.add(cs);
		}
		return curveSegments;
	}
}
