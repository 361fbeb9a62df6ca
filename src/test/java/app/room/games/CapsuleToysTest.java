/*
 * Drives the capsule-toy game in a room through its dialogs, against the fake games backend. setUp
 * resets the backend, signs a user in, adds activity 7 with two prizes and a banner pointing at
 * it, turns the draw animation off, records routes and opens a game room. tearDown closes the room
 * and turns the animation off again. open() taps the banner and waits for 0 coins and rule text
 * "100", so every test starts from loaded data. find returns the dialog of a given type on the
 * room screen.
 */
package app.room.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.room.dialog.CapsuleObtainDialog;
import app.room.dialog.CapsuleToysDialog;
import app.room.dialog.CapsuleToysPurchaseCoinDialog;
import app.room.dialog.CapsuleToysResultDialog;
import backend.GamesState;
import backend.State;
import com.tencent.mmkv.MMKV;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Sessions;

/** J-GAME-CAPSULE: capsule toys in a room: coins bought with diamonds, draws from the prize pool, hiding from the rank. */
@RunWith(AppTestRunner.class)
public class CapsuleToysTest {
    private State server;
    private State.User user;
    private GamesState.Activity activity;
    private RoomCommonActivity screen;

    @Before
    public void setUp() throws Exception {
        server = Sessions.resetBackend();
        user = GameRooms.signIn(server, "13800000161");
        activity = server.games.addActivity(7, "扭蛋", 70, 10);
        activity.prizes.add(new GamesState.Prize(1, "玫瑰", 10, 3));
        activity.prizes.add(new GamesState.Prize(2, "火箭", 100, 1));
        // The draw animation is off by default, so a draw shows its prize without waiting for the
        // animation. Only the animated test turns it on.
        MMKV.defaultMMKV().encode("enable.capsule.toys.animation", false);
        // Route recording lets the diamond-shortage test check that the wallet screen was asked
        // for.
        Routes.record();
        server.games.addBanner(1, 6, "7", null);
        screen = GameRooms.open();
    }

    @After
    public void tearDown() {
        GameRooms.close(screen);
        MMKV.defaultMMKV().encode("enable.capsule.toys.animation", false);
    }

    @Test
    public void buysCoinsAndDrawsOnceAndThreeTimes() {
        CapsuleToysDialog dialog = open();
        dialog.getBinding().tvRecharge.performClick();
        CapsuleToysPurchaseCoinDialog purchase = find(CapsuleToysPurchaseCoinDialog.class);
        // The price arrives from the backend, so the test waits for it before submitting.
        Async.until(() -> "10".contentEquals(purchase.getBinding().tvPrice.getText()));
        purchase.getBinding().etCount.setText("4");
        purchase.getBinding().btnSubmit.performClick();

        CapsuleToysResultDialog result = find(CapsuleToysResultDialog.class);
        assertEquals(4, result.getCount());
        // 4 coins at the price of 10 cost 40 diamonds. The user's 100 diamonds drop to 60.
        assertEquals(60, user.diamond);
        Async.until(() -> "4".contentEquals(dialog.getBinding().tvLuckyCoin.getText()));

        dialog.getBinding().btnDrawOne.performClick();
        CapsuleObtainDialog once = find(CapsuleObtainDialog.class);
        assertEquals(1, once.getRedemption().getGift_list().get(0).getNum());
        // One draw costs one coin: 4 − 1 = 3.
        Async.until(() -> "3".contentEquals(dialog.getBinding().tvLuckyCoin.getText()));
        once.dismiss();

        dialog.drawCapsule(3);
        // A three-coin draw takes the count from 3 to 0.
        Async.until(() -> "0".contentEquals(dialog.getBinding().tvLuckyCoin.getText()));
        int won = 0;
        for (int n : server.giftBags.get(user.user_id).values()) won += n;
        // The sum of the user's gift-bag counts, 1 + 3 = 4, must match the total number drawn.
        assertEquals(4, won);
        // The activity's draw records must also add up to the 4 prizes.
        assertEquals(4, activity.records.stream().mapToInt(r -> (Integer) r.get("num")).sum());
    }

