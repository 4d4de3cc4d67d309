/*
 * Serializable holder for one large preview image's address and its pixel size.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

/**
 * 功能描述：预览大图<br>
 */
public class Previews implements Serializable{
    public String image;//大图
    public int width;//大图宽度
    public int height;//大图高度

}
