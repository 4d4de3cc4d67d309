/*
 * Captures List<MakeupChoiceEntry> as a Gson type so UserMineAllRequest can convert its data array
 * into a typed list.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.makeupBag.MakeupChoiceEntry;

import java.util.List;

class UserMineAllTypeToken extends TypeToken<List<MakeupChoiceEntry>> {
    final UserMineAllRequest owner;

    UserMineAllTypeToken(UserMineAllRequest owner) {
        this.owner = owner;
    }
}
