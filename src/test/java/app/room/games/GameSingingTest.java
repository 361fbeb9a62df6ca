/*
 * Drives the singing game's point-box sheet inside the room screen with Robolectric, against
 * backend state that is reset for each test. setUp signs the user in and seeds game activity 9
 * with a 5000 prize pool, one prize and 12 points for the user. It also adds a room banner that
 * points at the activity, turns the game animation flag off in MMKV and opens the room. Each test
 * opens the sheet through open(), clicks its controls and then checks both the views and the
 * server state: points, gift bags, diamonds, rank records and hidden users. tearDown closes the
 * room screen so the next test gets a fresh one.
 */
package app.room.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;


import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.room.dialog.CapsuleObtainDialog;
import app.room.dialog.GameObtainDialog;
import app.room.dialog.GamePurchaseCoinDialog;
import app.room.dialog.GameSingingDialog;
import app.room.dialog.RankListDialog;
import backend.BackendServer;
import backend.GamesState;
import backend.State;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-GAME-SINGING: the singing game's point box from its banner: the user's points, boxes opened with points (with and without the animation), too few points leading to the point purchase sheet, hiding from the rank. */
@RunWith(AppTestRunner.class)
public class GameSingingTest {
    private State server;
    private State.User user;
    private GamesState.Activity activity;
    private RoomCommonActivity screen;

    @Before
    public void setUp() throws Exception {
        server = Sessions.resetBackend();
        user = GameRooms.signIn(server, "13800000164");
        user.nick_name = "Singer";
        activity = server.games.addActivity(9, "唱歌", 90, 10);
        activity.prize_pool = 5000;
        activity.prizes.add(new GamesState.Prize(1, "玫瑰", 10, 1));
        // Every point figure asserted below counts from these 12 points: a ten-box open leaves 2,
        // a single open leaves 11 and buying 5 gives 17.
        activity.points.put(user.user_id, 12);
        server.games.addBanner(3, 1, "9", null);
        // The flag is off for every test except withTheAnimationOnTheGiftsShowAfterIt, which sets
        // it back to true before it opens the sheet.
        MMKV.defaultMMKV().encode("enable.game.animation", false);
        screen = GameRooms.open();
    }

    @After
    public void tearDown() {
        GameRooms.close(screen);
    }

    @Test
    public void opensTenBoxesWithPointsAndShowsTheGiftsAndTheRank() {
        GameSingingDialog dialog = open();
        // Waiting for the score of 12 makes sure the sheet has loaded the user's points before the
        // first box is opened.
        Async.until(() -> "12".contentEquals(dialog.getBinding().tvScore.getText()));

        // The multi button opens ten boxes. The single prize comes back with a count of 10, and
        // the points drop from 12 to 2.
        dialog.getBinding().btnMultiAction.performClick();
        GameObtainDialog won = GameRooms.find(screen, GameObtainDialog.class);
        assertEquals(10, won.redemption.getGift_list().get(0).getNum());
        assertEquals(1, won.binding.rvList.getAdapter().getItemCount());
        won.binding.tvOk.performClick();
        // Idling the main looper lets the dismissal started by tvOk finish before the test checks
        // that the dialog is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(won.isRemoving() || !won.isAdded());
        assertEquals(2, (int) activity.points.get(user.user_id));
        Async.until(() -> "2".contentEquals(dialog.getBinding().tvScore.getText()));
        // The user's gift bag now holds 10 of gift id 1, the prize seeded in setUp.
        assertEquals(10, (int) server.giftBags.get(user.user_id).get(1));
        // After the draw, the rank row shows the user's nick name.
        Async.until(() -> user.nick_name.contentEquals(dialog.getBinding().tvUser1.getText()));
    }

    @Test
    public void withTheAnimationOnTheGiftsShowAfterIt() {
        MMKV.defaultMMKV().encode("enable.game.animation", true);
        GameSingingDialog dialog = open();
        // With the animation on, the rank button yields a CapsuleObtainDialog holding one gift and
        // costs one point: 12 becomes 11. The sheet is no longer busy afterwards.
        dialog.getBinding().btnRank.performClick();
        CapsuleObtainDialog won = GameRooms.find(screen, CapsuleObtainDialog.class);
        assertEquals(1, won.getRedemption().getGift_list().get(0).getNum());
        assertEquals(11, (int) activity.points.get(user.user_id));
        assertTrue(!dialog.getBusy());
    }

