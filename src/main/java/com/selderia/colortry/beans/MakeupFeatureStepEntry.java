/*
 * Serializable feature step: number, name, title, range, description lines, picture, thumbnail and
 * step animations.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.List;

public class MakeupFeatureStepEntry implements Serializable {
    public String[] desc;
    public StepPictureEntry picture;
    public int stepNo;
    public String name;
    public String title;
    public String range;
    public List<StepAnimationEntry> animations;
    public StepThumbnailEntry thumbnail;
}
