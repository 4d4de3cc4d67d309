/*
 * Captures List<Tutorial> as a Gson type so TutorialListRequest can convert its data array into a
 * typed list.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.makeupBag.Tutorial;

import java.util.List;

class TutorialListTypeToken extends TypeToken<List<Tutorial>> {
    final TutorialListRequest owner;

    TutorialListTypeToken(TutorialListRequest owner) {
        this.owner = owner;
    }
}
