/*
 * Drives the live lipstick try-on under Robolectric and checks what the screen writes into the
 * camera view's filter group, reading private filter fields through ReflectUtils. The first test
 * enters from the home tile and waits for the default shades and the filters. It feeds one preview
 * frame so a face mesh exists, then changes shade, opacity, gloss and light and holds the compare
 * button. After each step it asserts the lip colour at filter index 0, the gloss blend at index 1
 * and the lighting at index 2; tapping the chosen shade again saves it. The second test runs
 * offline: it checks the load-error toast, works the compare button and slider with no shade
 * loaded, and expects a pause and resume to leave the camera with a filter group.
 */
package com.selderia.colortry.tryon;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.MainActivity;
import com.selderia.colortry.activity.dinosaur.TryToMakeUpActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.dynamicmakeup.MdjCameraView;
import com.selderia.dynamicmakeup.basefilter.MdjFinalFilter;
import com.selderia.dynamicmakeup.gfilter.MdjFrostGlossBlendFilter;
import com.selderia.dynamicmakeup.gfilter.MdjSoftGlossBlendFilter;
import com.selderia.dynamicmakeup.gpuimage.ReflectUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: live camera try-on from home: shades from listDefault, shade/opacity/gloss/light into the filter group. */
public class CameraTryOnJobTest extends TryOnJobBase {

