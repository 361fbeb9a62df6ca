/*
 * Exercises the owner's, an admin's and a guest's taps on room 95's seat grid, plus the seated
 * user's sheet (PayDialogFragment). setUp registers category 1 for the owner-room variant. It
 * seats the owner in backend seat 0 and Amy in seat 2, and marks Amy online. enter logs a user in,
 * opens the room and waits until grid entry 1 shows Amy. tap clicks a grid position once its view
 * holder exists. sheet taps position 1 and returns the sheet shown. Since the grid leaves out the
 * host, position p is backend seat p + 1, so position 1 is Amy's seat 2.
 */
package app.room.dialog;

import static app.room.dialog.RoomConfigTest.fragment;
import static app.room.dialog.RoomConfigTest.open;
import static app.room.dialog.RoomConfigTest.seat;
import static app.room.dialog.RoomConfigTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.gift.RoomManager;
import backend.BackendServer;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-ROOM-SEATS / J-ROOM-USERCARD: the owner's taps on the seat grid and the seated user's sheet (PayDialogFragment). */
@RunWith(AppTestRunner.class)
public class SeatManagerTest {
    private State server;
    private State.User owner;
    private State.User amy;
    private State.Room live;
    private ActivityController<RoomCommonActivity> room;
    private PartyRoomFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        RoomManager.getInstance().reset();
        owner = server.userForPhone("13800000171");
        amy = server.userForPhone("13800000172");
        amy.nick_name = "Amy";
        // An owner's room (service type 1), whose seats the owner's room variant serves.
        server.addCategory(1, "交友", RoomCommonActivity.OWNER_ROOM);
        live = new State.Room(95, 1, "Stage", 1);
        live.owner_id = owner.user_id;
        live.seats[0] = owner.user_id;
        live.seats[2] = amy.user_id;
        live.online.add(amy.user_id);
        server.rooms.add(live);
    }

    @After
    public void tearDown() {
        if (room != null) room.pause().stop().destroy();
        RoomManager.getInstance().reset();
        // isEntering is reset separately, so a true left by one test cannot end another test's
        // wait on it.
        RoomManager.getInstance().isEntering = false;
    }

    private void enter() {
        enter(owner);
    }

    private void enter(State.User user) {
        Sessions.logIn(server, user);
        shadowOf(Looper.getMainLooper()).idle();
        room = open(95);
        fragment = fragment(room);
        Async.until(() -> {
            java.util.List<SeatBean> seats = fragment.seatAdapter.differ.getCurrentList();
            // The list starts empty before the seats load, so its size is checked before reading
            // entry 1.
            return "Amy".equals(seats.size() > 1 ? seats.get(1).getUserName() : null);
        });
    }

    /** Taps the seat of the grid (from 0, the host's not counted). */
    private void tap(int position) {
        RecyclerView grid = fragment.requireView().findViewById(R.id.rv_seat);
        // A view holder exists only after the grid has laid out that position, hence the poll.
        Async.until(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PayDialogFragment sheet() {
        tap(1);
        // The sheet is a child of the room fragment, not of the activity.
        return shown(fragment.getChildFragmentManager(), PayDialogFragment.class);
    }

    /** The owner can't switch seats: an empty seat is refused and stays empty. */
    @Test
    public void theOwnerCantSwitchSeats() {
        enter();
        // Position 3 is backend seat 4, empty in setUp. The owner is refused with a toast and
        // stays in seat 0.
        tap(3);
        assertEquals("房主无法切换座位", ShadowToast.getTextOfLatestToast());
        assertEquals(0, live.seats[4]);
        assertEquals(owner.user_id, live.seats[0]);
    }

    /** Muting a seated user's mic reaches the room's seat, and the sheet then offers to release it. */
    @Test
    public void theOwnerMutesASeatsMic() {
        enter();
        PayDialogFragment sheet = sheet();
        TextView mute = sheet.requireView().findViewById(R.id.tv_mute);
        // "禁麦" is the mute label shown while the seat is not muted.
        assertEquals("禁麦", mute.getText().toString());
        mute.performClick();

        Async.until(() -> seat(1).isSeatMute());
        assertTrue(server.roomset.micMuted(95).contains(amy.user_id));
        // The sheet closes after the action. The next sheet() reopens it, now labelled "解除禁麦"
        // (release the mute).
        Async.until(() -> !sheet.isAdded());
        assertEquals("解除禁麦", ((TextView) sheet().requireView().findViewById(R.id.tv_mute)).getText().toString());
    }

    /** The sheet takes the user off the seat; made an admin; kicked out of the room after a confirm. */
    @Test
    public void theOwnerManagesTheSeatedUser() {
        enter();
        sheet().requireView().findViewById(R.id.tv_admin).performClick();
        // Both the backend and the client's view model must know Amy is an admin before the
        // reopened sheet can show the "取消管理" label.
        Async.until(() -> server.roomset.admins(95).contains(amy.user_id));
        Async.until(() -> fragment.getViewModel().isUserAdmin(amy.user_id));
        assertEquals("取消管理", ((TextView) sheet().requireView().findViewById(R.id.tv_admin)).getText().toString());

        sheet().requireView().findViewById(R.id.tv_kick_out).performClick();
        // The confirm fragment is added asynchronously, and its dialog, with the button clicked
        // below, exists only once getDialog is non-null.
        Async.until(() -> fragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PayConfirmDialog && ((PayConfirmDialog) f).getDialog() != null));
        PayConfirmDialog confirm = (PayConfirmDialog) fragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PayConfirmDialog).findFirst().get();
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Kicking removes Amy from the room's online users and empties backend seat 2.
        Async.until(() -> !live.online.contains(amy.user_id) && live.seats[2] == 0);
        // The emptied seat's user id may read either null or empty, so both are accepted.
        Async.until(() -> seat(1).getUserId() == null || seat(1).getUserId().isEmpty());
    }

    /** An admin of the room (loaded on entering) gets the seated user's sheet and mutes the seat. */
    @Test
    public void anAdminMutesASeatFromTheSheet() {
        State.User ben = server.userForPhone("13800000173");
        // Ben is made an admin before entering because admins are loaded on entering.
        server.roomset.admins(95).add(ben.user_id);
        enter(ben);
        Async.until(() -> RoomManager.getInstance().isEntering);

        sheet().requireView().findViewById(R.id.tv_mute).performClick();
        Async.until(() -> server.roomset.micMuted(95).contains(amy.user_id));
    }

    /** A guest who is no admin gets the seated user's card, not the sheet. */
    @Test
    public void aGuestSeesTheSeatedUsersCard() throws Exception {
        State.User ben = server.userForPhone("13800000173");
        BackendServer backend = BackendServer.shared();
        enter(ben);
        // The test waits until the room user list has been asked for, so the tap below sees the
        // room after that load.
        Async.until(() -> backend.calls().contains("/v1/room/getRoomUserList"));

        tap(1);
        // The card is shown on the activity's fragment manager, while the owner's sheet goes on
        // the fragment's child manager.
        VoiceRoomPersonalDialog card = shown(room.get().getSupportFragmentManager(), VoiceRoomPersonalDialog.class);
        assertEquals(String.valueOf(amy.user_id), card.getSeat().getUserId());
        assertTrue(fragment.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PayDialogFragment));
    }

    /** Taking the user off the seat ("抱下麦") empties it in the voice room. */
    @Test
    public void theOwnerTakesTheUserOffTheSeat() {
        enter();
        sheet().requireView().findViewById(R.id.tv_hold_down).performClick();
        // Taking Amy down empties backend seat 2, and the success toast "抱下麦成功" follows.
        Async.until(() -> live.seats[2] == 0);
        Async.until(() -> "抱下麦成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J-ROOM-SEATSCORE: one seat's score is cleared from its user's sheet. */
    @Test
    public void theOwnerClearsOneSeatsScore() {
        // Seat scoring is switched on for room 95 before entering, so the seats carry scores.
        server.roomset.settings(95).seat_score_status = 1;
        // A 250 gift from the owner to Amy in room 95, stamped with the backend clock's now, is
        // what makes her seat's score 250.
        server.roomset.recordGift(new backend.RoomsetState.GiftRecord(owner.user_id, amy.user_id, 95, 250, null, false,
                server.roomset.clock.instant().getEpochSecond()));
        enter();
        Async.until(() -> seat(1).getSeatScore() == 250);

        sheet().requireView().findViewById(R.id.tv_clean_score).performClick();
        Async.until(() -> "麦位计数清除成功".equals(ShadowToast.getTextOfLatestToast()));
        Async.until(() -> seat(1).getSeatScore() == 0);
        // Cleared scores are keyed "room:user", here "95:" plus Amy's id.
        assertTrue(server.roomset.scoresCleared.containsKey("95:" + amy.user_id));
    }
}
