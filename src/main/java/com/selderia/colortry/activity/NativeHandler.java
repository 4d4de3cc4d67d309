package com.selderia.colortry.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler of {@code NativeActivity}; nothing posts messages to it, it only runs posted tasks.
 */
class NativeHandler extends Handler {

    NativeHandler() {
        // Uses the main looper, so posted tasks always run on the UI thread.
        super(Looper.getMainLooper());
    }
}
