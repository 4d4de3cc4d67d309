/*
 * Callback carrying a success flag, an optional network error and a result object.
 */
package com.selderia.colortry.util;

import com.selderia.colortry.network.NetError;

public interface AuthCallback {
    void onResult(boolean result, NetError error, Object data);
}
