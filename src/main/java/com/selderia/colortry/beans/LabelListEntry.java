/*
 * Serializable wrapper around a list of tagEntry tags.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class LabelListEntry implements Serializable {
    public ArrayList<tagEntry> tags;
}