    @Test
    public void tooFewCoinsOpensThePurchaseAndTooFewDiamondsTheWallet() {
        CapsuleToysDialog dialog = open();
        ShadowToast.reset();
        // With 0 coins, the fifteen-coin draw is refused with the not-enough-lucky-coins toast.
        dialog.getBinding().btnDrawFifteen.performClick();
        assertEquals("抱歉，您的幸运币数量不足", ShadowToast.getTextOfLatestToast());
        // The purchase dialog opens after a delay, so the looper is advanced 500 ms before looking
        // for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        CapsuleToysPurchaseCoinDialog purchase = find(CapsuleToysPurchaseCoinDialog.class);
        Async.until(() -> "10".contentEquals(purchase.getBinding().tvPrice.getText()));

        purchase.getBinding().etCount.setText("11");
        // 11 coins at 10 each cost 110 diamonds, more than the user's 100, so the backend refuses
        // with "钻石不足".
        purchase.getBinding().btnSubmit.performClick();
        Async.until(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After a further delay the wallet route is asked for, and nothing was charged and no
        // coins were added.
        Async.until(() -> Routes.asked("/module_wallet/WalletActivityV2"));
        assertEquals(100, user.diamond);
        assertEquals(0, (int) activity.points.getOrDefault(user.user_id, 0));
    }

    @Test
    public void theRankSwitchTellsTheServerWhetherToHideTheUser() {
        activity.hidden.add(user.user_id);
        CapsuleToysDialog dialog = open();
        // The user starts hidden, so once loaded the switch shows as selected.
        Async.until(() -> dialog.getBinding().swRank.isSelected());

        // One switch a test: a second tap before the first answer is applied could see the answers
        // applied out of order.
        dialog.getBinding().swRank.performClick();
        // The tap has the backend stop hiding the user, and the switch then shows as unselected.
        Async.until(() -> !activity.hidden.contains(user.user_id));
        Async.until(() -> !dialog.getBinding().swRank.isSelected());
    }

    @Test
    public void anAnimatedDrawShowsItsPrizeOnceTheAnimationIsOver() {
        activity.points.put(user.user_id, 2);
        // Enabled before the banner is tapped, so the sheet opened below runs with the animation
        // on.
        MMKV.defaultMMKV().encode("enable.capsule.toys.animation", true);
        GameRooms.tapBanner(screen, "7");
        CapsuleToysDialog dialog = find(CapsuleToysDialog.class);
        Async.until(() -> "2".contentEquals(dialog.getBinding().tvLuckyCoin.getText()));

        dialog.getBinding().btnDrawOne.performClick();
        CapsuleObtainDialog won = find(CapsuleObtainDialog.class);
        assertEquals(1, won.getRedemption().getGift_list().get(0).getNum());
        Async.until(() -> "1".contentEquals(dialog.getBinding().tvLuckyCoin.getText()));
        // The backend's coin count for the user drops from 2 to 1, matching the shown count.
        assertEquals(1, (int) activity.points.get(user.user_id));
    }

    /** Opens the sheet from the room's banner of category 6 does. */
    private CapsuleToysDialog open() {
        // The banner added in setUp carries "7", the id of the activity that the tap opens.
        GameRooms.tapBanner(screen, "7");
        CapsuleToysDialog dialog = find(CapsuleToysDialog.class);
        Async.until(() -> "0".contentEquals(dialog.getBinding().tvLuckyCoin.getText()));
        // The rule text reads "100" once the activity's data is loaded.
        Async.until(() -> "100".contentEquals(dialog.getBinding().tvRule3.getText()));
        return dialog;
    }

    private <T extends Fragment> T find(Class<T> type) {
        return GameRooms.find(screen, type);
    }
}
