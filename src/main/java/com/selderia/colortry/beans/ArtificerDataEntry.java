/*
 * Serializable artificer profile with id, mobile, stage name, portrait and unit price.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class ArtificerDataEntry implements Serializable {
    public String _id;
    public String mobile;
    public String stageName;
    public String portrait;
    public String unitPrice;

    /**
     * Debug text lists every field except unitPrice.
     */
    @Override
    public String toString() {
        return "ArtificerDataEntry{" +
                "_id='" + _id + '\'' +
                ", mobile='" + mobile + '\'' +
                ", stageName='" + stageName + '\'' +
                ", portrait='" + portrait + '\'' +
                '}';
    }
}
