/*
 * Per-type summary: name, image and boxed brand and color counts.
 */
package com.selderia.colortry.beans.makeupBag;

public class SummaryEntry {
    public String cosmeticsTypeName;
    public String cosmeticsTypeImage;
    public Integer brandCount;
    public Integer colorCount;
}
