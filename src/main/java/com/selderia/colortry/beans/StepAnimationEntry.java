/*
 * Serializable animation step: its ids, an int sort, base action and action entries, and an
 * AnimationSpriteEntry with an isSprite flag beside it.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class StepAnimationEntry implements Serializable {

    public String Id;
    public String stepId;
    public int sort;
    public String tipId;
    public AnimationBaseActionEntry baseAction;
    public AnimationActionEntry action;
    public boolean isSprite;
    public AnimationSpriteEntry sprite;

}
