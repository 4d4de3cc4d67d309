/*
 * A view animation that moves its target along a Path. Each frame it finds the point at the
 * matching share of the path's length and translates there, less fixed offsets.
 */
package com.selderia.colortry.anim;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.selderia.utils.common2.Logger;

public class PathAnimation extends Animation {

    private static final Logger LOGGER = Logger.getLogger(PathAnimation.class);

    private PathMeasure pathMeasure;
    // current position on the path
    private float[] position = new float[2];
    /**
     * These are subtracted from the path point, and the one-argument constructor leaves both at
     * zero.
     */
    private int offsetX, offsetY;

    public PathAnimation(Path path) {
        pathMeasure = new PathMeasure(path, false); //measure the path
    }

    public PathAnimation(Path path, int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        pathMeasure = new PathMeasure(path, false); //measure the path
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        pathMeasure.getPosTan(pathMeasure.getLength() * interpolatedTime, position, null);
        Matrix matrix = transformation.getMatrix();
        // setTranslate replaces the whole matrix, so a point (120, 80) with offsets (20, 30) gives
        // a translation of (100, 50).
        matrix.setTranslate(position[0] - offsetX, position[1] - offsetY);
    }
}
