/*
 * Serializable label data: repeat interval, step animations, a bound string and an eyeClosed flag.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.List;

public class LabelBean implements Serializable{
    public int repeatInterval;
    public List<StepAnimationEntry> animations;
    public String bound;
    public boolean eyeClosed;
}
