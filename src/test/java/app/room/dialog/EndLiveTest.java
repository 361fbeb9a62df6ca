/*
 * Checks the end-of-live summary the owner gets after dissolving room 81, and that a guest cannot
 * dissolve it. setUp fixes the backend clock and opens the live 3725 seconds before now. It
 * records three gifts to the owner: 300 and 200 within the live, and 999 from two hours earlier.
 * enter() opens the room screen and returns its PartyRoomFragment. The tests call destroyRoom on
 * the fragment's view model and look for the child dialog tagged "endLive".
 */
package app.room.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.star.cosmo.room.ui.roombase.RoomScreenTest;
import com.star.cosmo.room.ui.rank.room.VoiceRoomRankTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.gift.RoomManager;
import backend.BackendServer;
import backend.RoomsetState;
import backend.State;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

@RunWith(AppTestRunner.class)
public class EndLiveTest {
    private State server;
    private State.User owner;
    private ActivityController<RoomCommonActivity> room;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        RoomManager.getInstance().reset();
        owner = server.userForPhone("13800000141");
        State.Room live = new State.Room(81, 1, "Late Show", 1);
        live.owner_id = owner.user_id;
        server.rooms.add(live);
        // A fixed clock: the live's length does not grow while the test runs.
        server.roomset.clock = java.time.Clock.fixed(java.time.Instant.now(), java.time.ZoneId.systemDefault());
        // now comes from the same fixed clock, so the opening time and gift times line up with
        // what the backend computes at dissolve time.
        long now = server.roomset.clock.instant().getEpochSecond();
        // 3725 s is 1 h 2 min 5 s (3600 + 120 + 5), the duration the first test expects.
        server.roomset.opened.put(81, now - 3725);
        State.User fan = server.userForPhone("13800000142");
        State.User other = server.userForPhone("13800000143");
        server.roomset.recordGift(new RoomsetState.GiftRecord(fan.user_id, owner.user_id, 81, 300, null, false, now - 60));
        server.roomset.recordGift(new RoomsetState.GiftRecord(other.user_id, owner.user_id, 81, 200, null, false, now - 30));
        // This gift predates the live's opening (now − 7200 < now − 3725), so the summary must
        // leave it out.
        server.roomset.recordGift(new RoomsetState.GiftRecord(other.user_id, owner.user_id, 81, 999, null, false, now - 7200));
    }

    @After
    public void tearDown() {
        // The controller is null when a test never opened the room, hence the check.
        if (room != null) room.pause().stop().destroy();
        RoomManager.getInstance().reset();
    }

    private PartyRoomFragment enter() {
        room = RoomConfigTest.open(81);
        return RoomConfigTest.fragment(room);
    }

    /** The owner dissolves the room: it ends in the end-of-live summary of the live's gifts, and closing it leaves. */
    @Test
    public void dissolvingTheRoomShowsTheEndOfLiveSummary() {
        Sessions.logIn(server, owner);
        shadowOf(Looper.getMainLooper()).idle();
        PartyRoomFragment fragment = enter();

        fragment.getViewModel().destroyRoom();
        EndLiveDialog[] dialog = new EndLiveDialog[1];
        // The dialog is added asynchronously, and its binding only exists once its view is
        // created, so the test waits for both.
        Async.until(() -> (dialog[0] = (EndLiveDialog) fragment.getChildFragmentManager().findFragmentByTag("endLive")) != null
                && dialog[0].binding != null);
        assertEquals("Late Show", dialog[0].binding.tvRoomName.getText().toString());
        // 300 + 200 = 500. The 999 gift from before the opening is not counted.
        assertEquals("500", dialog[0].binding.tvIncome.getText().toString());
        // Two distinct givers, the fan and the other user.
        assertEquals("2", dialog[0].binding.tvConsumeUsers.getText().toString());
        assertTrue(dialog[0].binding.tvDuration.getText().toString().contains("0 天 1 小时 2 分钟 5 秒"));
        // Dissolving removes the room from the backend.
        assertNull(server.room(81));

        dialog[0].binding.btnClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.get().isFinishing());
    }

    /** The live begins as its owner enters the room from the main screen: the summary counts the gifts given since, and its length. */
    @Test
    public void theSummaryCountsFromTheOwnerEnteringTheRoom() throws Exception {
        // Clearing the opening times makes the owner's entry below the only thing that can start
        // the live.
        server.roomset.opened.clear();
        // The clock is still the fixed one from setUp, so entered equals the now used for setUp's
        // gifts, and those all predate the live.
        java.time.Instant entered = server.roomset.clock.instant();
        Sessions.logIn(server, owner);
        room = RoomScreenTest.enterFromTheRecommendPage();
        PartyRoomFragment fragment = RoomConfigTest.fragment(room);
        State.User fan = server.userForPhone("13800000142");
        State.User other = server.userForPhone("13800000143");
        fan.diamond = 1000;
        other.diamond = 1000;
        // Moving the clock 50 s past entering stamps the two gifts below inside the live.
        server.roomset.clock = java.time.Clock.fixed(entered.plusSeconds(50), java.time.ZoneId.systemDefault());
        VoiceRoomRankTest.give(server, 81, fan, owner, 2, 1);
        VoiceRoomRankTest.give(server, 81, other, owner, 1, 3);
        // Dissolving at entered + 100 s gives the 1 min 40 s duration asserted below.
        server.roomset.clock = java.time.Clock.fixed(entered.plusSeconds(100), java.time.ZoneId.systemDefault());

        fragment.getViewModel().destroyRoom();
        EndLiveDialog[] dialog = new EndLiveDialog[1];
        Async.until(() -> (dialog[0] = (EndLiveDialog) fragment.getChildFragmentManager().findFragmentByTag("endLive")) != null
                && dialog[0].binding != null);
        // Only the two gifts given after entering count, since all of setUp's records are older
        // than the entry.
        assertEquals("523", dialog[0].binding.tvIncome.getText().toString());
        assertEquals("2", dialog[0].binding.tvConsumeUsers.getText().toString());
        assertTrue(dialog[0].binding.tvDuration.getText().toString().contains("0 天 0 小时 1 分钟 40 秒"));
    }

    /** Only the owner may dissolve a room: a guest is told so, and the room stays. */
    @Test
    public void aGuestCannotDissolveTheRoom() {
        Sessions.logIn(server, server.userForPhone("13800000142"));
        shadowOf(Looper.getMainLooper()).idle();
        PartyRoomFragment fragment = enter();

        fragment.getViewModel().destroyRoom();
        // The guest gets the no-permission toast, and the room must still exist on the backend
        // with no summary dialog.
        Async.until(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.room(81) != null);
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("endLive"));
    }
}
