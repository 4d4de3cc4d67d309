/*
 * Serializable update-check result. The interval day count arrives as a String, not as a number.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class UpdateEntry implements Serializable{

    public boolean isUpdate;
    public String updateContent;
    public String updateUrl;
    public String version;
    public String VerUpdateIntervalDayCount;
    public int clientType;

}
