/*
 * Serializable points record whose amount and description are both strings.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class GoldEntry implements Serializable {
    public String integralNum;
    public String integralInfo;
}
