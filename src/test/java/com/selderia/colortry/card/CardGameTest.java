/*
 * Drives the daily card game under Robolectric against ColorTryBackend. Each test logs in (or
 * deliberately does not), builds CardActivity, presses start, swipes or taps the deck, and then
 * checks both the screen and the choices the backend stored for the user. The userId field is set
 * only by logIn, so choices() and the history URL check depend on a prior logIn call. open and
 * startGame use waitFor until the start label or the top card's name appears, because the screen
 * fills in after setup. swipe and settle advance the main looper's clock so that posted work runs
 * before the next assertion.
 */
package com.selderia.colortry.card;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.activity.dinosaur.CardActivity;
import com.selderia.colortry.activity.dinosaur.LoginActivity;
import com.selderia.colortry.activity.dinosaur.MainActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.beans.dinosaur.DayGrassFootBean;
import com.selderia.colortry.dialog.TipsDialog;
import com.selderia.colortry.dialog.popup.CardTipDialog;
import com.selderia.colortry.event.extra.LoginSuccessEvent;
import com.selderia.colortry.network.dinosaur.DayGrassListRequest;
import com.selderia.colortry.view.dinosaur.SwipeCardsView;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The brand card game (CardActivity + CardFragment + SwipeCardsView) against the stand-in's daily cards. */
public class CardGameTest extends BackendTest {

    /**
     * Set by logIn() and read by choices() and the history URL check; it stays null in a test that
     * never logs in.
     */
    private String userId;

    /** Logs in by phone with the code the stand-in sent, and keeps the user as the app does after login. */
    private void logIn() {
        // Delegates to the logIn overload inherited from BackendTest with a fixed number and keeps
        // the returned id for later lookups.
        userId = logIn("13900139000");
    }

    /**
     * Runs CardActivity through setup with the given intent, then waits for the start label. This
     * suits only a user who has not played today: a same-day revisit shows a different label and
     * is built without this helper.
     */
    private static CardActivity open(Intent intent) {
        CardActivity card = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
        waitFor(() -> "开始翻牌子".contentEquals(((TextView) card.findViewById(R.id.btn_card_two)).getText()));
        return card;
    }

    /** Logged in, opens the game and taps start; waits for the deck. */
    private CardActivity startGame() {
        // Logging in must come before the activity is built, because setup already decides between
        // the logged-in and logged-out layouts (see notLoggedInOffersLoginOrCancel).
        logIn();
        CardActivity card = open(new Intent(RuntimeEnvironment.getApplication(), CardActivity.class));
        card.findViewById(R.id.btn_card_two).performClick();
        // The null check on the deck comes first, so topName is not called before the deck view
        // exists. The wait then also covers the top card getting its name bound.
        waitFor(() -> card.findViewById(R.id.swipCardsView) != null && topName(card) != null);
        return card;
    }

    /**
     * The deck's last child is the card drawn on top. An empty name maps to null so callers can
     * wait until a name is bound.
     */
    private static String topName(CardActivity card) {
        SwipeCardsView deck = card.findViewById(R.id.swipCardsView);
        View top = deck.getChildAt(deck.getChildCount() - 1);
        CharSequence name = ((TextView) top.findViewById(R.id.grass_name)).getText();
        return name.length() == 0 ? null : name.toString();
    }

    /**
     * Moves the main looper's clock forward one second, running posted and delayed work that falls
     * due in that span.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The choices the stand-in stored for the user: dayCardId -> like, in the order made. */
    private Map<String, Boolean> choices() {
        // Tests poll its size to know a choice has reached the backend, and compare
        // values().toString() to check the likes in order.
        return ColorTryBackend.store().cardChoices(userId);
    }

    /**
     * Sends one gesture from the deck's centre: down, a move to dx/2, a move to dx, then up at dx,
     * each 50 ms apart. For example, dx = 0.6 × a 1000px width ends 600px to the right; a negative
     * dx goes left; dx = 0 is a tap with no movement.
     */
    private static void swipe(View deck, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = deck.getWidth() / 2f, y = deck.getHeight() / 2f;
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Gives the deck a second to finish its follow-up work before the caller reads the next
        // top card.
        settle();
    }

