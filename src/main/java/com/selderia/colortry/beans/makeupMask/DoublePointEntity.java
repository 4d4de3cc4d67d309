/*
 * Mutable serializable point with double coordinates. The copy constructor copies the values, so
 * the two points change independently.
 */
package com.selderia.colortry.beans.makeupMask;

import java.io.Serializable;

/**
 * 双精度坐标点
 */
public class DoublePointEntity implements Serializable {
    private double x;
    private double y;

    public DoublePointEntity(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public DoublePointEntity(DoublePointEntity other) {
        this.x = other.x;
        this.y = other.y;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    /**
     * Math.round rounds half up: 2.5 gives 3 and -2.5 gives -2. The long result is narrowed to
     * int.
     */
    public int getRoundX() {
        return (int) Math.round(x);
    }

    public int getRoundY() {
        return (int) Math.round(y);
    }
}
