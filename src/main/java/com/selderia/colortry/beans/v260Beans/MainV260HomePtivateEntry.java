/*
 * Serializable flag telling whether the user had priority custom ordering on last time.
 */
package com.selderia.colortry.beans.v260Beans;

import java.io.Serializable;

/**
 * 首页优先定制
 */
public class MainV260HomePtivateEntry implements Serializable{
    public Boolean isPrivateOrder; //用户上一次是否开启了优先定制
}
