/*
 * Serializable list of question cards with an accompanying total.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;
import java.util.List;

public class ChoiceQuestionCardBeans implements Serializable {
    public List<ChoiceQuestionCardEntry> cards;
    public int total;
}
