/*
 * Serializable sprite description: shape type, color, text and focused text, radius, direction,
 * size and stroke, point, path and dotted strings, a closed flag, image type, optional scale color
 * and a line entry.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class AnimationSpriteEntry implements Serializable {
    public String object;
    public int type;
    public int color;
    public String text;
    public int radius;
    public int direction;
    public float size;
    public double stroke;
    public boolean showText;
    public boolean showPoint;
    public String focusedText;
    public String point;
    public String path;
    public String dotted;
    public boolean closed;
    public int imageType;
    public boolean hasScale;
    public int scaleColor;
    public SpriteLineEntry line;
}
