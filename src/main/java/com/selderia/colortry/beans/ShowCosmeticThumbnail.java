/*
 * Serializable thumbnail with image, width and height, the same shape as ShowCosmeticPicture.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class ShowCosmeticThumbnail implements Serializable {

    public String image;//图片
    public int width;//大图宽度
    public int height;//大图高度

}
