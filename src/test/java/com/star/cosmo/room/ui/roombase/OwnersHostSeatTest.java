package com.star.cosmo.room.ui.roombase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.gift.RoomManager;
import app.room.binding.RoomBinding;
import app.userdata.ImLoginManager;
import app.userdata.UserDataManager;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/**
 * The owner enters their own party room from the main screen's recommend page, guests on seats 2, 3
 * and 6: seat list A comes on entering (host seat empty), list B once the owner took the host seat.
 * The stand-in holds the owner's seat call, and one of A's answers until B got through: the host
 * seat shows the owner whichever comes last.
 */
@RunWith(AppTestRunner.class)
public class OwnersHostSeatTest {
    private State server;
    private State.User owner;
    private String guests;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        RoomManager.getInstance().reset();
        // Set to -1 so no room counts as entered before the owner enters room 39.
        RoomManager.getInstance().state.roomId = -1;
        owner = server.userForPhone("13800000391");
        owner.nick_name = "Owner";
        server.addCategory(1, "Party", 2);
        State.Room room = new State.Room(39, 1, "Owner's party", 4);
        room.owner_id = owner.user_id;
        for (int seat : new int[]{2, 3, 6}) room.seats[seat] = server.userForPhone("1380000039" + seat).user_id;
        // These are the comma-joined ids of A's users. Only a lookup of exactly these, without the
        // owner, is held; B's lookup, which includes the owner, goes through.
        guests = room.seats[2] + "," + room.seats[3] + "," + room.seats[6];
        server.rooms.add(room);
        Sessions.logIn(server, owner);
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        // The room is entered only after IM login completes, so setUp waits until IM reports the
        // owner.
        Async.until(() -> String.valueOf(owner.user_id).equals(V2TIMManager.getInstance().getLoginUser()));
    }

    private static PartyRoomFragment enter() {
        return (PartyRoomFragment) RoomScreenTest.enterFromTheRecommendPage().get()
                .getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
    }

    private static String host(PartyRoomFragment room) {
        return ((RoomBinding) room.mBinding).tvHostSeat.getText().toString();
    }

    /** A's user lookup answers only after B's list was applied: A's empty host seat is not put back. */
    @Test
    public void theHostSeatKeepsTheOwnerWhenTheEntrysLookupAnswersLast() throws Exception {
        BackendServer.Hold lookup = BackendServer.shared().hold("/v1/user/userData", body -> body.contains("\"" + guests + "\""));
        BackendServer.Hold hostSeat = BackendServer.shared().hold("/trtc/enterSeat", body -> true);
        PartyRoomFragment room = enter();
        // Both calls must be held before B is let through, or A could answer first.
        Async.until(() -> lookup.reached.getCount() == 0 && hostSeat.reached.getCount() == 0);
        hostSeat.released.countDown();
        Async.until(() -> "Owner".equals(host(room)));
        // Keeps B's applied value; a different value below means A's late answer was applied.
        Object applied = UserDataManager.Companion.getInstance().userListData.getValue();

        lookup.released.countDown();
        Async.until(() -> UserDataManager.Companion.getInstance().userListData.getValue() != applied);
        assertEquals("Owner", host(room));
        // The room manager's host seat must keep the owner too, not only the shown text.
        assertEquals(String.valueOf(owner.user_id), RoomManager.getInstance().hostSeat.getUserId());
    }

    /**
     * A's seat scores answer only once B's list was handled (its users known, so its callback waits
     * on the main thread): they are taken up after that callback, before the owner's seat it posts.
     */
    @Test
    public void theHostSeatKeepsTheOwnerWhenTheEntrysScoresAnswerLast() throws Exception {
        BackendServer.Hold scores = BackendServer.shared().hold("/v1/seat/getSeatUserScoreList", body -> true);
        BackendServer.Hold hostSeat = BackendServer.shared().hold("/trtc/enterSeat", body -> true);
        PartyRoomFragment room = enter();
        String ownerId = String.valueOf(owner.user_id);
        Async.until(() -> scores.reached.getCount() == 0 && hostSeat.reached.getCount() == 0
                && UserDataManager.Companion.getInstance().userCache.get(ownerId) != null);
        hostSeat.released.countDown();
        // Runs main tasks one at a time and stops as soon as B's list is handled, before the
        // owner's seat it posts.
        step(true, () -> {
            List<TRTCVoiceRoomDef.SeatInfo> seats = RoomManager.getInstance().lastSeatInfoList;
            return !seats.isEmpty() && ownerId.equals(seats.get(0).userId);
        });
        // Counted here, so a rise below shows A's scores have been posted to the main thread.
        int queued = coroutinesQueued();

        scores.released.countDown();
        // The main thread is not run, so A's scores queue behind B's callback. idle then runs them
        // in that order.
        step(false, () -> coroutinesQueued() > queued);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Owner", host(room));
    }

    /** Waits until [reached] holds, running the main thread's due tasks one at a time meanwhile when [run]. */
    private static void step(boolean run, BooleanSupplier reached) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // A 20-second limit makes a hold that is never released fail instead of hang.
        long end = System.currentTimeMillis() + 20_000;
        while (!reached.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Running one task at a time lets the caller stop between tasks. When not running, the
            // 5 ms sleep leaves the queue untouched for other threads to add to.
            if (run && !main.isIdle()) main.runOneTask();
            else Thread.sleep(5);
        }
    }

    /** The main thread's queued asynchronous messages: coroutines resumed there and values posted to it. */
    private static int coroutinesQueued() {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int count = 0;
        // MessageQueue guards its message list with its own lock. Holding it while walking
        // mMessages keeps other threads from relinking the list mid-walk.
        synchronized (queue) {
            for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                if (m.isAsynchronous()) count++;
            }
        }
        return count;
    }
}
