/*
 * Tests the wish dialog of activity 8. It covers spending activity keys on draws from its
 * two-prize pool, buying keys with diamonds from the coin sheet, and the rank switch that adds the
 * user to or removes them from the activity's hidden list. Each test opens the dialog through the
 * room banner and waits for its loading dialog to close before clicking. Each then checks the
 * backend's points, gift bags or diamonds along with the labels.
 */
package app.room.games;

import static org.junit.Assert.assertEquals;


import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.room.dialog.CapsuleObtainDialog;
import app.room.dialog.WishDialog;
import app.room.dialog.WishPurchaseCoinDialog;
import backend.GamesState;
import backend.State;
import com.tencent.mmkv.MMKV;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;
import symeili.top.aowu.R;

/** J-GAME-WISH: make-a-wish in a room: keys of the activity spent on wishes drawn from its prize pool. */
@RunWith(AppTestRunner.class)
public class WishTest {
    private State server;
    private State.User user;
    private GamesState.Activity activity;
    private RoomCommonActivity screen;

    @Before
    public void setUp() throws Exception {
        server = Sessions.resetBackend();
        user = GameRooms.signIn(server, "13800000162");
        activity = server.games.addActivity(8, "许愿", 80, 10);
        // Two prizes make up the pool; the tests assert only how many gifts a draw gives, not
        // which ones.
        activity.prizes.add(new GamesState.Prize(1, "玫瑰", 10, 3));
        activity.prizes.add(new GamesState.Prize(2, "火箭", 100, 1));
        // The flag is stored before the room opens, so the dialog finds it already off.
        MMKV.defaultMMKV().encode("enable.game.box.animation", false);
        server.games.addBanner(1, 5, "8", null);
        screen = GameRooms.open();
    }

    @After
    public void tearDown() {
        GameRooms.close(screen);
    }

    @Test
    public void wishesSpendKeysOnThePrizePool() {
        // Three keys are seeded before the dialog opens, so open waits for the label to read 3.
        activity.points.put(user.user_id, 3);
        WishDialog dialog = open("3");
        dialog.getBinding().ivOpenTwo.performClick();
        CapsuleObtainDialog won = find(CapsuleObtainDialog.class);
        // This button draws two gifts, so three keys drop to one and the bag holds two gifts in
        // all.
        assertEquals(2, won.getRedemption().getGift_list().stream().mapToInt(g -> g.getNum()).sum());
        Async.until(() -> "1".contentEquals(dialog.getBinding().tvKeyCount.getText()));
        int bag = 0;
        // The bag maps prize ids to counts; the counts are summed because which prize is drawn
        // varies.
        for (int n : server.giftBags.get(user.user_id).values()) bag += n;
        assertEquals(2, bag);

        ShadowToast.reset();
        dialog.getBinding().ivOpenThree.performClick();
        // The one key left is not enough for this button, so it only toasts and the points stay at
        // 1.
        assertEquals("宝箱钥匙不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) activity.points.get(user.user_id));
    }

    @Test
    public void theKeyCountBuysWishCoinsWithDiamonds() {
        // 20 diamonds is less than the 30 that the three keys chosen below cost.
        user.diamond = 20;
        WishDialog dialog = open("0");
        dialog.getBinding().tvKeyCount.performClick();
        WishPurchaseCoinDialog sheet = find(WishPurchaseCoinDialog.class);
        View view = sheet.requireView();
        Async.until(() -> "10".contentEquals(((TextView) view.findViewById(R.id.tv_price)).getText()));
        view.findViewById(R.id.iv_plus).performClick();
        view.findViewById(R.id.iv_plus).performClick();
        // The quantity starts at 1 and two presses make 3, so the total is 3 × 10 = 30.
        assertEquals("30", ((TextView) view.findViewById(R.id.tv_total)).getText().toString());

        view.findViewById(R.id.tv_submit).performClick();
        // With 20 diamonds against a total of 30, the submit ends in a toast and the balance stays
        // 20.
        Async.until(() -> "钱包余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, user.diamond);

        user.diamond = 100;
        view.findViewById(R.id.tv_submit).performClick();
        Async.until(() -> "3".contentEquals(dialog.getBinding().tvKeyCount.getText()));
        // With 100 diamonds the same submit spends 30, leaving 70, and the three keys show both on
        // the dialog and in the activity's points.
        assertEquals(70, user.diamond);
        assertEquals(3, (int) activity.points.get(user.user_id));
    }

    @Test
    public void theRankSwitchHidesTheUser() {
        WishDialog dialog = open("0");
        dialog.getBinding().swRank.performClick();
        // Both the backend's hidden set and the switch's selected state are waited for, so the
        // second click toggles from a settled state.
        Async.until(() -> activity.hidden.contains(user.user_id) && dialog.getBinding().swRank.isSelected());
        dialog.getBinding().swRank.performClick();
        Async.until(() -> !activity.hidden.contains(user.user_id) && !dialog.getBinding().swRank.isSelected());
    }

    /** Opens the sheet from the room's banner of category 5 does. */
    private WishDialog open(String keys) {
        // The keys argument is the label text expected once the dialog has read the server.
        GameRooms.tapBanner(screen, "8");
        WishDialog dialog = find(WishDialog.class);
        Async.until(() -> keys.contentEquals(dialog.getBinding().tvKeyCount.getText()));
        // Its loading dialog covers it until the keys, the rank switch and the wish info have loaded.
        Async.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d != dialog.getDialog() && d.isShowing()));
        return dialog;
    }

    private <T extends Fragment> T find(Class<T> type) {
        return GameRooms.find(screen, type);
    }
}
