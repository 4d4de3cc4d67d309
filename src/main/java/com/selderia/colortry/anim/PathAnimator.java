/*
 * Drives an object's X and Y properties along a Path with property animation. Two
 * PropertyValuesHolders each use an evaluator that ignores its 0 to 1 start and end values and
 * instead asks the owning PathAnimator for the point at that fraction of the path's length. It can
 * also sample evenly spaced points along the same path.
 */
package com.selderia.colortry.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.selderia.utils.common2.Logger;

import java.util.ArrayList;
import java.util.List;

public class PathAnimator {

    private static final Logger LOGGER = Logger.getLogger(PathAnimator.class);

    private static final int AXIS_X = 0;
    private static final int AXIS_Y = 1;

    private PathMeasure pathMeasure;
    private float pathLength;
    // current position on the path
    private float[] position = new float[2];

    /**
     * The animated fraction maps straight to a distance along the path, and axis picks which
     * coordinate of that point is returned.
     */
    private static class CoordinateEvaluator implements TypeEvaluator {
        final int axis;
        final PathAnimator owner;

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            return evaluateCoordinate(fraction, (Float) startValue, (Float) endValue);
        }

        CoordinateEvaluator(PathAnimator owner, int axis) {
            this.axis = axis;
            this.owner = owner;
        }

        public Float evaluateCoordinate(float fraction, Float startValue, Float endValue) {
            return owner.getCoordinate(fraction, axis);
        }
    }

    public PathAnimator(Path path) {
        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();
    }

    /**
     * The X and Y evaluators both write into the same position buffer, so each call overwrites the
     * previous point before its coordinate is read.
     */
    public float getCoordinate(float fraction, int axis) {
        pathMeasure.getPosTan(pathLength * fraction, position, null); // pos记录坐标
        return position[axis];
    }

    public ObjectAnimator animateObject(Object target) {
        final ObjectAnimator anim =
                ObjectAnimator.ofPropertyValuesHolder(target, createXHolder(), createYHolder());
        return anim;
    }

    public PropertyValuesHolder createXHolder() {
        return PropertyValuesHolder.ofObject("X"
                , new CoordinateEvaluator(this, AXIS_X)
                , 0.0f, 1.0f);
    }

    public PropertyValuesHolder createYHolder() {
        return PropertyValuesHolder.ofObject("Y"
                , new CoordinateEvaluator(this, AXIS_Y)
                , 0.0f, 1.0f);
    }

    public List<PointF> samplePoints(int count) {
        List<PointF> pointList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Points start at distance 0 and step by pathLength/count, so the end point is left
            // out: count 4 on a length-100 path samples 0, 25, 50 and 75.
            pathMeasure.getPosTan(i * pathLength / count, position, null);
            pointList.add(new PointF(position[0], position[1]));
        }
        return pointList;
    }

}
