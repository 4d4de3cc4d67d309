/*
 * Sends bri_redirect type 1 (the card game) and then type 2 (the prize list), checking the intent
 * each starts. Type 1 answers status 0 yet starts nothing while prefs show no login; after the id
 * and login flag are set it starts CardActivity flagged as coming from a push. Type 2 opens
 * NativeActivity full screen with a URL that carries the user id.
 */
package com.selderia.colortry.web;

import android.content.Intent;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.activity.dinosaur.CardActivity;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.SharedPrefs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page redirects to a native screen (bri_redirect → PushRouter): the card game, the prize list page. */
public class BridgeRedirectJobTest extends BackendTest {

    @Test
    public void pageOpensNativeScreens() throws Exception {
        BridgePage page = new BridgePage("https://h5.example/home");

        // not logged in: the card game (type 1) does not open
        assertEquals(0, BridgePage.json(page.ask("bri_redirect", "{\"type\":1}")).getInt("status"));
        // Status 0 is returned even though nothing opened, so the answer does not tell the page
        // whether the screen was shown.
        assertNull(shadowOf(page.activity).getNextStartedActivity());

        SharedPrefs.setUserId(page.activity, "u1");
        SharedPrefs.putBoolean(page.activity, "LoginStatus", true);
        // Waiting keeps this redirect from being ignored as too soon after the first.
        BridgePage.later();
        page.ask("bri_redirect", "{\"type\":1}");
        Intent card = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.getBooleanExtra(ColorTryConstants.isFromPushKey, false));

        BridgePage.later();
        page.ask("bri_redirect", "{\"type\":2}");
        Intent prizes = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(NativeActivity.class.getName(), prizes.getComponent().getClassName());
        assertTrue(prizes.getStringExtra("nativeUrl").contains("u1"));
        assertTrue(prizes.getBooleanExtra(ColorTryConstants.isFullScreenKey, false));
    }
}
