/*
 * Exercises the personal centre screen under Robolectric against ColorTryBackend and the app's
 * local stores: the user and nickname, the cache size and clearing, About Us, the hotline with its
 * CALL_PHONE permission, the card game's web pages, the help menu, the prize dot and logging out.
 * loggedInCentre is shared with AvatarJobTest: it logs in through the centre's own button and
 * brings the centre back through restart and resume, so each test starts from a centre that has
 * reread the user. Most checks wait with waitFor, because the centre loads the user and images in
 * the background.
 */
package com.selderia.colortry.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.selderia.colortry.App;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.activity.dinosaur.AboutUsActivity;
import com.selderia.colortry.activity.dinosaur.IndividualActivity;
import com.selderia.colortry.activity.dinosaur.MainActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.network.dinosaur.IsLikeRequest;
import com.selderia.colortry.util.AskHelpManager;
import com.selderia.colortry.util.FileUtils;
import com.selderia.colortry.util.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the personal centre (IndividualActivity, as MainFragment's head image starts it). */
public class PersonalCentreJobTest extends AccountTest {

    /**
     * An 11-digit number; the default nickname and the name check in loggedInCentre use its last
     * four digits.
     */
    private static final String MOBILE = "13900139001";

    /** The centre, with a user logged in through its own login button. */
    static ActivityController<IndividualActivity> loggedInCentre(String mobile) {
        ActivityController<IndividualActivity> centre = Robolectric.buildActivity(IndividualActivity.class).setup();
        tap(centre.get().findViewById(R.id.text_individual_login));
        Intent toLogin = shadowOf(centre.get()).getNextStartedActivity();
        // Pausing and stopping mirrors the centre going into the background while the login screen
        // runs, so that restart and resume let it reread the user.
        centre.pause().stop();
        logIn(toLogin, mobile);
        centre.restart().resume();
        // the centre reads the user back from the stand-in
        waitFor(() -> text(centre.get().findViewById(R.id.text_individual_name)).endsWith(mobile.substring(7)));
        return centre;
    }

    private static String storedUser(String key) {
        JsonObject u = ColorTryBackend.store().userByMobile(MOBILE);
        // The user's JSON is read under the store's lock because the backend updates it from its
        // own threads; a missing key makes get return null and the call throw.
        synchronized (ColorTryBackend.store()) {
            return u.get(key).getAsString();
        }
    }

    @Test
    public void showsTheUserAndEditsTheNickname() {
        IndividualActivity centre = loggedInCentre(MOBILE).get();
        View name = centre.findViewById(R.id.text_individual_name);
        EditText edit = (EditText) centre.findViewById(R.id.edit_nickname);
        assertEquals("用户9001", text(name));
        // the head image is the stand-in's avatar for this user
        String avatar = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID").avatar;
        assertTrue(avatar.startsWith(ColorTryBackend.baseUrl()));
        // Waiting for ImageLoader's memory cache to hold the avatar URL proves the head image was
        // actually loaded.
        waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(avatar, ImageLoader.getInstance().getMemoryCache()).isEmpty());

        // Tapping the name row shows the editor, filled with the current nickname.
        tap(centre.findViewById(R.id.individual_name_layout));
        assertTrue(edit.isShown());
        assertEquals("用户9001", edit.getText().toString());

        // the code's own checks: nothing is sent
        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("昵称不能为空", toast());
        // Nine characters exceed the eight-character limit.
        edit.setText("一二三四五六七八九");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("昵称最多不能超过8个字符", toast());
        // Neither rejected nickname reached the backend.
        assertEquals("用户9001", storedUser("nickname"));

        edit.setText("小红");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The accepted nickname is sent asynchronously, so the test waits for the success toast
        // before checking the label, the hidden editor and the stored value.
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("小红", text(name));
        assertFalse(edit.isShown());
        assertEquals("小红", storedUser("nickname"));

        // read back from the stand-in by a new centre
        IndividualActivity again = Robolectric.buildActivity(IndividualActivity.class).setup().get();
        waitFor(() -> "小红".equals(text(again.findViewById(R.id.text_individual_name))));
    }

    @Test
    public void opensAboutUsTheHotlineAndTheWebPagesAndClearsTheCache() {
        IndividualActivity loaded = loggedInCentre(MOBILE).get();
        String userId = SharedPrefs.getUserId(App.getInstance());
        String avatar = KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID").avatar;
        // The avatar is loaded first so the image cache has files on disk, and that centre is then
        // closed.
        waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(avatar, ImageLoader.getInstance().getMemoryCache()).isEmpty());
        loaded.finish();

        // a centre opened with images on disk shows their size and clears them
        IndividualActivity centre = Robolectric.buildActivity(IndividualActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(centre);
        View cacheSize = centre.findViewById(R.id.cache_size);
        // A new centre shows a non-zero cache size; clearing removes the files, shows the done
        // toast and hides the size label.
        assertTrue(FileUtils.getCacheSize(centre) > 0);
        assertTrue(text(cacheSize).trim().length() > 0);
        tap(centre.findViewById(R.id.rl_clear_cache));
        waitFor(() -> "清理完毕!".equals(toast()));
        assertEquals(0, FileUtils.getCacheSize(centre));
        assertFalse(cacheSize.isShown());
        // A second tap with nothing left shows its message at once, without any background work.
        tap(centre.findViewById(R.id.rl_clear_cache));
        assertEquals("没有可清理的缓存了!", toast());

        tap(centre.findViewById(R.id.rl_about_us));
        assertEquals(AboutUsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // the hotline: CALL_PHONE asked through MPermissions; refused → the code's message, granted → the call
        tap(centre.findViewById(R.id.layout_call_phone));
        // Refusing the hotline's CALL_PHONE request shows the code's message, records only the
        // permission request intent and starts no call; once the permission is granted, the same
        // tap starts ACTION_CALL.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        centre.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        assertEquals("请在系统设置中允许恐龙试色获取通话权限", toast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        shadowOf(centre.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(centre.findViewById(R.id.layout_call_phone));
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        // the winnings and the prizes: the card game's pages for this user, full screen
        tap(centre.findViewById(R.id.textview_winningrecord));
        // Both rows start NativeActivity with a nativeUrl carrying the current user id.
        Intent winnings = shadow.getNextStartedActivity();
        tap(centre.findViewById(R.id.ll_my_prize));
        Intent prizes = shadow.getNextStartedActivity();
        assertEquals(NativeActivity.class.getName(), winnings.getComponent().getClassName());
        assertEquals("https://app.example/makeup/dinosaur/card/flip/myListView?userId=" + userId,
                winnings.getStringExtra("nativeUrl"));
        assertEquals("https://app.example/makeup/dinosaur/card/flip/prizeListView?userId=" + userId,
                prizes.getStringExtra("nativeUrl"));
        Activity page = Robolectric.buildActivity(NativeActivity.class, prizes).setup().get();
        // Building the prizes page loads the URL into its WebView; only the path and query are
        // compared, not the host.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("/makeup/dinosaur/card/flip/prizeListView?userId=" + userId));
    }

    @Test
    public void theHelpMenuOpensTheQuestionList() {
        IndividualActivity centre = loggedInCentre(MOBILE).get();
        AskHelpManager.getInstance().showHelp(centre);
        // Entry 1 of the help menu is the ask-a-question item, which opens the question list for
        // this user.
        pickMenu(1);   // 提问
        Intent questions = shadowOf(centre).getNextStartedActivity();
        assertEquals(NativeActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("https://api.example/makeup/ask/question/h5/list?userId=" + SharedPrefs.getUserId(centre),
                questions.getStringExtra("nativeUrl"));
    }

    @Test
    public void aLikedCardShowsThePrizeDot() {
        String userId = logIn(MOBILE);
        // Liking a card through the backend is what makes the centre draw the prize dot.
        assertTrue(send(new IsLikeRequest(userId, "20261211_k01", true)).ok);
        View prize = Robolectric.buildActivity(IndividualActivity.class).setup().get().findViewById(R.id.my_prize);
        // The dot is drawn into the view's overlay, so the wait ends once the overlay is no longer
        // empty, checked through ReflectionHelpers.
        waitFor(() -> !ReflectionHelpers.<Boolean>callInstanceMethod(prize.getOverlay(), "isEmpty"));
    }

    @Test
    public void logOutClearsTheUserAndDropsThePushRegistration() {
        // home stays open behind the centre: its head image follows the login, then the logout
        ImageView head = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.img_main_head);
        // The home screen is created first and kept alive, so it has to react to the login and the
        // later logout while the centre is in front.
        IndividualActivity centre = loggedInCentre(MOBILE).get();
        waitFor(() -> shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.img_nologin_user_head);
        // Logging in registers the device for push exactly once.
        assertEquals(1, ColorTryBackend.store().pushRegistrations().size());

        tap(centre.findViewById(R.id.individual_logout));
        // Menu entry 0 confirms the logout.
        pickMenu(0);
        // Logging out clears the login flag, the user id and the stored user entity, and shows the
        // login text in place of the name.
        assertFalse(SharedPrefs.getBoolean(App.getInstance(), "LoginStatus", false));
        assertEquals("", SharedPrefs.getUserId(App.getInstance()));
        assertNull(KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID"));
        assertTrue(centre.findViewById(R.id.text_individual_login).isShown());
        assertFalse(centre.findViewById(R.id.text_individual_name).isShown());
        // The home screen's head image is back to the no-login resource.
        assertEquals(R.mipmap.img_nologin_user_head, shadowOf(head.getDrawable()).getCreatedFromResId());
        // the request is built after the user is cleared: it names the device, and that is enough
        waitFor(() -> ColorTryBackend.store().pushRegistrations().isEmpty());
    }
}
