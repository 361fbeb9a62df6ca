/*
 * Drives the party room screen against an in-process backend, checking the seat grid, the host
 * seat and the room's sheets from both sides: the client's seat state and the server's room
 * record. Each test seeds `State` (users, room 51, goods, backpacks), then calls `open` to log in,
 * start `RoomCommonActivity` and wait until the seats are shown and the entry steps have settled.
 * Only then does it click views and poll with `Async.until` until both sides agree. The grid's
 * adapter position p shows `room.seats[p + 1]`, because index 0 is the host seat drawn apart from
 * the grid.
 */
package com.star.cosmo.room.ui.roombase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.floatwindow.FloatWindow;
import app.gift.RoomManager;
import app.ui.click.GoodsListFragment;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.mine.ui.decoration.MyBackpackActivity;
import com.star.cosmo.room.view.avatar.AvatarLiveView;
import android.widget.TextView;

import app.request.VoiceRoomSortMicDialog;
import app.room.binding.RoomBinding;
import app.room.dialog.MicControlDialog;
import app.room.dialog.OwnerSeatDialog;
import app.room.dialog.SeatDetailDialog;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.RoomEndpoints;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-ROOM-SEATS: seats of the party room, through the room screen's seat grid and host seat. */
@RunWith(AppTestRunner.class)
public class RoomSeatsTest {
    /**
     * Shared backend state plus the viewer, the owner and the room each test builds on; all are
     * rebuilt in `setUp`, so tests stay independent.
     */
    private State server;
    private State.User user;
    private State.User owner;
    private State.Room room;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        // Both the server and the client's room singleton are reset so that no seat, applicant or
        // entered room leaks in from an earlier test.
        server.reset();
        RoomManager.getInstance().reset();
        // -1 is the "in no room" value that the kick, close and re-entry tests later expect to see
        // again.
        RoomManager.getInstance().state.roomId = -1;
        user = server.userForPhone("13800000101");
        owner = server.userForPhone("13800000102");
        owner.nick_name = "Owner";
        // Room 51 matches the `extraRoomId` that `open` passes; the owner sits on index 0, the
        // host seat, so the host label reads "Owner".
        room = new State.Room(51, 1, "Seats", 1);
        room.owner_id = owner.user_id;
        room.seats[0] = owner.user_id;
        server.rooms.add(room);
    }

    private PartyRoomFragment open(State.User as) {
        // Always names the viewer "Me", even when opening as the owner, so seat-name checks on the
        // viewer hold in every test.
        user.nick_name = "Me";
        Sessions.logIn(server, as);
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        // The room can only be joined once the IM SDK reports this user as logged in; the id is
        // compared as a string because the SDK keeps it that way.
        Async.until(() -> String.valueOf(as.user_id).equals(V2TIMManager.getInstance().getLoginUser()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra("extraRoomId", 51);
        RoomCommonActivity screen = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup().get();
        Async.until(() -> screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM) != null);
        PartyRoomFragment fragment = (PartyRoomFragment) screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
        // Eight items is the full grid; waiting for the host label too means the room record has
        // been fetched, not just the empty adapter.
        Async.until(() -> fragment.seatAdapter.getItemCount() == 8 && "Owner".equals(host(fragment).getText().toString()));
        // The room's entry steps (the host seat taken while free, the seated user's anchor role)
        // run 100 and 500 ms after entering; they are over before the seats are touched.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // `open` declares no checked exceptions, so a failure in `awaitIdle` is rethrown as an
        // `AssertionError` and fails the test directly.
        try {
            BackendServer.shared().awaitIdle(150, 5000);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Runs main-thread work posted by the backend's last replies, so the first click sees
        // settled seats.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static android.widget.TextView host(PartyRoomFragment fragment) {
        return ((RoomBinding) fragment.mBinding).tvHostSeat;
    }

    private static View seat(PartyRoomFragment fragment, int position) {
        RecyclerView grid = ((RoomBinding) fragment.mBinding).rvSeat;
        // RecyclerView creates holders on a later layout pass, so the holder at `position` is
        // polled for rather than assumed.
        Async.until(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns a child dialog of the given type once it is attached with a view. If several match,
     * the last one found in the manager's list wins.
     */
    private static <T extends Fragment> T shown(PartyRoomFragment fragment, Class<T> type) {
        // One-slot array so the lambda can hand back what it found; locals captured by a lambda
        // must be effectively final.
        Fragment[] found = new Fragment[1];
        Async.until(() -> {
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void anEmptySeatIsTakenAndYourOwnSeatsSheetLeavesIt() {
        PartyRoomFragment fragment = open(user);

        // Grid position 2 is `seats[3]`. In the default seating mode an empty seat is taken
        // directly, with no application step.
        seat(fragment, 2).performClick();
        Async.until(() -> room.seats[3] == user.user_id && "Me".equals(fragment.seatAdapter.differ.getCurrentList().get(2).getUserName()));
        assertTrue(RoomManager.getInstance().isSelfOnSeat());
        // `seatStatus` goes 0 to 1 on taking the seat and back to 0 on leaving it, as the second
        // half of this test checks.
        assertEquals(1, RoomManager.getInstance().state.seatStatus);

        // Clicking one's own seat opens the mic sheet instead of trying to take the seat again.
        seat(fragment, 2).performClick();
        MicControlDialog sheet = shown(fragment, MicControlDialog.class);
        sheet.requireView().findViewById(R.id.tv_leave_seat).performClick();
        Async.until(() -> room.seats[3] == 0 && fragment.seatAdapter.differ.getCurrentList().get(2).getUserId().isEmpty());
        assertFalse(RoomManager.getInstance().isSelfOnSeat());
        assertEquals(0, RoomManager.getInstance().state.seatStatus);
    }

    @Test
    public void aSeatTakenMeanwhileIsRefused() {
        State.User other = server.userForPhone("13800000103");
        PartyRoomFragment fragment = open(user);
        // Set on the server after `open`, so the client still shows seat index 4 (grid position 3)
        // as empty when it is tapped.
        room.seats[4] = other.user_id;

        seat(fragment, 3).performClick();
        Async.until(() -> "麦位已被占用".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refusal leaves the other user's seat untouched on the server.
        assertEquals(other.user_id, room.seats[4]);
        assertFalse(RoomManager.getInstance().isSelfOnSeat());
    }

    @Test
    public void theOwnersOwnSeatOpensTheOwnersSheet() {
        PartyRoomFragment fragment = open(owner);

        // The host seat is a separate view, not part of the grid; for its own holder it opens the
        // owner's sheet.
        host(fragment).performClick();
        OwnerSeatDialog sheet = shown(fragment, OwnerSeatDialog.class);
        sheet.requireView().findViewById(R.id.tv_leave_seat).performClick();
        // Leaving clears index 0 on the server and the client's own seated flag.
        Async.until(() -> room.seats[0] == 0 && !RoomManager.getInstance().isSelfOnSeat());
        assertEquals(0, RoomManager.getInstance().state.seatStatus);
    }

    /** The owner's sheet starts the host seat's countdown: the server tells the room, whose host seat counts down. */
    @Test
    public void theOwnerStartsTheHostSeatsCountdown() {
        PartyRoomFragment fragment = open(owner);

        host(fragment).performClick();
        shown(fragment, OwnerSeatDialog.class).requireView().findViewById(R.id.tv_count_down).performClick();
        android.widget.LinearLayout options = shown(fragment, SeatDetailDialog.class).requireView().findViewById(R.id.ll_options);
        // Option index 1 is the 60-second entry; checking its label pins which duration the click
        // picks.
        assertEquals("60 秒", ((TextView) options.getChildAt(1)).getText().toString());
        // Taken before the click, so an end time set from the click's clock is at least `before +
        // 60_000`. For example, `before` = 1000 needs an end time of 61000 or more.
        long before = System.currentTimeMillis();
        options.getChildAt(1).performClick();
        Async.until(() -> {
            // The countdown reaches the view model through main-looper work, so each poll drains
            // the looper first.
            shadowOf(Looper.getMainLooper()).idle();
            return fragment.getViewModel().bigHeadSeat.getValue().getEndTime() >= before + 60_000;
        });
        // The server must have relayed a business-type-3 message carrying a seconds field to the
        // room.
        assertTrue(room.messages.stream().anyMatch(m -> m.contains("\"business_type\":3") && m.contains("seconds")));
    }

    /** J-ROOM-MICQUEUE: the owner's mic queue from the bottom bar rejects one applicant and agrees another onto the seat asked for. */
    @Test
    public void theOwnerAgreesAnApplicantOntoTheSeatAskedForAndRejectsAnother() {
        State.User ann = server.userForPhone("13800000104");
        ann.nick_name = "Ann";
        State.User bob = server.userForPhone("13800000105");
        bob.nick_name = "Bob";
        // Applicants map user id to the seat index asked for: Bob wants index 1, Ann index 2. The
        // queue lists Bob first, as the assertion below checks.
        room.applicants.put(bob.user_id, 1);
        room.applicants.put(ann.user_id, 2);
        PartyRoomFragment fragment = open(owner);

        ((RoomBinding) fragment.mBinding).bottomBar.findViewById(R.id.iv_sort_mic).performClick();
        VoiceRoomSortMicDialog queue = shown(fragment, VoiceRoomSortMicDialog.class);
        RecyclerView list = queue.requireView().findViewById(R.id.rv_list);
        Async.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Bob", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        // Rejecting Bob removes his row, which leaves Ann alone at position 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reject).performClick();
        Async.until(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_agree).performClick();

        // Ann asked for index 2, which is grid position 1.
        Async.until(() -> room.seats[2] == ann.user_id && "Ann".equals(fragment.seatAdapter.differ.getCurrentList().get(1).getUserName()));
        assertTrue(room.applicants.isEmpty());
        // Bob was rejected, so the seat he asked for stays empty and the applicant map ends up
        // empty.
        assertEquals(0, room.seats[1]);
    }

    /** A seated user's worn frame (v1/goods/use) shows over their avatar; a frame only held shows on no seat. */
    @Test
    public void aWornFrameShowsOnItsWearersSeat() throws Exception {
        State.Goods frame = new State.Goods(106, "金边头像框", 1);
        frame.animation_path = BackendServer.shared().baseUrl() + "media/frame_gold.png";
        server.goods.add(frame);
        State.User ann = server.userForPhone("13800000106");
        ann.nick_name = "Ann";
        State.User bob = server.userForPhone("13800000107");
        bob.nick_name = "Bob";
        // Ann wears the frame; Bob only holds it, with `is_actived` false.
        hold(ann, 106, true);
        hold(bob, 106, false);
        // Bob is on index 1 (grid position 0) and Ann on index 2 (grid position 1), so the frame
        // should show at position 1 only.
        room.seats[1] = bob.user_id;
        room.seats[2] = ann.user_id;
        PartyRoomFragment fragment = open(user);

        Async.until(() -> frameShown(fragment, 1));
        assertEquals(frame.animation_path, seatView(fragment, 1).frameUrl);
        assertEquals("Ann", seatView(fragment, 1).getTvSeatName().getText().toString());
        assertEquals("Bob", seatView(fragment, 0).getTvSeatName().getText().toString());
        assertFalse(frameShown(fragment, 0));
    }

    /** A frame put on in the backpack while seated: the room is told (signal 24) and the seat shows it, until it is taken off. */
    @Test
    public void aFramePutOnWhileSeatedShowsOnTheSeatUntilTakenOff() throws Exception {
        State.Goods frame = new State.Goods(107, "银边头像框", 1);
        frame.animation_path = BackendServer.shared().baseUrl() + "media/frame_silver.png";
        server.goods.add(frame);
        // Held but not worn, so the seat starts without a frame; the click in the backpack puts it
        // on.
        hold(user, 107, false);
        // The user starts seated on index 3 (grid position 2) and listed as online.
        room.seats[3] = user.user_id;
        room.online.add(user.user_id);
        PartyRoomFragment fragment = open(user);
        Async.until(() -> seatView(fragment, 2) != null && "Me".equals(seatView(fragment, 2).getTvSeatName().getText().toString()));
        assertFalse(frameShown(fragment, 2));

        MyBackpackActivity backpack = Robolectric.buildActivity(MyBackpackActivity.class).setup().get();
        // Page 3 of the backpack pager is used for frames; the loop below picks the list fragment
        // whose goods type is 1.
        backpack.getBinding().viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        GoodsListFragment frames = null;
        for (Fragment f : backpack.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsListFragment && Integer.valueOf(1).equals(((GoodsListFragment) f).goodsType.value)) frames = (GoodsListFragment) f;
        }
        GoodsListFragment framePage = frames;
        Async.until(() -> framePage.goods.size() == 1);
        RecyclerView list = framePage.requireView().findViewById(R.id.recyclerView);
        // Robolectric does not lay the list out by itself; an explicit 1000×1000 layout makes it
        // create the holder clicked below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buyPanel).performClick();
        Async.until(() -> frameShown(fragment, 2));
        assertEquals(frame.animation_path, seatView(fragment, 2).frameUrl);

        // The second click must see the item marked worn, or it would not take the frame off.
        Async.until(() -> framePage.goods.size() == 1 && framePage.goods.get(0).isActived());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buyPanel).performClick();
        // Taking the frame off both hides the frame view and clears its URL to an empty string.
        Async.until(() -> !frameShown(fragment, 2) && "".equals(seatView(fragment, 2).frameUrl));
    }

    /** The host seat is its user's centre avatar: name, the frame they wear, and the halo they wear as the voice wave while they speak. */
    @Test
    public void theHostSeatShowsTheOwnersWornFrameAndHaloWhileSpeaking() throws Exception {
        State.Goods frame = new State.Goods(108, "金边头像框", 1);
        frame.animation_path = BackendServer.shared().baseUrl() + "media/frame_host.png";
        State.Goods halo = new State.Goods(109, "声波光圈", 5);
        halo.animation_path = BackendServer.shared().baseUrl() + "media/halo.svga";
        server.goods.add(frame);
        server.goods.add(halo);
        // Goods type 1 is the frame and type 5 the halo; the four-argument `hold` is needed to set
        // the halo's type.
        hold(owner, 108, true, 1);
        hold(owner, 109, true, 5);
        PartyRoomFragment fragment = open(user);
        com.star.cosmo.room.view.avatar.AvatarLiveCenterView center = ((RoomBinding) fragment.mBinding).avatarLiveCenter;

        Async.until(() -> center.getIvFrame().getVisibility() == View.VISIBLE && halo.animation_path.equals(center.getWaveUrl()));
        assertEquals(frame.animation_path, center.frameUrl);
        assertEquals("Owner", center.getTvSeatName().getText().toString());
        // Before anyone speaks, the halo is only loaded into the centre view, not shown.
        assertFalse(center.getSvgaWave().getVisibility() == View.VISIBLE);

        // The voice room reports the owner speaking.
        com.tencent.trtc.TRTCCloudDef.TRTCVolumeInfo voice = new com.tencent.trtc.TRTCCloudDef.TRTCVolumeInfo();
        voice.userId = String.valueOf(owner.user_id);
        voice.volume = 60;
        // Feeds the room manager a volume report directly, as the voice SDK would, naming the
        // owner's user id.
        RoomManager.getInstance().onUserVolumeUpdate(java.util.Collections.singletonList(voice), 60);
        Async.until(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return center.getSvgaWave().getVisibility() == View.VISIBLE;
        });
        // While the worn halo plays, the default wave view stays hidden.
        assertFalse(center.getWaveView().getVisibility() == View.VISIBLE);
    }

    /** The seat grid's avatar at [position], or null while it is not laid out. */
    private static AvatarLiveView seatView(PartyRoomFragment fragment, int position) {
        // Unlike `seat`, this does not wait: it returns null when the holder is missing, so it can
        // be polled.
        RecyclerView.ViewHolder holder = ((RoomBinding) fragment.mBinding).rvSeat.findViewHolderForAdapterPosition(position);
        return holder == null ? null : (AvatarLiveView) holder.itemView;
    }

    private static boolean frameShown(PartyRoomFragment fragment, int position) {
        AvatarLiveView seat = seatView(fragment, position);
        // A missing holder counts as no frame shown, so polling stays false until the seat is laid
        // out.
        return seat != null && seat.getIvFrame().getVisibility() == View.VISIBLE;
    }

    /**
     * Three-argument form: adds the goods to the backpack as goods type 1.
     */
    private void hold(State.User owner, int goodsId, boolean worn) {
        hold(owner, goodsId, worn, 1);
    }

    private void hold(State.User owner, int goodsId, boolean worn, int goodsType) {
        java.util.Map<String, Object> item = new java.util.LinkedHashMap<>();
        item.put("goods_id", goodsId);
        item.put("goods_name", "头像框");
        item.put("goods_type", goodsType);
        // Expiry is in epoch seconds, one day (86400 s) ahead, so the item is still valid
        // throughout the test.
        item.put("goods_end_time", System.currentTimeMillis() / 1000 + 86400);
        item.put("is_actived", worn);
        // Creates the user's backpack list on first use, so several `hold` calls for one user add
        // to the same list.
        server.backpacks.computeIfAbsent(owner.user_id, k -> new java.util.ArrayList<>()).add(item);
    }

    /** In apply mode an empty seat is applied for: the user joins the room's mic queue. */
    @Test
    public void inApplyModeAnEmptySeatIsAppliedFor() {
        // Seating type 2 turns a tap on an empty seat into an application rather than taking it.
        room.seating_type = 2;
        PartyRoomFragment fragment = open(user);

        seat(fragment, 4).performClick();
        // Position 4 maps to seat index 5, which is the index recorded for the application.
        Async.until(() -> Integer.valueOf(5).equals(room.applicants.get(user.user_id)));
        // The application's toast comes from the IO worker; the applicant stays in the room.
        Async.until(() -> "已申请上麦，等待房主同意".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Applying leaves seat index 5 empty until the owner agrees.
        assertEquals(0, room.seats[5]);
        assertFalse(RoomManager.getInstance().isSelfOnSeat());
        assertEquals(51, RoomManager.getInstance().state.roomId);
        assertFalse(fragment.requireActivity().isFinishing());
    }

    /** Entering a room again while nobody changed seats shows its seated users again. */
    @Test
    public void enteringARoomAgainShowsItsSeatedUsers() {
        State.User other = server.userForPhone("13800000103");
        other.nick_name = "Other";
        room.seats[2] = other.user_id;
        PartyRoomFragment first = open(user);
        Async.until(() -> "Other".equals(first.seatAdapter.differ.getCurrentList().get(1).getUserName()));
        // Out of the room through the floating window's close, then in again.
        first.requireActivity().findViewById(R.id.btn_back).performClick();
        // A main screen is started so the floating window is shown, and the newest window's close
        // button then leaves the room for real.
        Robolectric.buildActivity(MainActivity.class).setup();
        FloatWindow.windows.get(FloatWindow.windows.size() - 1).decorView.findViewById(R.id.iv_close).performClick();
        // Leaving completes only once the client's room id is -1 and the server has taken the user
        // off the online list.
        Async.until(() -> RoomManager.getInstance().state.roomId == -1 && !room.online.contains(user.user_id));

        PartyRoomFragment again = open(user);
        Async.until(() -> "Other".equals(again.seatAdapter.differ.getCurrentList().get(1).getUserName()));
        assertEquals("Owner", host(again).getText().toString());
    }

    /** Signal 6 (business type 6) naming this user: they leave the room and its screen closes. */
    @Test
    public void aUserKickedByTheOwnerLeavesTheRoom() {
        room.seats[3] = user.user_id;
        room.online.add(user.user_id);
        PartyRoomFragment fragment = open(user);
        android.app.Activity screen = fragment.requireActivity();
        Async.until(() -> RoomManager.getInstance().isSelfOnSeat());

        // Server-side removal notifies the room; the client reacts by closing the screen.
        RoomEndpoints.removeUser(server, room, user.user_id);

        Async.until(screen::isFinishing);
        assertEquals("你被房主踢出房间", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, RoomManager.getInstance().state.roomId);
        // The kick also frees the user's seat on the server.
        assertEquals(0, room.seats[3]);
        assertFalse(room.online.contains(user.user_id));
    }

    /** The owner closes the room: whoever is in it is taken out and its screen closes. */
    @Test
    public void aDestroyedRoomClosesItsScreen() {
        PartyRoomFragment fragment = open(user);
        android.app.Activity screen = fragment.requireActivity();

        // Dropping the room from the server is enough to close it; the client reacts by showing
        // the close toast, clearing its room id and finishing the screen.
        server.rooms.remove(room);

        Async.until(screen::isFinishing);
        assertEquals("房间已关闭", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, RoomManager.getInstance().state.roomId);
    }
}
