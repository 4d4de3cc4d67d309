/*
 * Wraps one ArtificerInfoEntry in a public mutable field; the no-argument constructor leaves it
 * null.
 */
package com.selderia.colortry.event;

import com.selderia.colortry.beans.technician.ArtificerInfoEntry;

public class ArtificerInfoHolder {

    public ArtificerInfoEntry artificer;

    public ArtificerInfoHolder() {
    }

    public ArtificerInfoHolder(ArtificerInfoEntry artificerInfo) {
        this.artificer = artificerInfo;
    }
}
