/*
 * Tests SMS login started from the personal centre. The test types a number, asks for a code,
 * reads the code the backend made through ColorTryBackend.lastCode, and logs in. It then checks
 * the login flag and user id in SharedPrefs, the KV user entity and the backend's push
 * registration. Resuming the centre afterward shows the user loaded from the backend. A second
 * test taps the third-party login button on a device without that client and checks that nothing
 * was stored or registered.
 */
package com.selderia.colortry.account;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.selderia.colortry.App;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.IndividualActivity;
import com.selderia.colortry.activity.dinosaur.LoginActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.backend.Store;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.util.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: log in with a phone number and an SMS code, or (without WeChat on the phone) be told WeChat failed. */
public class LoginJobTest extends AccountTest {

    /**
     * The expected default name at the end carries this number's last four digits.
     */
    private static final String MOBILE = "13800138000";

    @Test
    public void smsLoginStoresTheUserAndThePersonalCentreShowsIt() {
        ActivityController<IndividualActivity> centre = Robolectric.buildActivity(IndividualActivity.class).setup();
        View loginButton = centre.get().findViewById(R.id.text_individual_login);
        tap(loginButton);
        Intent toLogin = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Pauses and stops the centre as LoginActivity covering it would, so the later restart,
        // start and resume follow the real return path.
        centre.pause().stop();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        View phone = login.findViewById(R.id.text_phone_number);
        View code = login.findViewById(R.id.edit_veri_code);
        View getCode = login.findViewById(R.id.btn_get_veri_code);
        View smsLogin = login.findViewById(R.id.btn_sms_login);

        // the code's own number check: eleven digits that do not start with 1 are refused, nothing is asked
        type(phone, "23800138000");
        tap(getCode);
        assertEquals("手机号错误", toast());
        // A null code means the refused number never reached the backend.
        assertNull(ColorTryBackend.lastCode("23800138000"));

        // the stand-in makes a code; the button counts down the seconds it answers, then may be tapped again
        type(phone, MOBILE);
        tap(getCode);
        waitFor(() -> text(getCode).startsWith("重新发送"));
        // The countdown starts from the seconds the backend answers; allowing 58 leaves slack for
        // main-looper time already spent in waitFor.
        assertTrue(secondsShown(getCode) >= 58);
        assertFalse(getCode.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 more seconds of looper time, the label must show between 28 and 30.
        assertTrue(secondsShown(getCode) <= 30 && secondsShown(getCode) >= 28);
        // Another 31 seconds passes the full count, so the label returns to its first text and the
        // button can be tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("发送验证码", text(getCode));
        assertTrue(getCode.isClickable());
        String sent = ColorTryBackend.lastCode(MOBILE);

        // a wrong code: the stand-in's message, nobody logged in
        type(code, sent.substring(1) + (sent.charAt(0) == '9' ? '0' : (char) (sent.charAt(0) + 1)));
        tap(smsLogin);
        waitFor(() -> "验证码错误".equals(toast()));
        // The login flag read with a default of false stays false, so no login was recorded.
        assertFalse(SharedPrefs.getBoolean(App.getInstance(), "LoginStatus", false));

        type(code, sent);
        tap(smsLogin);
        waitFor(login::isFinishing);   // isNeedReturn: finishes once the push registration is answered
        Store store = ColorTryBackend.store();
        // The store's record for this number supplies the user id that the app must have saved.
        String userId = Store.class.cast(store).userByMobile(MOBILE).get("Id").getAsString();
        assertEquals(userId, SharedPrefs.getUserId(App.getInstance()));
        assertTrue(SharedPrefs.getBoolean(App.getInstance(), "LoginStatus", false));
        assertEquals(MOBILE, KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID").mobile);
        // Takes a registration from the store and checks that it names the logged-in user.
        JsonObject registration = store.pushRegistrations().values().iterator().next();
        assertEquals(userId, registration.get("userId").getAsString());

        // back in the personal centre: the user read back from the stand-in
        centre.restart().start().resume();
        View name = centre.get().findViewById(R.id.text_individual_name);
        // The name arrives asynchronously from the backend, so the test waits for it.
        waitFor(() -> "用户8000".equals(text(name)));
        assertTrue(name.isShown());
        assertEquals(View.GONE, loginButton.getVisibility());
    }

    private static int secondsShown(View button) {
        // Strips every non-digit, so a label with "45" inside it yields 45. A label with no digits
        // would throw NumberFormatException.
        return Integer.parseInt(text(button).replaceAll("[^0-9]", ""));
    }

    @Test
    public void weChatLoginWithoutWeChatShowsTheCodesMessage() {
        // Built without an intent, so this is a login opened directly rather than from the centre.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.btn_third_party_login));
        assertEquals("授权失败", toast());
        assertFalse(login.isFinishing());
        assertFalse(SharedPrefs.getBoolean(App.getInstance(), "LoginStatus", false));
        assertTrue(ColorTryBackend.store().pushRegistrations().isEmpty());
    }
}