    @Test
    public void tooFewPointsOpenThePointPurchaseSheet() {
        // A second user with a recorded draw of 30 gives the rank a top entry, which the sheet's
        // icon1 opens later.
        State.User top = server.userForPhone("13800000165");
        top.nick_name = "Top";
        Map<String, Object> draw = new HashMap<>();
        draw.put("user_id", top.user_id);
        draw.put("num", 30);
        activity.records.add(draw);
        GameSingingDialog dialog = open();

        // The mixed button is refused with the not-enough toast while the user holds 12 points.
        dialog.getBinding().btnMixedAction.performClick();
        Async.until(() -> "您的觅宝次数不足".equals(ShadowToast.getTextOfLatestToast()));
        // 1.5 seconds of main-looper time lets the delayed step run that shows the point purchase
        // sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        GamePurchaseCoinDialog sheet = GameRooms.find(screen, GamePurchaseCoinDialog.class);
        // The sheet shows a price of 10 diamonds per point and the activity title seeded in setUp.
        Async.until(() -> "10".contentEquals(sheet.getBinding().price.getText()));
        assertEquals("唱歌", sheet.getBinding().activityTitle.getText().toString());

        // 20 points at 10 each cost 200 diamonds, more than the user's 100. The purchase is
        // refused with the balance toast and no diamonds are taken.
        sheet.getBinding().etNum.setText("20");
        sheet.getBinding().tvBuy.performClick();
        Async.until(() -> "钱包余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, user.diamond);

        sheet.getBinding().icon1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rank dialog is looked up by tag among the sheet's child fragments. It opens with
        // type 1 on the top user, the one holding the 30-draw record.
        RankListDialog rank = (RankListDialog) sheet.getChildFragmentManager().findFragmentByTag("RankListDialog");
        assertEquals(1, rank.getType());
        assertEquals(top.user_id, rank.getUserId());

        // 5 points at 10 each cost 50 diamonds. The balance goes from 100 to 50 and the points
        // from 12 to 17, and the sheet closes once the purchase goes through.
        sheet.getBinding().etNum.setText("5");
        sheet.getBinding().tvBuy.performClick();
        Async.until(() -> !sheet.isAdded());
        assertEquals(50, user.diamond);
        assertEquals(17, (int) activity.points.get(user.user_id));
    }

    @Test
    public void theRankSwitchHidesTheUser() {
        GameSingingDialog dialog = open();
        dialog.getBinding().swRank.performClick();
        // Both conditions are awaited together because the server-side hide and the switch's
        // selected state arrive asynchronously.
        Async.until(() -> activity.hidden.contains(user.user_id) && dialog.getBinding().swRank.isSelected());
    }

    @Test
    public void theModeButtonsSwitchBetweenAdvancedAndNormalBoxes() {
        GameSingingDialog dialog = open();
        // The mode switch selects rank type 6 and shows the default animation. btnGameState then
        // returns to type 5, hides that animation and shows the centre image.
        dialog.getBinding().btnModeSwitch.performClick();
        assertEquals(6, dialog.rankType);
        assertEquals(View.VISIBLE, dialog.getBinding().ivDefaultAnim.getVisibility());
        dialog.getBinding().btnGameState.performClick();
        assertEquals(5, dialog.rankType);
        assertEquals(View.GONE, dialog.getBinding().ivDefaultAnim.getVisibility());
        assertEquals(View.VISIBLE, dialog.getBinding().ivCenter.getVisibility());
    }

    /** An advanced game whose rank config answers after its rules: the costs shown are the advanced one's. */
    @Test
    public void anAdvancedGameShowsItsCostsWhenItsConfigComesLate() throws Exception {
        // This activity is marked with playact_type 6 before the sheet is opened.
        activity.playact_type = 6;
        // The hold parks the getActivity request: reached opens when the request arrives, and
        // counting down released lets it answer.
        BackendServer.Hold config = BackendServer.shared().hold("/v1/activity/getActivity", body -> true);
        GameRooms.tapBanner(screen, "9");
        GameSingingDialog dialog = GameRooms.find(screen, GameSingingDialog.class);
        config.reached.await();
        // While the config is still held, the score of 12 arrives, so the other requests finish
        // before the config does.
        Async.until(() -> "12".contentEquals(dialog.getBinding().tvScore.getText()));
        config.released.countDown();
        Async.until(() -> "5000".contentEquals(dialog.getBinding().tvAmount.getText()));
        // Once released, the config fills in the 5000 pool and a one-box cost of 2, the advanced
        // costs.
        Async.until(() -> "2".contentEquals(dialog.getBinding().tvCostOne.getText()));
    }

    /** Opens the sheet from the room's banner of category 1, once its rank config has loaded. */
    private GameSingingDialog open() {
        GameRooms.tapBanner(screen, "9");
        GameSingingDialog dialog = GameRooms.find(screen, GameSingingDialog.class);
        // tvAmount shows the 5000 pool from setUp, so seeing it marks the rank config as loaded.
        Async.until(() -> "5000".contentEquals(dialog.getBinding().tvAmount.getText()));
        return dialog;
    }
}
