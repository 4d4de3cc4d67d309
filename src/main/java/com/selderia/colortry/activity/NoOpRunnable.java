/*
 * Runnable with an empty run body; posting it has no effect.
 */
package com.selderia.colortry.activity;

class NoOpRunnable implements Runnable {
    final NativeActivity activity;

    NoOpRunnable(NativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
