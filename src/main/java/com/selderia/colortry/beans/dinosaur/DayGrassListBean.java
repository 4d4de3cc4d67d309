/*
 * One dated entry wrapping a DayGrassBean card, with its cardId, timestamp, date string and sort.
 */
package com.selderia.colortry.beans.dinosaur;

import java.io.Serializable;

public class DayGrassListBean implements Serializable{
    public String Id;
    public String cardId;
    public long time;
    public DayGrassBean card;
    public String date;
    public int sort;

}
