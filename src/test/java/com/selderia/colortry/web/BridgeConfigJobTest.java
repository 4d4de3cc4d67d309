/*
 * Stores a user id and login flag in prefs, then reads them and the app version back through
 * bri_getConfig, one key per ask. Each answer carries status 0 and the value under the key's own
 * name.
 */
package com.selderia.colortry.web;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.util.SharedPrefs;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The page reads the app's values (bri_getConfig): the user's id and login state, the app version. */
public class BridgeConfigJobTest extends BackendTest {

    @Test
    public void pageReadsTheAppsValues() throws Exception {
        BridgePage page = new BridgePage("https://h5.example/me");
        SharedPrefs.setUserId(page.activity, "u5");
        SharedPrefs.putBoolean(page.activity, "LoginStatus", true);

        JSONObject user = BridgePage.json(page.ask("bri_getConfig", "{\"key\":\"userId\"}"));
        assertEquals(0, user.getInt("status"));
        assertEquals("u5", user.getString("userId"));
        // The flag stored with putBoolean comes back as a JSON boolean under loginStatus.
        assertEquals(true, BridgePage.json(page.ask("bri_getConfig", "{\"key\":\"loginStatus\"}")).getBoolean("loginStatus"));
        // The expected version is read from the package manager, so the test fixes no version
        // number.
        String version = page.activity.getPackageManager().getPackageInfo(page.activity.getPackageName(), 0).versionName;
        assertEquals(version, BridgePage.json(page.ask("bri_getConfig", "{\"key\":\"version\"}")).getString("version"));
    }
}
