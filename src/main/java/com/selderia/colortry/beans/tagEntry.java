/*
 * Serializable tag record, with consult count and creation time held as strings.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

/**
 * @Description: 标签库
 */
public class tagEntry implements Serializable {

    public String Id;
    public String name;
    public String consultNum;
    public String createTime;
}
