package com.selderia.colortry.start;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's side of Process.killProcess: the process ends there, so nothing after the call runs. The host notes
 * the pid and throws, which ends the calling code at the same point without ending the test JVM.
 */
@Implements(Process.class)
public class ShadowProcessEnd extends ShadowProcess {

    /**
     * Static and never cleared: pids from every test using this shadow accumulate here, so the
     * check uses contains.
     */
    static final List<Integer> killed = new ArrayList<>();

    @Implementation
    protected static void killProcess(int pid) {
        synchronized (killed) {
            killed.add(pid);
        }
        // Ends the caller at the point where the process would have died.
        throw new ProcessEnded(pid);
    }

    /** Thrown where the process would have ended. */
    static class ProcessEnded extends Error {
        ProcessEnded(int pid) {
            super("process " + pid + " killed");
        }
    }
}
