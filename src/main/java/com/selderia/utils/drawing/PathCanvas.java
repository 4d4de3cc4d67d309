/*
 * A Canvas that draws into a bitmap it keeps for getBitmap, plus two reusable anti-aliased paints,
 * one for filling and one for stroking. The setter methods change that shared paint and return it,
 * and the draw helpers call the setters first, so colour and width stay on the paint for later
 * calls.
 */
package com.selderia.utils.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Extends the standard Canvas with helpers for drawing paths.
 */
public class PathCanvas extends Canvas {
    
    private Bitmap bitmap;
    
    private Paint fillPaint;
    private Paint strokePaint;
    
    public PathCanvas(Bitmap bitmap) {
        super(bitmap);
        
        this.bitmap = bitmap;
        
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
    }
    
    public PathCanvas(int width, int height) {
        // Defaults to ARGB_8888, four bytes per pixel.
        this(width, height, Bitmap.Config.ARGB_8888);
    }
    
    public PathCanvas(int width, int height, Bitmap.Config config) {
        // Bitmap.createBitmap throws IllegalArgumentException when width or height is zero or
        // negative.
        this(Bitmap.createBitmap(width, height, config));
    }
    
    public Bitmap getBitmap() {
        return bitmap;
    }
    
    public Paint setFillColor(int color) {
        fillPaint.setColor(color);
        return fillPaint;
    }
    
    public Paint setStrokeStyle(int color, int width, boolean dashed) {
        strokePaint.setColor(color);
        // The int width becomes the float stroke width in pixels.
        strokePaint.setStrokeWidth(width);
        
        if (dashed) {
            // Dashes of 10 pixels drawn, then 10 skipped, starting at phase 0.
            strokePaint.setPathEffect(new DashPathEffect(new float[] {10, 10}, 0));
        }
        return strokePaint;
    }

    public void drawFilledPath(Path path, int color) {
        drawPath(path, setFillColor(color));
    }
    
    public void drawStrokedPath(Path path, int color, int width, boolean dashed) {
        drawPath(path, setStrokeStyle(color, width, dashed));
    }
    
}
