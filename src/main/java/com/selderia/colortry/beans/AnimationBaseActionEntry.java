/*
 * Serializable base animation action with type, duration, repeat count and delay.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class AnimationBaseActionEntry implements Serializable {
    public int type;
    public int duration;
    public int repeat;
    public int delay;
}