    @Test
    public void fromHomeTheDaysCardsShow() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Robolectric does not start the requested activity itself, so the intent is read back and
        // CardActivity is built from it with open.
        main.findViewById(R.id.adviser_iv_three).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), started.getComponent().getClassName());

        CardActivity card = open(started);
        assertEquals("恐龙吧翻牌子", ((TextView) card.findViewById(R.id.common_title)).getText().toString());
        // nothing played yet: no result tip on the start page
        assertEquals("", ((TextView) card.findViewById(R.id.textview_tip_card)).getText().toString());
        card.findViewById(R.id.btn_card_two).performClick();
        waitFor(() -> card.findViewById(R.id.swipCardsView) != null && topName(card) != null);
        // Once the deck is showing, the tip layout is hidden.
        assertEquals(View.GONE, card.findViewById(R.id.tip_layout).getVisibility());

        SwipeCardsView deck = card.findViewById(R.id.swipCardsView);
        View top = deck.getChildAt(deck.getChildCount() - 1);
        // The counter on the top card reads first of three, matching the three choices the later
        // tests make before the result page appears.
        assertEquals("1/3", ((TextView) top.findViewById(R.id.all_num)).getText().toString());
        // Asks the backend for today's list as the same user, so the expected name comes from the
        // same data the screen loaded.
        DayGrassListRequest today = new DayGrassListRequest(userId);
        assertTrue(send(today).ok);
        assertEquals(((DayGrassFootBean) today.getData()).cardList.get(0).card.name, topName(card));
    }

    @Test
    public void swipingRightLikesAndLeftDislikesOnTheStandIn() {
        CardActivity card = startGame();
        SwipeCardsView deck = card.findViewById(R.id.swipCardsView);
        String first = topName(card);
        // A swipe of 60% of the deck's width to the right is stored as a like; waitFor covers the
        // request reaching the backend.
        swipe(deck, deck.getWidth() * 0.6f);
        waitFor(() -> choices().size() == 1);
        String second = topName(card);
        // The deck advanced: the new top card carries a different name.
        assertFalse(first.equals(second));
        swipe(deck, -deck.getWidth() * 0.6f);
        waitFor(() -> choices().size() == 2);
        // Right then left gives [true, false], the order in which they were made.
        assertEquals("[true, false]", choices().values().toString());
        // a tap is no choice
        swipe(deck, 0);
        // The extra settle gives any delayed request time to land, so a stray third choice would
        // show in the count.
        settle();
        assertEquals(2, choices().size());
    }

    @Test
    public void theButtonsChooseTooAndAtTheEndTheResultShows() {
        CardActivity card = startGame();
        // img_right stores a like (true) and img_left a dislike (false), as the final list shows.
        card.findViewById(R.id.img_right).performClick();
        // Settling after each click lets the deck move on, so the next click acts on the next
        // card.
        settle();
        waitFor(() -> choices().size() == 1);
        card.findViewById(R.id.img_left).performClick();
        settle();
        waitFor(() -> choices().size() == 2);
        card.findViewById(R.id.img_right).performClick();
        settle();
        waitFor(() -> choices().size() == 3);
        assertEquals("[true, false, true]", choices().values().toString());

        // After the third choice the result page shows. The title counts the two likes, and the
        // liked list holds one child per like.
        assertEquals(View.VISIBLE, card.findViewById(R.id.result_page).getVisibility());
        assertEquals("今天你喜欢了2个草", ((TextView) card.findViewById(R.id.result_title)).getText().toString());
        assertEquals(2, ((LinearLayout) card.findViewById(R.id.like_grass_layout)).getChildCount());

        // A click after the deck is used up only brings a toast.
        card.findViewById(R.id.img_left).performClick();
        assertEquals("翻牌子结束，不能再翻了", ShadowToast.getTextOfLatestToast());

        // coming back the same day: already played
        CardActivity again = Robolectric.buildActivity(CardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardActivity.class)).setup().get();
        // The same user on the same day gets the already-played label instead of the start label.
        waitFor(() -> "今天已经翻过牌子啦".contentEquals(((TextView) again.findViewById(R.id.btn_card_two)).getText()));
    }

    @Test
    public void dislikingEveryCardEndsWithNothingLiked() {
        CardActivity card = startGame();
        // One dislike per card in the three-card deck.
        for (int i = 0; i < 3; i++) {
            card.findViewById(R.id.img_left).performClick();
            settle();
        }
        waitFor(() -> choices().size() == 3);
        assertEquals("[false, false, false]", choices().values().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.result_page).getVisibility());
        assertEquals("今天没有喜欢的草哦", ((TextView) card.findViewById(R.id.result_title)).getText().toString());
        // With no likes the empty-state layout shows and the liked list is hidden, rather than
        // shown with no rows.
        assertEquals(View.VISIBLE, card.findViewById(R.id.have_noting_layout).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.like_grass_layout).getVisibility());
    }

    @Test
    public void theRulesAndHistoryPagesOpen() {
        logIn();
        CardActivity card = open(new Intent(RuntimeEnvironment.getApplication(), CardActivity.class));
        // isShown is true only when the view and each of its ancestors are visible.
        assertTrue(card.findViewById(R.id.card_tip).isShown() && card.findViewById(R.id.card_history).isShown());
        card.findViewById(R.id.card_tip).performClick();
        // The rules open as a CardTipDialog. Only the URL's path suffix is compared, so the host
        // may vary.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof CardTipDialog && rules.isShowing());
        WebView web = rules.findViewById(R.id.card_tip_webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/makeup/dinosaur/card/flip/rulesView"));

        card.findViewById(R.id.card_history).performClick();
        // History opens as a NativeActivity whose nativeUrl extra carries the logged-in user's id
        // as a query parameter.
        Intent history = shadowOf(card).getNextStartedActivity();
        assertEquals(NativeActivity.class.getName(), history.getComponent().getClassName());
        assertTrue(history.getStringExtra("nativeUrl").endsWith("/card/flip/myListView?userId=" + userId));
    }

    @Test
    public void leavingMidGameAsksFirst() {
        CardActivity card = startGame();
        // the back key pressed and let go: the dialog asks, and the game stays behind it
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both the down and the up event are dispatched, as a real press delivers them.
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof TipsDialog && exit.isShowing());
        assertEquals("确定要离开翻牌子吗?", ((TextView) exit.findViewById(R.id.seize_dialog_content)).getText().toString());
        // Cancel closes the dialog and leaves the activity running.
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(card.isFinishing());

        // Calling onKeyDown directly with the back key is enough to raise the dialog again.
        card.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("确定并回到首页", ((TextView) again.findViewById(R.id.btn_ok)).getText().toString());
        // Confirm finishes the activity, and isFinishing reports it at once.
        again.findViewById(R.id.btn_ok).performClick();
        assertTrue(card.isFinishing());
    }

    @Test
    public void notLoggedInOffersLoginOrCancel() {
        CardActivity card = Robolectric.buildActivity(CardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardActivity.class)).setup().get();
        // Without logIn, setup shows the logged-out layout and hides the game.
        assertEquals(View.VISIBLE, card.findViewById(R.id.no_login_layout).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.has_login_layout).getVisibility());

        card.findViewById(R.id.btn_card).performClick();
        Intent login = shadowOf(card).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default false in the lookup makes a missing extra fail the check.
        assertTrue(login.getBooleanExtra("isNeedReturn", false));

        // once logged in there (LoginActivity keeps the user and posts LoginSuccessEvent), the game is ready to start
        logIn();
        // Posting the event by hand plays LoginActivity's part. The still-running activity then
        // switches to the logged-in layout and the start label.
        EventBus.getDefault().post(new LoginSuccessEvent());
        waitFor(() -> "开始翻牌子".contentEquals(((TextView) card.findViewById(R.id.btn_card_two)).getText()));
        assertEquals(View.VISIBLE, card.findViewById(R.id.has_login_layout).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.no_login_layout).getVisibility());

        // no_login_cancel can still be clicked from code after login, and its click finishes the
        // activity.
        card.findViewById(R.id.no_login_cancel).performClick();
        assertTrue(card.isFinishing());
    }
}
