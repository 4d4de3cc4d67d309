/*
 * Serializable image reference: an image string with width and height.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class MImage implements Serializable {
    public String image;
    public int width;
    public int height;

    /**
     * Output is labelled Image rather than MImage.
     */
    @Override
    public String toString() {
        return "Image{" +
                "image='" + image + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
