/*
 * Covers face registration: a closed-eye portrait is shot through the capture screen, checked on
 * MRecPhotoActivity, and on OK uploaded to the backend that BackendTest provides. takePortrait
 * installs a picture with a chosen number of face ovals, drives capture to the portrait screen and
 * lets three seconds of the main looper's clock pass so detection can finish. featureLines counts
 * the PathView outlines drawn on the stage. The tests then check the one-face upload, the refusal
 * with no face, and a screen opened with no portrait.
 */
package com.selderia.colortry.capture;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.imagePicker.EyeCaptureLauncher;
import com.selderia.colortry.imagePicker.MCaptureActivity;
import com.selderia.colortry.imagePicker.MRecPhotoActivity;
import com.selderia.colortry.view.PathView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face registration: the portrait taken is smoothed, its face found and outlined, then uploaded as the user's portrait. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhoneCamera.class)
public class FaceRegistrationJobTest extends BackendTest {

    /** Takes a closed-eye portrait of what is in front of the camera, as the portrait screen is reached, and lets it run. */
    private static MRecPhotoActivity takePortrait(int faces) {
        // Installs the camera picture first, which also sets PhoneCamera.broken back to false.
        PhoneCamera.install(Pictures.portrait(400, 300, faces));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new EyeCaptureLauncher().launchEyeCapture(host, false);
        MCaptureActivity capture = Robolectric.buildActivity(MCaptureActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        capture.findViewById(R.id.capture_image_button).performClick();
        final Intent[] next = new Intent[1];
        // The intent is caught inside the lambda because getNextStartedActivity removes what it
        // returns.
        waitFor(() -> (next[0] = shadowOf(capture).getNextStartedActivity()) != null);
        assertEquals(MRecPhotoActivity.class.getName(), next[0].getComponent().getClassName());
        MRecPhotoActivity rec = Robolectric.buildActivity(MRecPhotoActivity.class, next[0]).setup().get();
        // The cancel button carries the retake label here, the label this screen uses for its
        // cancel button.
        assertEquals("重拍", ((Button) rec.findViewById(R.id.btn_cancel)).getText().toString());
        // idleFor moves the main looper's clock on three seconds and runs what became due, so the
        // face-detection result and the outlines are in place before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return rec;
    }

    /**
     * Counts only direct children of layout_stage that are PathView, so outlines nested deeper are
     * not counted.
     */
    private static int featureLines(Activity rec) {
        ViewGroup stage = (ViewGroup) rec.findViewById(R.id.layout_stage);
        int n = 0;
        for (int i = 0; i < stage.getChildCount(); i++) {
            if (stage.getChildAt(i) instanceof PathView) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void portraitWithOneFaceIsUploaded() {
        String userId = logIn("13800000001");
        MRecPhotoActivity rec = takePortrait(1);

        // One face on the portrait gives nine outlines, and the loading animation and face-detail
        // panel are hidden once detection is done.
        assertEquals(9, featureLines(rec));
        assertEquals(View.GONE, rec.findViewById(R.id.loading_apng).getVisibility());
        assertEquals(View.GONE, rec.findViewById(R.id.face_detail_info1).getVisibility());

        rec.findViewById(R.id.btn_OK).performClick();
        waitFor(rec::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rec).getResultCode());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String portrait;
        // Reads the user record while holding the store's monitor, so the read does not interleave
        // with other code that locks the same store.
        synchronized (ColorTryBackend.store()) {
            portrait = ColorTryBackend.store().user(userId).get("closeEyePortrait").getAsString();
        }
        // The stored portrait is a full URL; cutting baseUrl plus its '/' leaves the path the
        // backend stored the upload under, which must hold some bytes.
        assertTrue(ColorTryBackend.store().uploaded(portrait.substring(ColorTryBackend.baseUrl().length() + 1)).length > 0);
        // The local user record kept through KVDao must carry the same portrait URL as the
        // backend.
        assertEquals(portrait, KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID").closeEyePortrait);
    }

    @Test
    public void portraitWithoutAFaceIsNotUploaded() {
        logIn("13800000001");
        MRecPhotoActivity rec = takePortrait(0);

        // With no face, detection reports the face-recognition error toast and draws no outlines.
        assertEquals("人脸识别错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, featureLines(rec));
        rec.findViewById(R.id.btn_OK).performClick();
        // After OK, the looper is drained so any work posted by the click has run before the
        // screen is checked as still open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rec.isFinishing());

        rec.findViewById(R.id.btn_cancel).performClick();
        // Cancel closes with result code 11, the same code a cancelled crop screen returns.
        assertEquals(11, shadowOf(rec).getResultCode());
    }

    @Test
    public void noPortraitClosesTheScreen() {
        // Built with no intent and only create(), the screen has no portrait to load and closes
        // during onCreate.
        MRecPhotoActivity rec = Robolectric.buildActivity(MRecPhotoActivity.class).create().get();
        assertTrue(rec.isFinishing());
        assertEquals(11, shadowOf(rec).getResultCode());
        assertEquals(rec.getString(R.string.error_load_data), ShadowToast.getTextOfLatestToast());
    }
}