    @Test
    public void shadeOpacityGlossAndLightReachTheCameraFilters() {
        String userId = logIn("13800000001");
        // home: 口红试色
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.main_kouhong_trycolor) != null);
        // Granted after home is set up but before the tap; the permission is checked at tap time,
        // as HomeJobTest's denial case shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.main_kouhong_trycolor).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(TryToMakeUpActivity.class.getName(), started.getComponent().getClassName());

        // The activity is built from the intent home actually started, so the screen gets the same
        // extras a real tap sends.
        ActivityController<TryToMakeUpActivity> c = Robolectric.buildActivity(TryToMakeUpActivity.class, started).setup();
        TryToMakeUpActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.recyclerview_activity_try_to_makeup_choice_color);
        MdjCameraView camera = a.findViewById(R.id.mdj_camera);
        // Waits for both the filter group and the five shade rows; reading colours while either is
        // missing would fail.
        waitFor(() -> camera.mFilter != null && list.getAdapter().getItemCount() == 5);
        assertEquals("正红", ((TextView) a.findViewById(R.id.color_num_tv)).getText().toString());
        // the first shade (#C8102E) at 50 % on the lip filter, soft gloss, natural light
        List<GPUImageFilter> filters = camera.mFilter.getFilters();
        // assertColor divides each byte by 255, so 0xC8 = 200 is expected as about 0.784 in the
        // filter's colour.
        assertColor(0xC8, 0x10, 0x2E, filters.get(0));
        assertEquals(0.5f, (float) ReflectUtils.getFieldValue(filters.get(0), "mAlpha"), 1e-6);
        assertTrue(filters.get(1) instanceof MdjSoftGlossBlendFilter);
        assertEquals(MdjFinalFilter.LightingEffect.NORMAL, ReflectUtils.getFieldValue(filters.get(2), "mEffect"));

        // camera frames: the face found in them becomes the mesh the filters draw
        assertNull(camera.getFaceDataManager().getMesh());
        android.hardware.Camera.Size size = camera.mCamera.getParameters().getPreviewSize();
        // The frame is sized from the camera's own preview size, so its buffer matches what the
        // preview callback expects.
        shadowOf(camera.mCamera).invokePreviewCallback(frame(size.width, size.height, true));
        assertNotNull(camera.getFaceDataManager().getMesh());

        // second shade (#B5655D), then the opacity slider
        list.measure(0, 0);
        // Measuring and laying out the list makes RecyclerView create its child views, so
        // getChildAt(1) is the second shade row.
        list.layout(0, 0, 1000, 200);
        list.getChildAt(1).performClick();
        assertEquals("豆沙", ((TextView) a.findViewById(R.id.color_num_tv)).getText().toString());
        assertColor(0xB5, 0x65, 0x5D, filters.get(0));
        SeekBar seekBar = a.findViewById(R.id.vertical_seekBar);
        // With the bar laid out 1000 px wide, a touch at x = 800 lands near 80 % minus the bar's
        // padding. The test therefore asserts only above 0.6 and takes the exact value from
        // getProgress.
        seekBar.layout(0, 0, 1000, 40);
        seekBar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 800));
        seekBar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 800));
        float opacity = seekBar.getProgress() / 100f;
        assertTrue(opacity > 0.6f);
        // Runs main-looper tasks due within the next 50 ms before the filters are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(opacity, (float) ReflectUtils.getFieldValue(filters.get(0), "mAlpha"), 0);
        // The opacity reaches both the lip filter and the gloss blend filter, with the same value
        // progress / 100.
        assertEquals(opacity, (float) ReflectUtils.getFieldValue(filters.get(1), "mAlpha"), 0);

        // gloss: frost rebuilds the group; light: warm
        a.findViewById(R.id.rd_zd_two).performClick();
        // Choosing frost builds a new filter group, so the list is fetched again; the earlier
        // filters list belongs to the old group.
        List<GPUImageFilter> frost = camera.mFilter.getFilters();
        assertTrue(frost.get(1) instanceof MdjFrostGlossBlendFilter);
        // The shade chosen before the rebuild carries over into the new group's lip filter.
        assertColor(0xB5, 0x65, 0x5D, frost.get(0));
        a.findViewById(R.id.rd_gy_two).performClick();
        assertEquals(MdjFinalFilter.LightingEffect.WARM, ReflectUtils.getFieldValue(frost.get(2), "mEffect"));

        // compare: bare lips while held
        View compare = a.findViewById(R.id.clean_makeup_tv);
        compare.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        // While compare is held, the lip alpha drops to 0 and lighting returns to NORMAL, showing
        // bare lips.
        assertEquals(0f, (float) ReflectUtils.getFieldValue(frost.get(0), "mAlpha"), 0);
        assertEquals(MdjFinalFilter.LightingEffect.NORMAL, ReflectUtils.getFieldValue(frost.get(2), "mEffect"));
        compare.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));
        // Releasing restores both the slider's opacity and the WARM lighting chosen before.
        assertEquals(opacity, (float) ReflectUtils.getFieldValue(frost.get(0), "mAlpha"), 1e-6);
        assertEquals(MdjFinalFilter.LightingEffect.WARM, ReflectUtils.getFieldValue(frost.get(2), "mEffect"));

        // add the chosen shade (tap it again) to the saved list
        list.getChildAt(1).performClick();
        waitFor(() -> ColorTryBackend.store().saved(userId).contains("c010102"));
        waitFor(() -> "已加入草单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offlineTheCompareButtonStrengthBarAndAPauseKeepTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Every network is marked disconnected before the activity starts, so its shade request
        // fails and shows the load-error toast.
        for (NetworkInfo network : ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        ActivityController<TryToMakeUpActivity> c = Robolectric.buildActivity(TryToMakeUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TryToMakeUpActivity.class)).setup();
        TryToMakeUpActivity a = c.get();
        assertEquals(a.getString(R.string.text_load_error_title), ShadowToast.getTextOfLatestToast());

        // no shade came, so no camera filters yet
        View compare = a.findViewById(R.id.clean_makeup_tv);
        // With no shade loaded these touches hit a screen without filters; the test requires only
        // that they finish without an exception.
        compare.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        compare.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));
        SeekBar seekBar = a.findViewById(R.id.vertical_seekBar);
        seekBar.layout(0, 0, 1000, 40);
        seekBar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 800));
        seekBar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 800));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // back from another app: the camera starts in the default colour
        c.pause().resume();
        // The filter group exists after resume even though no shade ever loaded.
        assertNotNull(((MdjCameraView) a.findViewById(R.id.mdj_camera)).mFilter);
    }

    private static MotionEvent touch(int action, float x) {
        long t = SystemClock.uptimeMillis();
        // obtain takes down time, event time, action, x, y and meta state; y = 10 lies inside the
        // 40 px high bar laid out above.
        return MotionEvent.obtain(t, t, action, x, 10, 0);
    }

    private static void assertColor(int r, int g, int b, GPUImageFilter filter) {
        // mColor holds the filter's colour as floats; only the first three entries, red, green and
        // blue, are compared.
        float[] color = (float[]) ReflectUtils.getFieldValue(filter, "mColor");
        assertArrayEquals(new float[]{r / 255f, g / 255f, b / 255f}, new float[]{color[0], color[1], color[2]}, 1e-6f);
    }
}
