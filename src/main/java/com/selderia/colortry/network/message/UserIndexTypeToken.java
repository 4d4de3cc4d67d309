/*
 * Carries the runtime type List<UserIndex> so that UserIndexRequest can have Gson build typed
 * UserIndex elements from the data array.
 */
package com.selderia.colortry.network.message;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.UserIndex;

import java.util.List;

/**
 * Captures the generic list type for Gson.
 */
class UserIndexTypeToken extends TypeToken<List<UserIndex>> {
    final UserIndexRequest owner;
    UserIndexTypeToken(UserIndexRequest owner) {
        super();
        this.owner = owner;
    }
}
