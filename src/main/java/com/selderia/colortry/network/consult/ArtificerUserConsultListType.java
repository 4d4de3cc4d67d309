/*
 * Captures the generic type List<ConsultsEntry> through a TypeToken subclass, holding the request
 * that created it in owner.
 */
package com.selderia.colortry.network.consult;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.ConsultsEntry;

import java.util.List;

class ArtificerUserConsultListType extends TypeToken<List<ConsultsEntry>>{
	   final ArtificerUserConsultListRequest owner;
	  ArtificerUserConsultListType(ArtificerUserConsultListRequest owner) {
	    super();
	    this.owner = owner;
	  }
	}
