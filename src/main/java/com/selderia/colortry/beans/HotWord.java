/*
 * Serializable search hot word with creation time and id.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class HotWord implements Serializable{
    public String word;
    public Long createTime;
    public String Id;
}
