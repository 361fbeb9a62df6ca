/*
 * Checks the recount row in the owner's host-seat sheet. The test puts the owner in seat 0 of room
 * 93, logs them in and opens the room. It waits until the host seat shows the owner's nickname and
 * lets the delayed entry steps run. It then taps the host seat, which opens OwnerSeatDialog, and
 * taps the recount row. It expects the success toast "麦位计数清除成功" and exactly one entry keyed "93:"
 * plus the owner's id in the backend's cleared-score map.
 */
package app.room.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.gift.RoomManager;
import app.room.binding.RoomBinding;
import backend.BackendServer;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** The owner's seat sheet's recount row clears the score of the host seat and its user. */
@RunWith(AppTestRunner.class)
public class OwnerSeatRecountTest {
    private ActivityController<RoomCommonActivity> room;

    @Before
    public void setUp() {
        RoomManager.getInstance().reset();
    }

    @After
    public void tearDown() {
        if (room != null) room.pause().stop().destroy();
        RoomManager.getInstance().reset();
    }

    @Test
    public void theRecountRowClearsTheHostSeatsScore() throws Exception {
        State server = BackendServer.shared().state;
        server.reset();
        State.User owner = server.userForPhone("13800000191");
        State.Room live = new State.Room(93, 1, "Recount", 1);
        // The nickname is set before entering so the host seat's text can be matched below.
        owner.nick_name = "Owner";
        live.owner_id = owner.user_id;
        // Seat index 0 is the host seat.
        live.seats[0] = owner.user_id;
        server.rooms.add(live);
        Sessions.logIn(server, owner);
        shadowOf(Looper.getMainLooper()).idle();
        room = RoomConfigTest.open(93);
        PartyRoomFragment fragment = RoomConfigTest.fragment(room);

        // Waiting for the nickname ensures the host seat is bound to the owner before it is
        // tapped.
        Async.until(() -> "Owner".equals(((RoomBinding) fragment.mBinding).tvHostSeat.getText().toString()));
        // The room's entry steps run 100 and 500 ms after entering; they are over before the seat is touched.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ((RoomBinding) fragment.mBinding).tvHostSeat.performClick();
        OwnerSeatDialog sheet = RoomConfigTest.shown(fragment.getChildFragmentManager(), OwnerSeatDialog.class);
        sheet.requireView().findViewById(R.id.tv_recount).performClick();
        Async.until(() -> "麦位计数清除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.roomset.scoresCleared.containsKey("93:" + owner.user_id));
        // A size of 1 shows that only the host seat's score was cleared, not every seat in the
        // room.
        assertEquals(1, server.roomset.scoresCleared.size());
    }
}
