package com.star.cosmo.room.ui.roombase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.dialog.InputMessageDialog;
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog;
import com.star.cosmo.room.ui.rank.room.VoiceRoomRankTest;
import com.star.cosmo.room.view.title.LiveTitleView;
import com.star.cosmo.room.view.wish.WishView;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.gift.RoomManager;
import app.room.dialog.MicControlDialog;
import app.room.dialog.RoomConfigDialog;
import app.room.listener.RoomFragment;
import app.room.listener.RoomOwnerFragment;
import app.room.listener.VoiceRoomFragment;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Screen;
import testing.Sessions;

/** J-ROOM-SCREEN: the room screen hosts the fragment the room calls for. */
@RunWith(AppTestRunner.class)
public class RoomVariantsTest {
    private State server;
    private State.User owner;
    private State.Room room;
    private ActivityController<RoomCommonActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        RoomManager.getInstance().reset();
        owner = server.userForPhone("13800000171");
        server.addCategory(1, "Party", 2);
        server.addCategory(2, "Chat", 1);
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        RoomManager.getInstance().reset();
    }

    private void room(int categoryId) {
        room = new State.Room(71, categoryId, "Variants", 1);
        room.owner_id = owner.user_id;
        server.rooms.add(room);
    }

    private void logIn(State.User as) {
        Sessions.logIn(server, as);
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        Async.until(() -> String.valueOf(as.user_id).equals(V2TIMManager.getInstance().getLoginUser()));
    }

    private Fragment open(State.User as) {
        logIn(as);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra("extraRoomId", 71);
        screen = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup();
        Async.until(() -> screen.get().getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM) != null
                && RoomManager.getInstance().state.roomId == 71);
        return screen.get().getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
    }

    /** The owner's room lists its gift wishes as the gifts to the owner advance them; the owner can't give to his own wish. */
    @Test
    public void theOwnersWishesShowAndTheOwnerCannotGiveToThem() throws IOException {
        room(2);
        Map<String, Object> wish = new HashMap<>(Map.of("gift_id", 1, "gift_name", "玫瑰", "num", 10, "finish_num", 0));
        server.giftsArea.wishes.put(71, new ArrayList<>(List.of(wish)));
        Fragment fragment = open(owner);
        State.User guest = server.userForPhone("13800000173");
        guest.diamond = 100;
        VoiceRoomRankTest.give(server, 71, guest, owner, 1, 3);

        WishView wishes = fragment.requireView().findViewById(R.id.wish_view);
        Async.until(() -> wishes.getChildCount() == 1 && "玫瑰 3/10".contentEquals(((TextView) wishes.getChildAt(0)).getText()));
        wishes.getChildAt(0).performClick();
        assertEquals("无法送礼给自己", ShadowToast.getTextOfLatestToast());
    }

    /** A guest who took the free host seat of an owner's room can't give to a wish: the gift would go to the guest. */
    @Test
    public void aGuestOnTheHostSeatCannotGiveToAWish() {
        room(2);
        server.giftsArea.wishes.put(71, new ArrayList<>(List.of(new HashMap<>(Map.of("gift_id", 1, "gift_name", "玫瑰", "num", 10, "finish_num", 0)))));
        State.User guest = server.userForPhone("13800000173");
        Fragment fragment = open(guest);
        WishView wishes = fragment.requireView().findViewById(R.id.wish_view);
        Async.until(() -> wishes.getChildCount() == 1 && String.valueOf(guest.user_id).equals(RoomManager.getInstance().hostSeat.getUserId()));
        wishes.getChildAt(0).performClick();
        assertEquals("无法送礼给自己", ShadowToast.getTextOfLatestToast());
    }

    /** A guest of an owner's room sees the owner's wishes on entering and gives toward one from it: its count rises on the stand-in and on screen. */
    @Test
    public void aGuestGivesTowardTheOwnersWish() {
        room(2);
        room.seats[0] = owner.user_id;
        Map<String, Object> wish = new HashMap<>(Map.of("gift_id", 1, "gift_name", "玫瑰", "num", 10, "finish_num", 0));
        server.giftsArea.wishes.put(71, new ArrayList<>(List.of(wish)));
        State.User guest = server.userForPhone("13800000173");
        guest.diamond = 100;
        Fragment fragment = open(guest);

        assertTrue(fragment instanceof RoomOwnerFragment);
        WishView wishes = fragment.requireView().findViewById(R.id.wish_view);
        Async.until(() -> wishes.getChildCount() == 1 && "玫瑰 0/10".contentEquals(((TextView) wishes.getChildAt(0)).getText()));
        Async.until(() -> String.valueOf(owner.user_id).equals(RoomManager.getInstance().hostSeat.getUserId()));
        wishes.getChildAt(0).performClick();
        android.view.ViewGroup content = screen.get().findViewById(android.R.id.content);
        RoomSelectGiftDialog[] panel = new RoomSelectGiftDialog[1];
        Async.until(() -> content.getChildAt(content.getChildCount() - 1) instanceof RoomSelectGiftDialog
                && (panel[0] = (RoomSelectGiftDialog) content.getChildAt(content.getChildCount() - 1)).getSelectedGift() != null);
        panel[0].findViewById(R.id.tv_send).performClick();
        Async.until(() -> (Integer) wish.get("finish_num") == 1 && guest.diamond == 99);
        Async.until(() -> "玫瑰 1/10".contentEquals(((TextView) wishes.getChildAt(0)).getText()));
    }

    /** The owner gets the owner's room, which takes the host seat once the voice room is entered. */
    @Test
    public void theOwnerGetsTheOwnersRoomOnTheHostSeat() {
        room(2);
        Fragment fragment = open(owner);

        assertTrue(fragment instanceof RoomOwnerFragment);
        Async.until(() -> room.seats[0] == owner.user_id && RoomManager.getInstance().isSelfOnSeat());
        PartyRoomFragment party = (PartyRoomFragment) fragment;
        Async.until(() -> party.getViewModel().bigHeadSeat.getValue() != null
                && String.valueOf(owner.user_id).equals(party.getViewModel().bigHeadSeat.getValue().getUserId()));
    }

    /** A sticker the owner sends from the host seat shows over it for 3 s. */
    @Test
    public void theOwnersStickerShowsOverTheHostSeat() {
        room(2);
        PartyRoomFragment fragment = (PartyRoomFragment) open(owner);
        Async.until(() -> fragment.getViewModel().bigHeadSeat.getValue() != null
                && String.valueOf(owner.user_id).equals(fragment.getViewModel().bigHeadSeat.getValue().getUserId()));
        ImageView sticker = fragment.requireView().findViewById(R.id.avatar_live_center).findViewById(R.id.iv_sticker);

        fragment.requireView().findViewById(R.id.tv_input).performClick();
        View[] input = new View[1];
        Async.until(() -> fragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InputMessageDialog && (input[0] = f.getView()) != null));
        input[0].findViewById(R.id.iv_sticker).performClick();
        RecyclerView stickers = input[0].findViewById(R.id.recyclerview);
        Async.until(() -> stickers.getAdapter().getItemCount() > 0 && stickers.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, sticker.getVisibility());
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Async.until(() -> sticker.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, sticker.getVisibility());
    }

    /** The owner's message button opens the mic sheet, whose mic entry switches the microphone on. */
    @Test
    public void theOwnersMessageButtonOpensTheMicSheet() {
        room(2);
        Fragment fragment = open(owner);
        Async.until(() -> room.seats[0] == owner.user_id && RoomManager.getInstance().isSelfOnSeat());

        fragment.requireView().findViewById(R.id.iv_owner_message).performClick();
        MicControlDialog[] sheet = new MicControlDialog[1];
        Async.until(() -> (sheet[0] = (MicControlDialog) fragment.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MicControlDialog && f.getView() != null).findFirst().orElse(null)) != null);
        TextView mic = sheet[0].requireView().findViewById(R.id.tv_mic);
        assertEquals("开麦", mic.getText().toString());
        mic.performClick();
        assertEquals(2, RoomManager.getInstance().state.micMode);
    }

    /** A guest of a party room gets its party variant; the title's menu icon opens the settings sheet. */
    @Test
    public void aPartyRoomsGuestGetsThePartyVariant() {
        State.User guest = server.userForPhone("13800000172");
        room(1);
        room.seats[0] = owner.user_id;
        Fragment fragment = open(guest);

        assertTrue(fragment instanceof RoomFragment);
        LiveTitleView title = fragment.requireView().findViewById(R.id.title_view);
        title.findViewById(R.id.iv_menu).performClick();
        Async.until(() -> {
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof RoomConfigDialog) return true;
            }
            return false;
        });
        assertEquals(owner.user_id, room.seats[0]);
    }

    /** From the main screen's recommend page into room 71, as the user goes; the room fragment once the room is entered. */
    private Fragment enter(State.User as) {
        logIn(as);
        screen = RoomScreenTest.enterFromTheRecommendPage();
        Async.until(() -> RoomManager.getInstance().state.roomId == 71);
        return screen.get().getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
    }

    /** A guest of a party room writes in its chat from 说点什么…: an empty text is refused, a text shows in the chat and reaches the room. */
    @Test
    public void aPartyRoomsGuestWritesInItsChat() {
        State.User guest = server.userForPhone("13800000172");
        guest.nick_name = "Gus";
        room(1);
        Fragment fragment = enter(guest);
        assertTrue(fragment instanceof RoomFragment);

        TextView entry = fragment.requireView().findViewById(R.id.tv_input);
        assertEquals("说点什么…", entry.getText().toString());
        entry.performClick();
        View[] input = new View[1];
        Async.until(() -> fragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InputMessageDialog && (input[0] = f.getView()) != null));
        input[0].findViewById(R.id.tv_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input[0].findViewById(R.id.et_input_message)).setText("hi all");
        input[0].findViewById(R.id.tv_send).performClick();
        Async.until(() -> Screen.texts(screen.get()).contains("Gus：hi all"));
        Async.until(() -> room.messages.stream().anyMatch(m -> m.contains("hi all") && m.contains("\"from\":\"" + guest.user_id + "\"")));
    }

    /** A guest of an owner's room taps a seat taken on the server after the screen showed it empty: the refusal shows, the guest stays in the audience. */
    @Test
    public void aSeatTakenMeanwhileInAnOwnersRoomIsRefusedWithItsMessage() throws Exception {
        State.User guest = server.userForPhone("13800000172");
        State.User other = server.userForPhone("13800000173");
        room(2);
        room.seats[0] = owner.user_id;
        PartyRoomFragment fragment = (PartyRoomFragment) enter(guest);
        assertTrue(fragment instanceof RoomOwnerFragment);
        RecyclerView seats = fragment.requireView().findViewById(R.id.rv_seat);
        Async.until(() -> fragment.seatAdapter.getItemCount() == 8 && seats.findViewHolderForAdapterPosition(2) != null);
        // The room's entry steps (the host seat tried, the anchor role) are over before the seat is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        BackendServer.shared().awaitIdle(150, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.seatAdapter.differ.getCurrentList().get(2).getUserId().isEmpty());

        // Taken on the server; the tap comes before the screen hears of it.
        room.seats[3] = other.user_id;
        seats.findViewHolderForAdapterPosition(2).itemView.performClick();
        Async.until(() -> "麦位已被占用".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(other.user_id, room.seats[3]);
        assertFalse(RoomManager.getInstance().isSelfOnSeat());
    }

    /** A guest of any other room (here of no known kind) gets the voice room, which takes the host seat while nobody holds it. */
    @Test
    public void anotherRoomsGuestGetsTheVoiceRoom() {
        State.User guest = server.userForPhone("13800000173");
        room(3);
        Fragment fragment = open(guest);

        assertTrue(fragment instanceof VoiceRoomFragment);
        Async.until(() -> room.seats[0] == guest.user_id && RoomManager.getInstance().isSelfOnSeat());
    }
}
