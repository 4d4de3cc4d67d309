/*
 * Serializable cosmetic with id, description, name, thumbnail and full image.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class Cosmetic implements Serializable {
    public String Id;
    public String desc;
    public MImage thumb;
    public MImage image;
    public String name;

    public Cosmetic() {

    }

    /**
     * Sets only Id and desc; name and both images stay null.
     */
    public Cosmetic(String Id, String desc) {
        this.desc = desc;
        this.Id = Id;
    }
}
