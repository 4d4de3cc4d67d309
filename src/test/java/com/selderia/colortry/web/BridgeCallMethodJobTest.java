/*
 * Logs a user in through the backend, stores that id as the logged-in user in prefs, then has one
 * BridgePage call five bri_callMethod methods and checks each effect. update_user_info and
 * report_token answer later, so waitFor polls for their answers; mob_click and mask_transform
 * answer at once through ask. view_close sends no answer and is checked by the activity finishing.
 * The prefs must be set before the update, and view_close must come last because it finishes the
 * activity.
 */
package com.selderia.colortry.web;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.network.request.CaptchaRequest;
import com.selderia.colortry.network.request.SmsCodeLoginRequest;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.SharedPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The page calls native methods (bri_callMethod): refresh the user, report the push token, an analytics event,
 * transform a mask, close.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BridgeCallMethodJobTest extends BackendTest {

    @Test
    public void pageCallsNativeMethods() throws Exception {
        // The captcha request makes the backend issue a code, which lastCode reads back so the SMS
        // login succeeds and returns the user entry whose Id the rest of the test uses.
        send(new CaptchaRequest("13800000001", 2));
        SmsCodeLoginRequest login = new SmsCodeLoginRequest("13800000001", ColorTryBackend.lastCode("13800000001"));
        assertTrue(send(login).ok);
        String userId = ((UserInfoEntry) login.getData()).Id;

        BridgePage page = new BridgePage("https://h5.example/me");
        SharedPrefs.setUserId(page.activity, userId);
        SharedPrefs.putBoolean(page.activity, "LoginStatus", true);
        // Clearing the cached user makes the later assert prove that update_user_info loaded it
        // again rather than finding an old value.
        ColorTryConstants.userInfo = null;

        final String cb = page.call("bri_callMethod", "{\"methodName\":\"update_user_info\"}");
        waitFor(() -> page.answer(cb) != null);
        assertEquals(0, BridgePage.json(page.answer(cb)).getInt("status"));
        assertEquals(userId, ColorTryConstants.userInfo.Id);

        final String token = page.call("bri_callMethod", "{\"methodName\":\"report_token\"}");
        waitFor(() -> page.answer(token) != null);
        assertEquals(0, BridgePage.json(page.answer(token)).getInt("status"));
        // The registration is looked up by Build.SERIAL, so report_token must store it under the
        // device serial.
        assertNotNull(ColorTryBackend.store().pushRegistrations().get(android.os.Build.SERIAL));

        assertEquals(0, BridgePage.json(page.ask("bri_callMethod",
                "{\"methodName\":\"mob_click\",\"params\":{\"clickEvent\":\"prize_click\",\"clickAttributes\":{\"id\":\"3\"}}}")).getInt("status"));

        // the page's mask (a data URL) warped from the model's triangles onto the user's eye size
        Bitmap mask = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        mask.compress(Bitmap.CompressFormat.PNG, 100, png);
        String dataUrl = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        // The two model triangles split the 4x4 mask along one diagonal; the user's pair split an
        // 8x8 square the same way, and the eye size asked for is 8 by 6.
        JSONObject transformed = BridgePage.json(page.ask("bri_callMethod", "{\"methodName\":\"mask_transform\",\"params\":{"
                + "\"modalMask\":\"" + dataUrl + "\",\"modelTriangulation\":\"0,0;4,0;0,4|4,0;4,4;0,4\","
                + "\"myTriangulation\":\"0,0;8,0;0,8|8,0;8,8;0,8\",\"userOpenEyesWidth\":\"8.0\",\"userOpenEyesHeight\":\"6.0\"}}"));
        assertEquals(0, transformed.getInt("status"));
        // The image comes back as JPEG bytes; lossy encoding is why the pixel check at (2, 2) asks
        // only for red above 200 and not exactly 255.
        byte[] jpeg = Base64.decode(transformed.getString("image"), Base64.DEFAULT);
        Bitmap warped = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(8, warped.getWidth());
        assertEquals(6, warped.getHeight());
        assertTrue(Color.red(warped.getPixel(2, 2)) > 200);

        // view_close sends nothing back, so call is used instead of ask and the effect is read
        // from isFinishing.
        assertFalse(page.activity.isFinishing());
        page.call("bri_callMethod", "{\"methodName\":\"view_close\"}");
        assertTrue(page.activity.isFinishing());
    }
}
