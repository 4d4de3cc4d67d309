package com.selderia.colortry;

import android.os.Looper;

import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that run against the backend stand-in: starts it on a free port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    @Before
    public void startBackend() {
        System.setProperty(ColorTryBackend.PROPERTY, ColorTryBackend.start());
    }

    @After
    public void stopBackend() {
        ColorTryBackend.stop();
        System.clearProperty(ColorTryBackend.PROPERTY);
    }

    /** Runs the main looper (where Volley delivers) until the condition holds, or fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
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
                reply.ok = ok;
                reply.error = error;
                reply.done = true;
            }
        });
        waitFor(() -> reply.done);
        return reply;
    }

    public static class Reply {
        public boolean done;
        public Boolean ok;
        public NetError error;
    }
}
