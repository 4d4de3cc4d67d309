/*
 * Holds one pack-type image path with its integer sort number; plain Serializable data holder.
 */
package com.selderia.colortry.beans.mainFragment;

import java.io.Serializable;

public class CosmeticsPackTypeListEntity implements Serializable {

    /**
     * image : pinyin/cos_47+TREE.png
     * sort : 48
     */

    public String image;  // 图片地址
    public int sort;    // 排序号
}
