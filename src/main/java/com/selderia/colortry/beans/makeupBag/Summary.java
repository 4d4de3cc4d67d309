/*
 * Summary list entries with an overall tutorial count that may be null.
 */
package com.selderia.colortry.beans.makeupBag;

import java.util.List;

public class Summary {
    public List<SummaryEntry> summaryList;
    public Integer tutorialCount; //化妆教程总数
}
