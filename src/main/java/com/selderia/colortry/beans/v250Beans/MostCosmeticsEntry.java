/*
 * Serializable holder for the top family: type and image as text, plus a count.
 */
package com.selderia.colortry.beans.v250Beans;

import java.io.Serializable;

/**
 * @说明 最多的家族和数量
 **/
public class MostCosmeticsEntry implements Serializable {
    public String type;
    public String image;
    public Integer num;
}
