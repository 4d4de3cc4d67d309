package com.selderia.colortry;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.request.CaptchaRequest;
import com.selderia.colortry.network.request.SmsCodeLoginRequest;
import com.selderia.colortry.util.AuthCallback;
import com.selderia.colortry.util.ShareManager;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that run against the backend stand-in: starts it on a free port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    @Before
    public void startBackend() {
        // The property is set for each test and cleared in stopBackend, so each test reaches its
        // own backend.
        System.setProperty(ColorTryBackend.PROPERTY, ColorTryBackend.start());
        // ToastUtils keeps one Toast across applications; each test has its own
        ToastUtils.textToast = null;
    }

    @After
    public void stopBackend() {
        // The backend is stopped, then the property cleared, then ShareManager's singleton reset.
        // This keeps a recording ShareManager from sharedPages out of the next test.
        ColorTryBackend.stop();
        System.clearProperty(ColorTryBackend.PROPERTY);
        ReflectionHelpers.setStaticField(ShareManager.class, "instance", null);
    }

    /** From now on, the web pages the app hands to WeChat to share ("title url"); ShareManager answers them as before. */
    public static List<String> sharedPages() {
        final List<String> pages = new ArrayList<>();
        // The singleton is replaced by reflection, so only shares made after this call are
        // recorded.
        ReflectionHelpers.setStaticField(ShareManager.class, "instance", new ShareManager() {
            @Override
            public void shareWebPage(Context context, AuthCallback callback, String url, String title,
                    String description, Bitmap thumb, int which) {
                pages.add(title + " " + url);
                super.shareWebPage(context, callback, url, title, description, thumb, which);
            }
        });
        return pages;
    }

    /** Runs the main looper (where Volley delivers) until the condition holds, or fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        // Each round idles the main looper, then sleeps 5 ms so network threads can progress. The
        // AssertionError from fail is an Error, so it passes the catch unchanged. Exceptions from
        // the condition become AssertionError.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out");
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Sends a request through the app's RequestManager and waits for its callback. */
    public static Reply send(ApiRequest request) {
        final Reply reply = new Reply();
        RequestManager.getInstance(RuntimeEnvironment.getApplication()).sendRequest(request, new ResponseCallback<Boolean>() {
            @Override
            public void onResponse(ApiRequest req, Boolean ok, NetError error) {
                // ok is the callback's Boolean as given and may be null. done alone ends the wait.
                reply.ok = ok;
                reply.done = true;
            }
        });
        waitFor(() -> reply.done);
        return reply;
    }

    /** Logs a user in with the SMS code the stand-in sent, and keeps it as LoginActivity.onLoginSuccess does; returns its id. */
    public static String logIn(String mobile) {
        // The code is requested first, so lastCode has one for this mobile.
        assertTrue(send(new CaptchaRequest(mobile, 2)).ok);
        SmsCodeLoginRequest login = new SmsCodeLoginRequest(mobile, ColorTryBackend.lastCode(mobile));
        assertTrue(send(login).ok);
        UserInfoEntry user = (UserInfoEntry) login.getData();
        SharedPrefs.setUserId(RuntimeEnvironment.getApplication(), user.Id);
        KVDao.doSetValue("COLORUSERINFOENTITY", user, "KVDAOID");
        SharedPrefs.putBoolean(RuntimeEnvironment.getApplication(), "LoginStatus", true);
        return user.Id;
    }

    public static class Reply {
        public boolean done;
        public Boolean ok;
    }
}
