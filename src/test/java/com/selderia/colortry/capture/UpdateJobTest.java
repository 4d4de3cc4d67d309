/*
 * Tests the app update path against the backend from BackendTest. checkVersion asks for the
 * version check through PushRouter with a push type it has no route for, then waits for a dialog.
 * Pressing OK queues the APK in the DownloadManager and saves the download id in
 * SharedPreferences; only a download-complete broadcast with that id leads to the install intent,
 * after which the process is killed.
 */
package com.selderia.colortry.capture;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.util.PushRouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowProcess;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App update: the version check finds a newer version, the dialog downloads it, the finished download is installed. */
public class UpdateJobTest extends BackendTest {

    /** A push the router does not know asks for the version check (PushRouter's default branch from a callback). */
    private static Dialog checkVersion(Activity activity) {
        // push_type 99 takes PushRouter's default branch, which runs the version check.
        PushRouter.dispatch(activity, Collections.singletonMap("push_type", "99"), true, null);
        // The dialog appears only after the check has reached the backend, so the test waits for
        // it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() {
        // The backend reports version 9.9.9 with these release notes and this APK path; the notes
        // are what the dialog shows.
        ColorTryBackend.store().setLatestVersion("9.9.9", false, "修复了一些问题", "apk/konglong.apk");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Dialog dialog = checkVersion(activity);
        assertTrue(dialog.isShowing());
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.seize_dialog_content)).getText().toString());

        dialog.findViewById(R.id.btn_ok).performClick();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id is read from the "downloadcomplete" preferences under the key
        // "refernece", with -1 if absent.
        long id = activity.getSharedPreferences("downloadcomplete", 0).getLong("refernece", -1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
        // The request's URI is the backend base URL joined to the APK path with a '/'.
        assertEquals(ColorTryBackend.baseUrl() + "/apk/konglong.apk", request.getUri().toString());

        // the download manager tells the manifest's receiver that another download finished: nothing is installed
        Application app = RuntimeEnvironment.getApplication();
        // Id 7 stands for another download, so the receiver must ignore it and start nothing.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        // The install intent views the APK with the package-archive MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/konglong.apk"));
        // After starting the install, the app kills its own process, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
