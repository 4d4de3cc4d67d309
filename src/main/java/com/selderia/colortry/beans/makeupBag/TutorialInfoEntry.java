/*
 * Same shape as TutorialDetailEntry except that it has no typeIcons map; fields are public and
 * unchecked.
 */
package com.selderia.colortry.beans.makeupBag;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TutorialInfoEntry implements Serializable {
    public TutorialEntry tutorial;
    public List<MakeupBagsMethodsEntry> methods;
    public Map<String, Integer> typeSorts;
    public String[] portrait;
    public float[] portraitWidth;
    public float standerWidth;
    public float standerHeight;
}
