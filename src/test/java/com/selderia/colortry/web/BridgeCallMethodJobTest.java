package com.selderia.colortry.web;

import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.network.request.CaptchaRequest;
import com.selderia.colortry.network.request.SmsCodeLoginRequest;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.SharedPrefs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The page calls native methods (bri_callMethod): refresh the user, report the push token, an analytics event, close. */
public class BridgeCallMethodJobTest extends WebTest {

    @Test
    public void pageCallsNativeMethods() throws Exception {
        send(new CaptchaRequest("13800000001", 2));
        SmsCodeLoginRequest login = new SmsCodeLoginRequest("13800000001", ColorTryBackend.lastCode("13800000001"));
        assertTrue(send(login).ok);
        String userId = ((UserInfoEntry) login.getData()).Id;

        BridgePage page = new BridgePage("https://h5.example/me");
        SharedPrefs.setUserId(page.activity, userId);
        SharedPrefs.putBoolean(page.activity, "LoginStatus", true);
        ColorTryConstants.userInfo = null;

        final String cb = page.call("bri_callMethod", "{\"methodName\":\"update_user_info\"}");
        waitFor(() -> page.answer(cb) != null);
        assertEquals(0, BridgePage.json(page.answer(cb)).getInt("status"));
        assertEquals(userId, ColorTryConstants.userInfo.Id);

        final String token = page.call("bri_callMethod", "{\"methodName\":\"report_token\"}");
        waitFor(() -> page.answer(token) != null);
        assertEquals(0, BridgePage.json(page.answer(token)).getInt("status"));
        assertNotNull(ColorTryBackend.store().pushRegistrations().get(android.os.Build.SERIAL));

        assertEquals(0, BridgePage.json(page.ask("bri_callMethod",
                "{\"methodName\":\"mob_click\",\"params\":{\"clickEvent\":\"prize_click\",\"clickAttributes\":{\"id\":\"3\"}}}")).getInt("status"));

        assertFalse(page.activity.isFinishing());
        page.call("bri_callMethod", "{\"methodName\":\"view_close\"}");
        assertTrue(page.activity.isFinishing());
    }
}
