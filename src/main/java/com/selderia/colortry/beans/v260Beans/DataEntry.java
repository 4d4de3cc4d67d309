/*
 * Serializable wrapper whose single data field holds the hot home payload.
 */
package com.selderia.colortry.beans.v260Beans;

import java.io.Serializable;

public class DataEntry implements Serializable {
    public NewHotHomeEntry data;
}
