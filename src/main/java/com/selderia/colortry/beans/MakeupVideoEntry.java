/*
 * Serializable video metadata: url, key, name, description, extension, size, width, height,
 * duration and frame rate.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class MakeupVideoEntry implements Serializable {
    public long height;
    public String url;
    public float frameRate;
    public String fileExt;
    public long size;

    public String desc;
    public long duration;
    public String key;
    public long width;
    public String name;
}
