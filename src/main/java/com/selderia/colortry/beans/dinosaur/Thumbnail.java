/*
 * Network image: full image and thumbnail strings, each with its own width and height.
 */
package com.selderia.colortry.beans.dinosaur;

import java.io.Serializable;

/**
 * 网络图
 *
 */

public class Thumbnail implements Serializable{
    public String thumbnail;
    public String image;
    public int width;
    public int height;
    public int thumbnailWidth;
    public int thumbnailHeight;
}
