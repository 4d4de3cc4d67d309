package com.selderia.colortry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selderia.colortry.backend.ColorTryBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on the Robolectric host (mvn -B -o test -Dtest=Start): the backend stand-in in this JVM, the
 * manifest's launcher activity started as the system starts it, the main looper run through the splash delay and every
 * activity started followed; prints the activity it rests on and the texts of its visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Set before any activity starts and cleared in finally, so later tests in this JVM never
        // see it.
        System.setProperty(ColorTryBackend.PROPERTY, ColorTryBackend.start());
        try {
            List<ActivityController<? extends Activity>> shown = launch();
            // The last controller is the activity the run rested on.
            Activity rest = shown.get(shown.size() - 1).get();
            System.out.println("[start] rests on " + rest.getClass().getName());
            for (String text : texts(rest.getWindow().getDecorView(), new ArrayList<String>())) {
                System.out.println("[start]   " + text);
            }
        } finally {
            ColorTryBackend.stop();
            System.clearProperty(ColorTryBackend.PROPERTY);
        }
    }

    /** Resolves the manifest's MAIN/LAUNCHER intent through the PackageManager and starts it; follows what it starts. */
    public static List<ActivityController<? extends Activity>> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity returns null when no launcher activity matches this package; that
        // surfaces here as a NullPointerException.
        ActivityInfo info = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        // The explicit component lets started() load the class by name; NEW_TASK matches a launch
        // from the home screen.
        main.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ActivityController<? extends Activity>> shown = new ArrayList<>();
        shown.add(started(main));
        return follow(shown);
    }

    /**
     * Runs the main looper (and lets background threads post to it); each activity the last one starts is started in
     * turn (a finished one is destroyed), until one rests 5 s of looper time without starting any. Returns the list.
     */
    public static List<ActivityController<? extends Activity>> follow(List<ActivityController<? extends Activity>> shown) {
        while (true) {
            ActivityController<? extends Activity> current = shown.get(shown.size() - 1);
            Intent next = null;
            // Up to 50 rounds of 100 ms looper time make the 5 s rest. The 20 ms real sleep gives
            // background threads time to post to the main looper.
            for (int i = 0; i < 50 && next == null; i++) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // getNextStartedActivity consumes the intent, so each start is followed once.
                next = shadowOf(current.get()).getNextStartedActivity();
            }
            if (next == null) {
                return shown;
            }
            // Only an activity that called finish is torn down; others stay created behind the new
            // one.
            if (current.get().isFinishing()) {
                current.pause().stop().destroy();
            }
            shown.add(started(next));
        }
    }

    private static ActivityController<? extends Activity> started(Intent intent) {
        System.out.println("[start] -> " + intent.getComponent().getClassName());
        try {
            // setup runs create, start and resume. A component whose class is not on the classpath
            // fails the run.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the TextViews (buttons included) that are shown on screen, in layout order. */
    public static List<String> texts(View view, List<String> out) {
        // A view with no on-screen area, or a hidden ancestor, is skipped together with its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
