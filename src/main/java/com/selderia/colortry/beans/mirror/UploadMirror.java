/*
 * Holder, not Serializable, of RadarScore entries, pack type strings and tip strings.
 */
package com.selderia.colortry.beans.mirror;

import java.util.List;

public class UploadMirror {
    public List<RadarScore> radarList;

    public List<String> cosmeticsPackTypes;

    public List<String> tips;
}
