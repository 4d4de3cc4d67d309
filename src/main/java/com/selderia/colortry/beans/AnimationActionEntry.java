/*
 * Serializable animation action with type, repeat count, duration and delay.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class AnimationActionEntry implements Serializable {
    public int type;
    public int repeat;
    public int duration;
    public int delay;
}
