/*
 * Tests SettingActivity and NormalTextActivity against the backend. logInFromScratch logs in
 * through LoginActivity alone, with no centre behind it. Each switch's state is read from the
 * drawable resource its background was built from, and the backend's per-user flags are read while
 * holding the store's monitor. Changes are checked where they land: backend flags for privacy,
 * SharedPrefs for the recognition mode, and the KV entity after a refresh. The text page is loaded
 * by message id and keeps the text from the push when the backend has no such message.
 */
package com.selderia.colortry.account;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.selderia.colortry.App;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.NormalTextActivity;
import com.selderia.colortry.activity.SettingActivity;
import com.selderia.colortry.activity.dinosaur.AboutUsActivity;
import com.selderia.colortry.activity.dinosaur.IndividualActivity;
import com.selderia.colortry.activity.dinosaur.LoginActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.util.DateUtil;
import com.selderia.colortry.util.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the settings (SettingActivity, declared for the system to start) and the text page (NormalTextActivity). */
public class SettingsJobTest extends AccountTest {

    private static final String MOBILE = "13600136004";

    private static void logInFromScratch() {
        // The isNeedReturn extra makes the login screen finish after login, which ends logIn's
        // wait for isFinishing.
        logIn(new Intent(App.getInstance(), LoginActivity.class).putExtra("isNeedReturn", true), MOBILE);
    }

    /** The switch image's state: the code shows "on" with icon_switch_off_new, "off" with icon_switch_no_new. */
    private static int switchIcon(SettingActivity settings, int id) {
        // Robolectric records the resource id a drawable was created from, which is compared with
        // the two switch mipmaps.
        return shadowOf(settings.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static boolean storedFlag(String key) {
        synchronized (ColorTryBackend.store()) {
            JsonObject u = ColorTryBackend.store().userByMobile(MOBILE);
            // Gson returns null for a missing key, so an absent flag fails here with a
            // NullPointerException.
            return u.get(key).getAsBoolean();
        }
    }

    @Test
    public void switchesAreSavedAndReadBack() {
        logInFromScratch();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // This block holds the privacy switches and is shown only while a user is logged in.
        assertTrue(settings.findViewById(R.id.login_control_one).isShown());
        assertEquals(R.mipmap.icon_switch_off_new, switchIcon(settings, R.id.set_iv_beatyfoot));
        assertEquals(R.mipmap.icon_switch_off_new, switchIcon(settings, R.id.set_iv_seebag));
        assertEquals(R.mipmap.icon_switch_off_new, switchIcon(settings, R.id.iv_regions));

        // privacy: the beauty footprint hidden on the stand-in; the make-up bag stays shown
        tap(settings.findViewById(R.id.set_iv_beatyfoot));
        // The icon changes only after the backend answers, so the test waits for it.
        waitFor(() -> switchIcon(settings, R.id.set_iv_beatyfoot) == R.mipmap.icon_switch_no_new);
        assertFalse(storedFlag("footprintShow"));
        // Only the footprint flag changed; the make-up bag flag keeps its value.
        assertTrue(storedFlag("cosmeticPackShow"));

        // recognition mode: a local setting
        tap(settings.findViewById(R.id.iv_regions));
        // The recognition switch is handled locally, so the label and preference are checked with
        // no wait.
        assertEquals("动态识别", text(settings.findViewById(R.id.select_static_dynamic)));
        // The default of true is the opposite of the expected value, so a missing key would fail.
        assertFalse(SharedPrefs.getBoolean(App.getInstance(), "isStatic", true));

        tap(settings.findViewById(R.id.rl_about_us));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // read back: the user, refreshed from the stand-in (here by the personal centre), carries the switch
        Robolectric.buildActivity(IndividualActivity.class).setup();
        waitFor(() -> !KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID").footprintShow);
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(R.mipmap.icon_switch_no_new, switchIcon(again, R.id.set_iv_beatyfoot));
        assertEquals(R.mipmap.icon_switch_off_new, switchIcon(again, R.id.set_iv_seebag));
        // The recognition switch shows off because isStatic was saved as false.
        assertEquals(R.mipmap.icon_switch_no_new, switchIcon(again, R.id.iv_regions));
    }

    @Test
    public void logOutAfterThePushRegistrationIsDropped() {
        logInFromScratch();
        assertEquals(1, ColorTryBackend.store().pushRegistrations().size());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.btn_logout_click));
        pickMenu(0);
        // The screen finishes only after the logout flow ends, and by then the push registration
        // must already be gone.
        waitFor(settings::isFinishing);
        assertTrue(ColorTryBackend.store().pushRegistrations().isEmpty());
        assertFalse(SharedPrefs.getBoolean(App.getInstance(), "LoginStatus", false));
        assertEquals("", SharedPrefs.getUserId(App.getInstance()));
        assertNull(KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID"));
        // After logout, the settings screen sends the user to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // logged out, the settings hold neither the privacy switches nor the logout button
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.login_control_one).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_logout_click).getVisibility());
    }

    @Test
    public void textPageShowsTheMessageFromTheStandIn() {
        Intent open = new Intent(App.getInstance(), NormalTextActivity.class)
                .putExtra("title", "通知").putExtra("messageId", "m01");
        NormalTextActivity page = Robolectric.buildActivity(NormalTextActivity.class, open).setup().get();
        waitFor(() -> "欢迎使用".equals(text(page.findViewById(R.id.normal_text_title))));
        assertEquals("欢迎来到试色，快去试试今天的热门唇色吧。", text(page.findViewById(R.id.normal_content)));
        // The expected time comes from DateUtil.formatTime on the message's timestamp, so the
        // check does not depend on the format or the time zone.
        assertEquals(DateUtil.formatTime(0L, 1480000000000L), text(page.findViewById(R.id.normal_content_time)));
        tap(page.findViewById(R.id.img_finish));
        assertTrue(page.isFinishing());

        // a message the stand-in does not hold: its message, the push's text stays
        NormalTextActivity gone = Robolectric.buildActivity(NormalTextActivity.class,
                new Intent(open).putExtra("messageId", "m99").putExtra("content", "推送正文")).setup().get();
        waitFor(() -> "消息不存在".equals(toast()));
        // The failed lookup leaves the content extra on screen.
        assertEquals("推送正文", text(gone.findViewById(R.id.normal_content)));
    }
}
