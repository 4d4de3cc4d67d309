/*
 * Checks the app's default uncaught-exception handler, with ShadowProcessEnd replacing real
 * process killing. A thread that throws is started and joined. The test then expects
 * BugReportActivity started with a content extra holding the exception text, and the current pid
 * recorded as killed.
 */
package com.selderia.colortry.start;

import android.content.Intent;
import android.os.Process;

import com.selderia.colortry.test.BugReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The crash handler App installs: a background thread's crash opens the bug report with its trace and ends the process. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProcessEnd.class)
public class CrashReportTest {

    @Test
    public void aBackgroundCrashOpensTheBugReportAndKillsTheProcess() throws Exception {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("boom");
            }
        });
        thread.start();
        // join returns only after the thread's uncaught-exception handler has run on that thread,
        // so the assertions need no polling.
        thread.join();

        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BugReportActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("content").contains("IllegalStateException: boom"));
        assertTrue(ShadowProcessEnd.killed.contains(Process.myPid()));
    }
}
