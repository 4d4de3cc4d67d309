/*
 * Captures the generic type List<ChoiceQuestionCardEntry> through a TypeToken subclass for
 * ConsultCardExchangeRequest, which passes itself as owner.
 */
package com.selderia.colortry.network.consult;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.ChoiceQuestionCardEntry;

import java.util.List;

class ChoiceQuestionCardListType extends TypeToken<List<ChoiceQuestionCardEntry>> {
	   final ConsultCardExchangeRequest owner;
	  ChoiceQuestionCardListType(ConsultCardExchangeRequest owner) {
	    super();
	    this.owner = owner;
	  }
	}
