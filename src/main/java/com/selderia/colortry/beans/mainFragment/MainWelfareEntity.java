/*
 * Welfare item made of a name, a Thumbnail image and an Extra payload, nothing more.
 */
package com.selderia.colortry.beans.mainFragment;

import com.selderia.colortry.beans.Extra;
import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;

public class MainWelfareEntity implements Serializable {
    public String name;
    public Thumbnail image;
    public Extra extra;
}
