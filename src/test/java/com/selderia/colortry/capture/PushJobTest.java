/*
 * Tests how a clicked push notification is routed, and that the WeChat refresh broadcast has a
 * receiver. route builds a UMessage carrying only a push_type, passes it to the click handler the
 * app has set on PushAgent, and returns the intent started on the application's shadow. The first
 * test changes the routing by writing the login state and user id to SharedPrefs between calls.
 */
package com.selderia.colortry.capture;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.activity.dinosaur.CardActivity;
import com.selderia.colortry.activity.dinosaur.LoginActivity;
import com.selderia.colortry.activity.dinosaur.MainActivity;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.SharedPrefs;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push: a clicked push opens the screen its push_type names (App's handler → PushRouter); AppRegister registers the app with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    /**
     * Activities started from this Application context are recorded on its shadow, which route
     * reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The push service hands the app a clicked notification with this push_type; the screen it opens. */
    private Intent route(String pushType) {
        UMessage msg = new UMessage();
        msg.extra = Collections.singletonMap("push_type", pushType);
        // Calls the registered click handler directly, as the push service would when a
        // notification is clicked.
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, msg);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void clickedPushOpensItsScreen() {
        // not logged in: the activity push opens home, the card pages open home, an unknown one opens login
        assertEquals(MainActivity.class.getName(), route("1").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), route("2").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), route("5").getComponent().getClassName());

        // Logging in through SharedPrefs turns type 1 into the card screen and types 2 and 3 into
        // web pages built with the user id.
        SharedPrefs.putBoolean(app, SharedPrefs.LOGIN_STATUS, true);
        SharedPrefs.setUserId(app, "u1");
        Intent card = route("1");
        assertEquals(CardActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.getBooleanExtra(ColorTryConstants.isFromPushKey, false));

        Intent prizes = route("2");
        assertEquals(NativeActivity.class.getName(), prizes.getComponent().getClassName());
        // The prize list URL carries the user id set above.
        assertTrue(prizes.getStringExtra("nativeUrl").endsWith("/card/flip/prizeListView?userId=u1"));
        assertTrue(prizes.getBooleanExtra(ColorTryConstants.isFullScreenKey, false));
        NativeActivity page = Robolectric.buildActivity(NativeActivity.class, prizes).setup().get();
        // NativeActivity loads the nativeUrl extra into its WebView unchanged.
        assertEquals(prizes.getStringExtra("nativeUrl"), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        Intent draws = route("3");
        assertTrue(draws.getStringExtra("nativeUrl").endsWith("/card/flip/extractListView?userId=u1"));
        // The push is handled with an application context, outside any activity, so the started
        // intent needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((draws.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void weChatRefreshRegistersTheApp() {
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // A receiver must be declared for the WeChat refresh action.
        assertTrue(shadowOf(app).hasReceiverForIntent(refresh));
        // Sending and draining the looper runs the receiver; the test passes if it does not throw.
        app.sendBroadcast(refresh);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
