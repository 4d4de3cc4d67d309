/*
 * Wraps a single GoldEntry under integral; the sample shows point amounts for each action.
 */
package com.selderia.colortry.beans.mainFragment;

import com.selderia.colortry.beans.GoldEntry;

import java.io.Serializable;

public class MainGoldEntry implements Serializable{

    /**
     * integral : {"com_share":80,"check_in":10,"test_times":30}
     */

    public GoldEntry integral;

}
