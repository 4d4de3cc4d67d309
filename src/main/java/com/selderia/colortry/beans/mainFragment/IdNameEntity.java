/*
 * Serializable pairing of an integer id with a display name.
 */
package com.selderia.colortry.beans.mainFragment;

import java.io.Serializable;

public class IdNameEntity implements Serializable {
    public int id;
    public String name;
}
