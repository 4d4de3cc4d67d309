/*
 * Serializable makeup feature with name, description, open and closed eye strings, main feature
 * and its steps.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.List;

public class MakeupFeatureEntry implements Serializable {
    public String name;
    public String desc;
    public String openEyes;
    public String closeEyes;
    public String mainFeature;
    public List<MakeupFeatureStepEntry> stepList;
}
