/*
 * Plain Serializable pair of a cosmetics pack type string and a list of method id strings.
 */
package com.selderia.colortry.beans.mirror;

import java.io.Serializable;
import java.util.List;

public class FixMakeupEntry implements Serializable{
    public String cosmeticsPackType;
    public List<String> methodIdList;
}
