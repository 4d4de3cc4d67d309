/*
 * Carries a list of ChoiceQuestionCardEntry objects; the constructor stores the given list
 * reference as is.
 */
package com.selderia.colortry.event;

import com.selderia.colortry.beans.ChoiceQuestionCardEntry;

import java.util.List;

public class ChoiceQuestionsHolder {

    public List<ChoiceQuestionCardEntry> questions;

    public ChoiceQuestionsHolder(List<ChoiceQuestionCardEntry> questions) {
        this.questions = questions;
    }
}
