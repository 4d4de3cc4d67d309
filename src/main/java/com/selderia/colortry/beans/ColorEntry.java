/*
 * Serializable color choice: an int color with its name, range name, radius and id.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class ColorEntry implements Serializable{
    public int color;
    public String name;
    public String rangeName;
    public int radius;
    public String Id;
}
