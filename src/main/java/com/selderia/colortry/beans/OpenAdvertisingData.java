/*
 * Serializable advertisement with image, resolution type, redirect url and id.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class OpenAdvertisingData implements Serializable {
    public MImage image;
    public int resolutionType;
    public String redirectUrl;
    public String Id;

    /**
     * Returns the image string, or null when image is unset.
     */
    public String getImageUrl() {

        if (image != null)
            return image.image;
        return null;
    }
}
