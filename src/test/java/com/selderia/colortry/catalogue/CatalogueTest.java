package com.selderia.colortry.catalogue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selderia.colortry.BackendTest;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Shared support of the catalogue tests: starting the screens, reading what they show. */
public abstract class CatalogueTest extends BackendTest {

    /** Starts the activity the way Robolectric starts the one another screen asked for. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, so views are attached
        // and loads started in those callbacks begin.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent the activity asked to start next (or null). */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A finger drags over the view from (x, fromY) to (x, toY) and lifts, then the looper's clock runs on. */
    static void drag(View view, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Twenty moves 50 ms apart over one second. For example, from 50 to 450 each step moves 20
        // px.
        for (int i = 1; i <= 20; i++) {
            float y = fromY + (toY - fromY) * i / 20;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifted at 1100 ms, 100 ms after the last move at 1000 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, toY, 0));
        // Two seconds of the looper's clock let release animations and delayed callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    /** The texts of every TextView under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Invisible and gone texts are skipped, so hidden labels never shift the indices the tests
        // read.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Lays the list out tall enough that every row is bound, and returns the row views. */
    static List<View> rows(RecyclerView list) {
        // A height of 20000 px makes the list bind every item at once instead of only what fits.
        // Row indices then match adapter positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }
}
