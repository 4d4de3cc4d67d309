/*
 * Drives the home page in MainActivity by clicking its views and reading which activities they ask
 * to start. The tap helper clicks, drains the main looper so posted work runs, and pops the next
 * started intent, so each tap sees the intent its own click produced. The first test grants the
 * camera permission up front, so the try-on entry starts TryToMakeUpActivity directly. The second
 * test leaves the permission ungranted and sees a permission request instead. It answers that
 * request as denied and expects a toast and no started activity.
 */
package com.selderia.colortry.start;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.CardActivity;
import com.selderia.colortry.activity.dinosaur.CustomColorActivity;
import com.selderia.colortry.activity.dinosaur.HotRougeActivity;
import com.selderia.colortry.activity.dinosaur.IndividualActivity;
import com.selderia.colortry.activity.dinosaur.MainActivity;
import com.selderia.colortry.activity.dinosaur.TryToMakeUpActivity;
import com.selderia.colortry.activity.search.ColorContrastActivity;
import com.selderia.colortry.activity.search.SearchMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page (MainFragment inside MainActivity): each entry opens its screen; the camera try-on asks the permission first. */
public class HomeJobTest extends BackendTest {

    @Test
    public void eachHomeEntryOpensItsScreen() {
        // Granted before the activity is set up, so the try-on tap below skips the permission
        // request and starts the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent search = tap(home, R.id.index_search);
        assertEquals(SearchMainActivity.class.getName(), search.getComponent().getClassName());
        // isFromIndex marks the search as coming from home; SearchJobTest starts the screen with
        // the same extra.
        assertTrue(search.getBooleanExtra("isFromIndex", false));
        assertEquals(IndividualActivity.class.getName(), tap(home, R.id.img_main_head).getComponent().getClassName());
        assertEquals(TryToMakeUpActivity.class.getName(), tap(home, R.id.main_kouhong_trycolor).getComponent().getClassName());
        assertEquals(CustomColorActivity.class.getName(), tap(home, R.id.adviser_iv_one).getComponent().getClassName());
        // Two different home views open ColorContrastActivity: adviser_iv_two here and
        // color_contrast below.
        assertEquals(ColorContrastActivity.class.getName(), tap(home, R.id.adviser_iv_two).getComponent().getClassName());
        assertEquals(CardActivity.class.getName(), tap(home, R.id.adviser_iv_three).getComponent().getClassName());
        assertEquals(HotRougeActivity.class.getName(), tap(home, R.id.hot_rouge).getComponent().getClassName());
        assertEquals(ColorContrastActivity.class.getName(), tap(home, R.id.color_contrast).getComponent().getClassName());
    }

    @Test
    public void aDeniedCameraPermissionShowsTheMessageAndOpensNothing() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the system's permission request, no try-on yet
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tap(home, R.id.main_kouhong_trycolor).getAction());

        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Hands the denial back with the request code and permissions the activity itself asked
        // with, as the system dialog would.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请在系统设置中允许恐龙试色获取读取相机权限", ShadowToast.getTextOfLatestToast());
        // tap already consumed the permission intent, so null here means the denial started
        // nothing further.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Taps the home view and returns the activity it starts (null if none). */
    private static Intent tap(MainActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so consecutive taps never see each
        // other's intents.
        return shadowOf(home).getNextStartedActivity();
    }
}
