package app.room.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.room.dialog.GameSingingDialog;
import backend.BackendServer;
import backend.GamesState;
import backend.State;
import testing.AppTestRunner;
import testing.Async;

/** J-GAME-SINGING: the singing game's point box from its banner: the rank shown, boxes opened with points, hiding from the rank. */
@RunWith(AppTestRunner.class)
public class GameSingingTest {
    private State server;
    private State.User user;
    private GamesState.Activity activity;
    private RoomCommonActivity screen;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        user = GameRooms.signIn(server, "13800000164");
        user.nick_name = "Singer";
        activity = server.games.addActivity(9, "唱歌", 90, 10);
        activity.prize_pool = 5000;
        activity.prizes.add(new GamesState.Prize(1, "玫瑰", 10, 1));
        activity.points.put(user.user_id, 12);
        server.games.addBanner(3, 1, "9", null);
        MMKV.defaultMMKV().encode("enable.game.animation", false);
        screen = GameRooms.open();
    }

    @After
    public void tearDown() {
        GameRooms.close(screen);
    }

    @Test
    public void opensTenBoxesWithPointsAndShowsTheRank() {
        GameRooms.tapBanner(screen, "9");
        GameSingingDialog dialog = GameRooms.find(screen, GameSingingDialog.class);
        Async.until(() -> "5000".contentEquals(dialog.getBinding().tvAmount.getText()));

        dialog.getBinding().btnMultiAction.performClick();
        Async.until(() -> activity.points.get(user.user_id) == 2 && !dialog.getBusy());
        assertEquals(10, (int) server.giftBags.get(user.user_id).get(1));

        ShadowToast.reset();
        dialog.getBinding().btnRank.performClick();
        Async.until(() -> !dialog.getBusy());
        dialog.getBinding().btnMixedAction.performClick();
        Async.until(() -> "次数不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, (int) activity.points.get(user.user_id));

        dialog.onBoxKeyEvent(new com.star.cosmo.common.event.BoxKeyEvent());
        Async.until(() -> dialog.getBinding().tvUser1.getText().length() > 0);
        assertEquals(user.nick_name, dialog.getBinding().tvUser1.getText().toString());
    }

    @Test
    public void theRankSwitchHidesTheUser() {
        GameRooms.tapBanner(screen, "9");
        GameSingingDialog dialog = GameRooms.find(screen, GameSingingDialog.class);
        Async.until(() -> "5000".contentEquals(dialog.getBinding().tvAmount.getText()));
        dialog.getBinding().swRank.performClick();
        Async.until(() -> activity.hidden.contains(user.user_id) && dialog.getBinding().swRank.isSelected());
    }
}
