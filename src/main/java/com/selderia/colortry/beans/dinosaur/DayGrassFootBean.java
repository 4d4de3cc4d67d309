/*
 * A join flag plus the list of dated sample card entries.
 */
package com.selderia.colortry.beans.dinosaur;

import java.io.Serializable;
import java.util.ArrayList;

public class DayGrassFootBean implements Serializable {

    public boolean isJoin;
    public ArrayList<DayGrassListBean> cardList;
}
