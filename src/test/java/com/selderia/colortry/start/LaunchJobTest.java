/*
 * Runs the app's launch path through Start.launch and Start.follow. Start.launch gives the
 * controllers of the activities shown, in order, and Start.follow appends activities started
 * since. The first test walks a fresh install from splash through the three-page guide to home,
 * then launches again to show that the guide's first-run mark sends the splash straight home. The
 * second test logs in through the backend and stores the user the way the splash expects to find a
 * logged-in one. It changes the nickname on the server and checks that a launch refreshes the
 * stored user and runs the update check; a newer server version then brings up the update dialog.
 */
package com.selderia.colortry.start;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;
import com.selderia.colortry.Start;
import com.selderia.colortry.activity.dinosaur.GuideActivity;
import com.selderia.colortry.activity.dinosaur.MainActivity;
import com.selderia.colortry.activity.dinosaur.SplashActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.dialog.UpdateTipsDialog;
import com.selderia.colortry.fragment.dinosaur.MainFragment;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.request.SmsCodeLoginRequest;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch from the manifest's launcher: splash, the first-run guide, home; a logged-in user refreshed; the version check. */
public class LaunchJobTest extends BackendTest {

    @Test
    public void firstLaunchShowsSplashGuideThenHomeAndTheNextGoesStraightHome() {
        List<ActivityController<? extends Activity>> first = Start.launch();
        // A fresh install has no first-run mark, so the splash goes on to the guide rather than
        // home.
        assertEquals(Arrays.asList(SplashActivity.class, GuideActivity.class), classes(first));

        GuideActivity guide = (GuideActivity) first.get(1).get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moves to the last of the three pages and idles the main looper so the page change
        // settles before the start button is tapped.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.start_main_activity).performClick();
        // follow appends the activity the guide's button started, so index 2 of first becomes
        // MainActivity.
        Start.follow(first);
        assertEquals(Arrays.asList(SplashActivity.class, GuideActivity.class, MainActivity.class), classes(first));
        // The guide finishes itself when it hands over to home; only the splash and home are
        // expected to remain.
        assertTrue(guide.isDestroyed());
        MainActivity home = (MainActivity) first.get(2).get();
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof MainFragment);
        assertTrue(home.findViewById(R.id.index_search).isShown());

        // the guide's mark is what the splash reads: the next launch goes straight home
        assertEquals(Arrays.asList(SplashActivity.class, MainActivity.class), classes(Start.launch()));
    }

    @Test
    public void aLoggedInUserIsRefreshedFromTheServerAndTheVersionChecked() throws Exception {
        String mobile = "13800000001";
        // The backend issues a login code for this number and the request logs in with it; getData
        // then carries the user entry stored below.
        SmsCodeLoginRequest login = new SmsCodeLoginRequest(mobile, ColorTryBackend.store().newCode(mobile, "2"));
        send(login);
        final UserInfoEntry user = (UserInfoEntry) login.getData();
        // kept as SplashActivity keeps a logged-in user; the guide already seen
        SharedPrefs.setUserId(RuntimeEnvironment.getApplication(), user.Id);
        KVDao.doSetValue("COLORUSERINFOENTITY", user, "KVDAOID");
        SharedPrefs.putBoolean(RuntimeEnvironment.getApplication(), "LoginStatus", true);
        // The first-run flag is keyed by the device id followed by isFirstIn; false marks the
        // guide as seen, so the launch below skips it.
        SharedPrefs.putBoolean(RuntimeEnvironment.getApplication(), ScreenUtil.getDeviceId(RuntimeEnvironment.getApplication()) + "isFirstIn", false);
        // meanwhile the user's name changed on the server
        ColorTryBackend.store().user(user.Id).addProperty("nickname", "新名字");

        // The listener is registered before launching, so the update-check request made during the
        // launch is captured.
        final List<String> finished = finishedRequests();
        assertEquals(Arrays.asList(SplashActivity.class, MainActivity.class), classes(Start.launch()));
        waitFor(() -> "新名字".equals(KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID").nickname));
        // Waiting for the update check to finish gives the null-dialog assertion meaning: checked
        // earlier, no dialog could exist yet anyway.
        waitFor(() -> finished.toString().contains("applyupdate/read"));
        assertNull(ShadowDialog.getLatestDialog()); // the server has nothing newer

        // Once the server offers a version newer than the installed one, the next launch's check
        // shows UpdateTipsDialog, awaited below.
        ColorTryBackend.store().setLatestVersion("9.9.9", false, "新版本", "apk/colortry.apk");
        Start.launch();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateTipsDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    /** The urls of the requests the app's queue finishes from now on. */
    private static List<String> finishedRequests() throws Exception {
        // requestQueue is a private field of the RequestManager singleton, read by reflection so
        // the listener is attached to the very queue the app sends through.
        Field field = RequestManager.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        RequestQueue queue = (RequestQueue) field.get(RequestManager.getInstance(RuntimeEnvironment.getApplication()));
        final List<String> urls = new ArrayList<>();
        queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                urls.add(request.getUrl());
            }
        });
        return urls;
    }

    private static List<Class<?>> classes(List<ActivityController<? extends Activity>> shown) {
        List<Class<?>> out = new ArrayList<>();
        for (ActivityController<? extends Activity> c : shown) {
            // get returns each controller's activity; the classes come out in the same order as
            // the controllers.
            out.add(c.get().getClass());
        }
        return out;
    }
}
