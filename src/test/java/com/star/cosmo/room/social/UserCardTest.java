/*
 * Checks the user card opened from a room. `setUp` resets the backend and `RoomManager` and logs
 * the user in to the app only; IM is never logged in here. Each test seats another user in a new
 * room and opens it with `SocialRooms.open`. It then taps a seat or, in the order room, the host
 * avatar. It finds the `VoiceRoomPersonalDialog` in the screen's fragment manager and waits for
 * its view and its loaded info. The first test also follows and unfollows, checking the button
 * text, the toasts and the backend's `wallweb` after each step.
 */
package com.star.cosmo.room.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.gift.RoomManager;
import app.room.binding.RoomBinding;
import app.room.binding.PersonalCardBinding;
import app.room.dialog.VoiceRoomPersonalDialog;
import backend.BackendServer;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-ROOM-USERCARD: a tap on someone's seat opens their card; follow, then unfollow them. */
@RunWith(AppTestRunner.class)
public class UserCardTest {
    /**
     * Backend state shared with the app; rooms and relations are set on it, and follows are read
     * from it.
     */
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        // Reset so rooms, relations and follows from earlier tests are gone.
        server.reset();
        RoomManager.getInstance().reset();
        // Clears the room id a previous test left behind.
        RoomManager.getInstance().state.roomId = -1;
        user = server.userForPhone("13800000092");
        // Logs in to the app session only.
        Sessions.logIn(server, user);
        // Runs the main-thread work the log-in posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSeatedUsersCardFollowsAndUnfollowsThem() {
        State.User owner = server.userForPhone("13800000093");
        State.User carol = server.userForPhone("13800000098");
        carol.nick_name = "Carol";
        State.Room room = new State.Room(61, 1, "Card Room", 2);
        room.owner_id = owner.user_id;
        // Carol sits in `seats[1]`, yet she appears as the seat list's first entry, as the wait
        // below checks.
        room.seats[1] = carol.user_id;
        server.rooms.add(room);
        // Carol shows one relation (with the owner) on her card.
        server.relations.relate(carol.user_id, owner.user_id, 2, 100, System.currentTimeMillis()).shownByA = true;
        RoomCommonActivity screen = SocialRooms.open(61);
        PartyRoomFragment fragment = SocialRooms.room(screen);
        // Seat items hold user ids as strings, so Carol's id is compared through `String.valueOf`.
        // The row must also be laid out before it can be clicked.
        Async.until(() -> fragment.seatAdapter.getItemCount() > 0 && String.valueOf(carol.user_id).equals(fragment.seatAdapter.differ.getCurrentList().get(0).getUserId())
                && ((RoomBinding) fragment.mBinding).rvSeat.findViewHolderForAdapterPosition(0) != null);

        ((RoomBinding) fragment.mBinding).rvSeat.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The card is added to the activity's fragment manager, so it is searched for there.
        Async.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VoiceRoomPersonalDialog));
        VoiceRoomPersonalDialog card = (VoiceRoomPersonalDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VoiceRoomPersonalDialog).findFirst().get();
        Async.until(() -> card.getView() != null);
        PersonalCardBinding binding = card.binding;
        // The card's info arrives after its view, so the name and follow button are read only once
        // `getInfo()` is non-null.
        Async.until(() -> card.getInfo() != null);
        assertEquals("Carol", binding.tvName.getText().toString());
        // Not yet following: the button shows "关注".
        assertEquals("关注", binding.tvFollow.getText().toString());
        Async.until(() -> binding.llRelation.getChildCount() == 1);
        // Each relation row is tagged with the other user's id, so the one row carries the owner's
        // id.
        assertEquals(owner.user_id, binding.llRelation.getChildAt(0).getTag());

        // The first click follows: the text turns to "已关注", and the backend records the follow
        // before the toast is checked.
        binding.tvFollow.performClick();
        Async.until(() -> "已关注".equals(binding.tvFollow.getText().toString()));
        assertTrue(server.wallweb.follows(user.user_id, carol.user_id));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // The same button unfollows when clicked again, turning back to "关注" and clearing the
        // backend follow.
        binding.tvFollow.performClick();
        Async.until(() -> "关注".equals(binding.tvFollow.getText().toString()));
        assertFalse(server.wallweb.follows(user.user_id, carol.user_id));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrderRoomsHostAvatarOpensTheHostsCard() {
        State.User dave = server.userForPhone("13800000099");
        dave.nick_name = "Dave";
        // Category 5 is mapped to `ORDER_ROOM`, so room 62 opens with the order room's title bar.
        server.addCategory(5, "派单", RoomCommonActivity.ORDER_ROOM);
        State.Room room = new State.Room(62, 5, "Order Room", 1);
        // Dave takes seat 0, which the order room shows as the big head seat.
        room.seats[0] = dave.user_id;
        server.rooms.add(room);
        RoomCommonActivity screen = SocialRooms.open(62);
        PartyRoomFragment fragment = SocialRooms.room(screen);
        // Waits until the view model's big-head seat holds Dave's id, compared as a string.
        Async.until(() -> fragment.getViewModel().bigHeadSeat.getValue() != null
                && String.valueOf(dave.user_id).equals(fragment.getViewModel().bigHeadSeat.getValue().getUserId()));

        // The anchor avatar in the title bar opens the card for the big-head seat's user.
        fragment.getBinding().titleView.ivAnchorAvatar.performClick();
        Async.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VoiceRoomPersonalDialog));
        VoiceRoomPersonalDialog card = (VoiceRoomPersonalDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VoiceRoomPersonalDialog).findFirst().get();
        Async.until(() -> card.getView() != null && card.getInfo() != null);
        assertEquals("Dave", card.binding.tvName.getText().toString());
    }
}
