/*
 * Serializable animation step pairing an action with one visual: a sprite, a built-in applicator
 * type or an Applicator object, with isSprite set by the setters.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.action.Action;

import java.io.Serializable;

public class Animation implements Serializable {
    public int applicatorType;
    public Applicator applicator;
    public Action action;
    public Sprite sprite;
    public long duration;
    public long delay;
    public boolean isSprite;

    public void setSprite(Sprite sprite) {
        if (sprite != null) {
            isSprite = true;
        }

        this.sprite = sprite;
    }

    /**
     * A positive type clears isSprite and the applicator object; zero or a negative value is only
     * stored.
     */
    public void setApplicatorType(int applicatorType) {
        if (applicatorType > 0) {
            isSprite = false;
            applicator = null;
        }

        this.applicatorType = applicatorType;
    }

    /**
     * A non-null applicator resets applicatorType to Unknown (0) and clears isSprite; null only
     * clears the field.
     */
    public void setApplicator(Applicator applicator) {
        if (applicator != null) {
            isSprite = false;
            applicatorType = 0;
        }

        this.applicator = applicator;
    }


}
