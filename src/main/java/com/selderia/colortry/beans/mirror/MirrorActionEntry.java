/*
 * Serializable holder of an action's Id, name, link string and Thumbnail icon, with no logic.
 */
package com.selderia.colortry.beans.mirror;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;

public class MirrorActionEntry implements Serializable {
    public String Id;
    public String name;
    public String link;
    public Thumbnail icon;
}
