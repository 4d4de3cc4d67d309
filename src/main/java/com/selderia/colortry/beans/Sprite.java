package com.selderia.colortry.beans;

import java.io.Serializable;

public class Sprite implements Serializable{

    /**
     * type uses these values; 0 is also the default of an unset type, so a bare Sprite counts as
     * unknown.
     */
    public static final int SPRITE_UNKNOWN = 0;
    public static final int SPRITE_APPLICATOR = 1;
    public static final int SPRITE_CONTOUR = 2;
    public static final int SPRITE_TRACK = 3;
    public static final int SPRITE_ARROW = 4;

    /** SpriteType (applicator, contour, track, arrow, unknown) */
    public int type;
    /** Sprite file path */
    public String path;
    /** Sprite line size */
    public float stroke;
    /** Sprite maximum play length */
    public float length;
    /** Sprite line color */
    public Integer color;
    /** Sprite line dash */
    public String dotted;
    /** Fill contour with selected color */
    public boolean fillContour;
    /** Contour line is closed or not */
    public boolean closed;

    public Sprite() {
    }

    public Sprite(int type, String path) {
        this.path = path;
        this.type = type;
    }

    /**
     * length is taken as an int and stored as a float; color is boxed here, while the other
     * constructors leave it null.
     */
    public Sprite(int type, String path, int length, float stroke, int color) {
        this.length = length;
        this.path = path;
        this.stroke = stroke;
        this.type = type;
        this.color = color;
    }

    @Override
    public String toString() {
        // Lists every field for logging; new fields need adding here too.
        return "Sprite{" +
            "type=" + type +
            ", path='" + path + '\'' +
            ", stroke=" + stroke +
            ", length=" + length +
            ", color=" + color +
            ", dotted='" + dotted + '\'' +
            ", fillContour=" + fillContour +
            ", closed=" + closed +
            '}';
    }
}
