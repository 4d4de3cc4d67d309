/*
 * Serializable color entry built from an int; alpha starts at 50 and isSelect at false.
 */
package com.selderia.colortry.beans.newBags;

import java.io.Serializable;

public class ItemColor implements Serializable{
    public int color;
    public int alpha = 50; //透明度
    public  boolean isSelect;

    public ItemColor(int id){
        this.color = id;
    }
}
