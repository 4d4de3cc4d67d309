/*
 * Groups a technician's two offered services, each a TechnicianService, inside
 * TechnicianDetailEntry.
 */
package com.selderia.colortry.beans.technician;

import java.io.Serializable;

public class MyServicesEntry implements Serializable {

    /**
     * 真人互动
     */
    public TechnicianService onceConsult;
    /**
     * 上门化妆
     */
    public TechnicianService homeMakeup;

}
