/*
 * Serializable sprite line description whose size ratio and point list both arrive as strings.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class SpriteLineEntry implements Serializable{

    public String line;//   线条粗细比例
    public String points;//   点位，必须是偶数个

}
