/*
 * Serializable data holder for one consultant: id, names, portrait, intro text and mobile number.
 */
package com.selderia.colortry.beans.askFor;

import java.io.Serializable;

/**
 *
 * 专属顾问
 *
 */
public class ArtificerEntry implements Serializable {

    public String _id;
    public String name;
    public String portrait;
    public String intr;
    public String stageName;
    public String mobile;

    }
