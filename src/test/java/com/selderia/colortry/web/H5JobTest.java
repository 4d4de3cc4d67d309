/*
 * Drives H5Activity under Robolectric through four behaviours: loading the page named by the h5Url
 * extra and showing a title, sharing, picking a file for the page, and telling a coupon page when
 * it is shown or left. Each test builds a fresh activity with open(), then reads its WebView
 * through web() and its header text through title(). The checks depend on Robolectric's
 * ShadowWebView, which records what was loaded, the last evaluated script, goBack calls, the
 * WebChromeClient and the JavaScript interfaces instead of rendering anything.
 */
package com.selderia.colortry.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.H5Activity;
import com.selderia.colortry.activity.dinosaur.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5Activity: opens the page it is given, shows its title, closes; shares it; lets the page choose a file; syncs the coupon state. */
public class H5JobTest extends BackendTest {

    /**
     * putExtras copies every extra of the given intent into an explicit intent for H5Activity, and
     * setup() runs create, start and resume, so the first load has already happened when a test
     * looks.
     */
    private static ActivityController<H5Activity> open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtras(extras);
        return Robolectric.buildActivity(H5Activity.class, intent).setup();
    }

    /**
     * Shadow of the activity's R.id.web_view.
     */
    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_view));
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text_title)).getText().toString();
    }

    @Test
    public void opensThePageShowsItsTitleAndCloses() throws Exception {
        // With a "title" extra, the header shows that text as soon as the activity is up.
        H5Activity h5 = open(new Intent().putExtra("h5Url", "https://h5.example/news").putExtra("title", "新品")).get();
        assertEquals("https://h5.example/news", web(h5).getLastLoadedUrl());
        assertEquals("新品", title(h5));
        // A title the page reports is ignored here because isGetH5Title is not set, so the extra's
        // title stays.
        web(h5).getWebChromeClient().onReceivedTitle((WebView) h5.findViewById(R.id.web_view), "页面标题");
        assertEquals("新品", title(h5));
        // With no open_tag, closing finishes the activity and starts nothing else.
        h5.findViewById(R.id.img_finish).performClick();
        assertTrue(h5.isFinishing());
        assertNull(shadowOf(h5).getNextStartedActivity());

        // the page's own title, when asked for; the opening-screen ad closes to the login
        h5 = open(new Intent().putExtra("h5Url", "https://h5.example/ad").putExtra("isGetH5Title", true)
                .putExtra("open_tag", "THEOPENINGSCREENADACTIVITY")).get();
        // With isGetH5Title true, the page's own title replaces the header text.
        web(h5).getWebChromeClient().onReceivedTitle((WebView) h5.findViewById(R.id.web_view), "开屏活动");
        assertEquals("开屏活动", title(h5));
        h5.findViewById(R.id.img_finish).performClick();
        assertTrue(h5.isFinishing());
        // For open_tag THEOPENINGSCREENADACTIVITY, closing also starts LoginActivity with the
        // boolean extra "flag" set to true.
        Intent login = shadowOf(h5).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("flag", false));

        // back goes back in the page while it can, then closes it
        h5 = open(new Intent().putExtra("h5Url", "https://h5.example/news")).get();
        // While the page can go back, the back key steps back in the page (exactly one goBack)
        // instead of closing.
        web(h5).setCanGoBack(true);
        h5.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web(h5).getGoBackInvocations());
        web(h5).setCanGoBack(false);
        // Both halves of a full back press are sent, so the check holds whether the activity acts
        // on key down or key up.
        h5.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        h5.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(h5.isFinishing());
    }

    @Test
    public void sharesThePage() throws Exception {
        // isTips makes the share button visible.
        H5Activity h5 = open(new Intent().putExtra("h5Url", "https://h5.example/tips").putExtra("isTips", true).putExtra("title", "小贴士")).get();
        View share = h5.findViewById(R.id.img_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The list is taken before the click and compared after it, so it has to collect shares
        // made later.
        List<String> shared = sharedPages();
        dialog.findViewById(R.id.share_to_friend).performClick();
        BridgePage.idle();
        assertFalse(dialog.isShowing());
        // The shared text is the title, a space, then the page URL.
        assertEquals(Collections.singletonList("小贴士 https://h5.example/tips"), shared);
        assertNull(ShadowToast.getTextOfLatestToast()); // WeChat not installed: nothing to report

        // the page gives its share info (androidClient.setShareInfo): the share choice opens
        Object client = web(h5).getJavascriptInterface("androidClient");
        // The activity registers itself as the page's "androidClient" interface; calling
        // setShareInfo through reflection stands for the page calling it, here with a null first
        // argument.
        assertSame(h5, client);
        Method setShareInfo = H5Activity.class.getMethod("setShareInfo", String.class, String.class, String.class, String.class);
        setShareInfo.invoke(client, null, "好色", "试色", "https://h5.example/tips?from=share");
        BridgePage.idle();
        // After the page gives its share info, the same share dialog is showing again.
        assertTrue(dialog.isShowing());

        // share type 1: the page does the sharing
        h5 = open(new Intent().putExtra("h5Url", "https://h5.example/tips").putExtra("isTips", true).putExtra("shareType", "1")).get();
        // With shareType "1" no native dialog is involved: the click only evaluates androidShare()
        // in the page.
        h5.findViewById(R.id.img_share).performClick();
        assertEquals("androidShare()", web(h5).getLastEvaluatedJavascript());
    }

    @Test
    public void pageChoosesAFile() throws Exception {
        H5Activity h5 = open(new Intent().putExtra("h5Url", "https://h5.example/feedback")).get();
        // A one-slot array lets the anonymous callback store its value through a reference that
        // stays effectively final.
        final Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        };
        // Returning true means the activity takes over the choice; null chooser params are
        // accepted, and the request leaves as an ACTION_CHOOSER intent started for a result.
        assertTrue(web(h5).getWebChromeClient().onShowFileChooser((WebView) h5.findViewById(R.id.web_view), callback, null));
        ShadowActivity.IntentForResult chooser = shadowOf(h5).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // A RESULT_OK reply whose data is one content Uri reaches the page's callback as a
        // one-element array holding that Uri.
        shadowOf(h5).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertArrayEquals(new Uri[]{picture}, chosen[0]);
    }

    @Test
    public void couponPageIsToldWhenItIsShownAndLeft() throws Exception {
        // The controller is kept so the test can drive pause and resume: checkin() is evaluated
        // when the page is shown, checkout() on pause, and checkin() again on resume.
        ActivityController<H5Activity> controller = open(new Intent().putExtra("h5Url", "https://h5.example/coupon").putExtra("isCoupon", true));
        assertEquals("checkin()", web(controller.get()).getLastEvaluatedJavascript());
        controller.pause();
        assertEquals("checkout()", web(controller.get()).getLastEvaluatedJavascript());
        controller.resume();
        assertEquals("checkin()", web(controller.get()).getLastEvaluatedJavascript());
    }
}
