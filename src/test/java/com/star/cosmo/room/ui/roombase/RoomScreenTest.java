/*
 * Tests the room screen against the in-process backend: entering from the main screen's recommend
 * page or by a direct intent, the room's background, PK totals, seat rows, an unknown room, the
 * floating window, and top banners. Before each test, `setUp` resets the shared backend and
 * `RoomManager`, logs one user in, and waits until the IM login reports that user's id. Each test
 * then adds its rooms and users to the backend `State` before opening the screen, and waits with
 * `Async.until` for asynchronous UI changes. `enterFromTheRecommendPage` is public and static so
 * that other tests can enter a room the same way.
 */
package com.star.cosmo.room.ui.roombase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.main.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import app.adapter.RecommendAdapter;
import app.floatwindow.FloatWindow;
import app.gift.RoomManager;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import com.tencent.imsdk.v2.V2TIMManager;
import app.home.RecommendPageFragment;
import app.room.binding.RoomBinding;
import app.ui.binding.RefreshListBinding;
import backend.BackendServer;
import backend.RoomEndpoints;
import backend.RoomsetState;
import com.star.cosmo.room.ui.rank.room.VoiceRoomRankTest;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Screen;
import testing.Sessions;

@RunWith(AppTestRunner.class)
public class RoomScreenTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        RoomManager.getInstance().reset();
        // The room id is set to -1 so that no room counts as entered before a test opens one.
        RoomManager.getInstance().state.roomId = -1;
        user = server.userForPhone("13800000081");
        Sessions.logIn(server, user);
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        // IM login completes asynchronously, so the test waits for it before any room is entered.
        Async.until(() -> String.valueOf(user.user_id).equals(V2TIMManager.getInstance().getLoginUser()));
    }

    /** From the main screen's recommend page into the one room listed, as a user goes: its room screen, once its room fragment is up. */
    public static ActivityController<RoomCommonActivity> enterFromTheRecommendPage() {
        // Building the main activity loads the recommend page from the backend, and that page
        // lists the rooms the test added.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_home_recommend).performClick();
        RecommendPageFragment page = (RecommendPageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_RECOMMEND);
        RecyclerView list = ((RefreshListBinding) page.getMBinding()).rvList;
        // The wait needs at least four items and a bound view holder at adapter position 3, the
        // row this method taps.
        Async.until(() -> ((RecommendAdapter) list.getAdapter()).getData().size() >= 4 && list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();

        Intent[] next = new Intent[1];
        // The tap starts the room activity asynchronously, so the started intent is polled for
        // until it appears.
        Async.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ActivityController<RoomCommonActivity> screen = Robolectric.buildActivity(RoomCommonActivity.class, next[0]).setup();
        // The room fragment is added after the activity is set up, so callers get the screen only
        // once that fragment exists.
        Async.until(() -> screen.get().getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM) != null);
        return screen;
    }

    /** The room's background picture (EditBgRoomDialog's) shows behind the room for a guest entering it. */
    @Test
    public void theRoomsBackgroundShowsBehindIt() throws Exception {
        State.Room room = new State.Room(42, 1, "Sea", 1);
        room.owner_id = server.userForPhone("13800000084").user_id;
        server.rooms.add(room);
        // A 4×4 PNG is stored in the backend's object store under "sea.png", and the background
        // URL below points to that object, so the image load has real bytes to decode.
        android.graphics.Bitmap sea = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        sea.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        server.wallweb.objects.put("sea.png", png.toByteArray());
        server.roomset.settings(42).background = BackendServer.shared().baseUrl() + "cos/sea.png";

        ImageView background = enterFromTheRecommendPage().get().findViewById(R.id.iv_room_bg);
        // A non-null drawable shows that the background image was fetched and decoded.
        Async.until(() -> background.getDrawable() != null);
    }

    /** While a PK runs, the gifts to a red seat (1-4) and a blue seat (5-8) show as the two sides' totals. */
    @Test
    public void aPksGiftsShowAsTheTwoSidesTotals() throws Exception {
        State.User owner = server.userForPhone("13800000085");
        State.User red = server.userForPhone("13800000086");
        State.User blue = server.userForPhone("13800000087");
        State.User fan = server.userForPhone("13800000088");
        // 1000 diamonds covers the 523 given below.
        fan.diamond = 1000;
        State.Room room = new State.Room(43, 1, "PK", 3);
        room.owner_id = owner.user_id;
        // Seat index 0 holds the owner; index 1 is on the red side and index 5 on the blue side.
        room.seats[0] = owner.user_id;
        room.seats[1] = red.user_id;
        room.seats[5] = blue.user_id;
        server.rooms.add(room);
        // The owner started a PK of ten minutes (RoomConfigTest starts one from the settings sheet).
        RoomsetState.Settings pk = server.roomset.settings(43);
        pk.model_type = 2;
        // The PK window is taken from the backend's own clock and runs 600 seconds, so the room
        // treats it as running.
        pk.pk_start = server.roomset.clock.instant().getEpochSecond();
        pk.pk_end = pk.pk_start + 600;

        TextView totals = enterFromTheRecommendPage().get().findViewById(R.id.tv_pk_score);
        // The score view is shown only while the PK runs, so the gifts are given only after it
        // appears.
        Async.until(() -> totals.getVisibility() == View.VISIBLE);
        VoiceRoomRankTest.give(server, 43, fan, red, 2, 1);
        VoiceRoomRankTest.give(server, 43, fan, blue, 1, 3);
        // Red gets one gift 2 worth 520 and blue three gift 1 worth 1 each, giving "红方 520 : 3
        // 蓝方".
        Async.until(() -> "红方 520 : 3 蓝方".equals(totals.getText().toString()));
    }

    /** From the main screen's recommend page into the room: the room screen shows its title and seats. */
    @Test
    public void enteringARoomFromTheRecommendPageShowsItsTitleAndSeats() {
        State.User owner = server.userForPhone("13800000082");
        owner.nick_name = "Bob";
        State.Room room = new State.Room(41, 1, "Night Party", 3);
        room.owner_id = owner.user_id;
        room.seats[0] = owner.user_id;
        // The owner fills seat index 0 (shown as the host seat) and seat index 2.
        room.seats[2] = owner.user_id;
        server.rooms.add(room);

        RoomCommonActivity screen = enterFromTheRecommendPage().get();
        PartyRoomFragment fragment = (PartyRoomFragment) screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
        RoomBinding binding = (RoomBinding) fragment.mBinding;
        // The seat adapter always shows eight seats, excluding the host seat shown in
        // `tvHostSeat`.
        Async.until(() -> fragment.seatAdapter.getItemCount() == 8 && "Bob".equals(binding.tvHostSeat.getText().toString()));

        assertEquals("Night Party", binding.titleView.tvName.getText().toString());
        assertEquals(41, RoomManager.getInstance().state.roomId);
        // Entering the room adds the logged-in user to the room's online set.
        assertTrue(room.online.contains(user.user_id));
        List<String> texts = Screen.texts(screen);
        // Some seats are left free, so their empty-seat label must appear among the screen's
        // texts.
        assertTrue(texts.toString(), texts.contains("空麦位"));
        // Seat index n shows at adapter position n − 1, so seat index 2 is row 1. The adapter's
        // differ updates asynchronously, hence the wait.
        Async.until(() -> "Bob".equals(fragment.seatAdapter.differ.getCurrentList().get(1).getUserName()));
    }

    @Test
    public void aRoomTheServerDoesNotKnowClosesTheScreen() {
        // Room 404 is not among the backend's rooms.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra("extraRoomId", 404);
        RoomCommonActivity screen = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup().get();
        Async.until(screen::isFinishing);
        // The screen finishes without ever adding a room fragment.
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Opens the room by a direct intent rather than through the main screen, and returns once the
     * fragment shows its eight seats.
     */
    private RoomCommonActivity openRoom(State.Room room) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra("extraRoomId", room.room_id);
        RoomCommonActivity screen = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup().get();
        Async.until(() -> screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM) != null);
        PartyRoomFragment fragment = (PartyRoomFragment) screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
        Async.until(() -> fragment.seatAdapter.getItemCount() == 8);
        return screen;
    }

    /** J-FLOAT: leaving the room screen keeps the room; the floating window leads back into it, or leaves it. */
    @Test
    public void theFloatingWindowLeadsBackIntoTheRoomOrLeavesIt() {
        State.Room room = new State.Room(61, 1, "Float", 0);
        // The user sits on seat index 1, which is row 0 of the seat adapter, as checked further
        // down.
        room.seats[1] = user.user_id;
        server.rooms.add(room);
        room.online.add(user.user_id);
        RoomCommonActivity screen = openRoom(room);

        screen.findViewById(R.id.btn_back).performClick();
        // Back finishes the room screen, but the room id stays 61, so the user is still in the
        // room.
        assertTrue(screen.isFinishing());
        assertEquals(61, RoomManager.getInstance().state.roomId);
        // Opening the main screen brings up the floating window for the room that was kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(app.lifecycle.FloatViewLifecycle.instance != null && !FloatWindow.windows.isEmpty());
        // The newest floating window is the one for this room.
        FloatWindow<?> window = FloatWindow.windows.get(FloatWindow.windows.size() - 1);

        window.decorView.findViewById(R.id.ll_layout).performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomCommonActivity.class.getName(), back.getComponent().getClassName());
        // The window's tap starts the room screen again with the kept room id.
        assertEquals(61, back.getIntExtra("extraRoomId", 0));
        RoomCommonActivity again = Robolectric.buildActivity(RoomCommonActivity.class, back).setup().get();
        Async.until(() -> again.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM) != null);
        PartyRoomFragment fragment = (PartyRoomFragment) again.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
        // The differ list can be empty until the seats load, so the check guards before reading
        // row 0.
        Async.until(() -> String.valueOf(user.user_id).equals(fragment.seatAdapter.differ.getCurrentList().isEmpty() ? null : fragment.seatAdapter.differ.getCurrentList().get(0).getUserId()));
        // Inside the room screen there is no floating window lifecycle instance.
        assertTrue(app.lifecycle.FloatViewLifecycle.instance == null);

        again.findViewById(R.id.btn_back).performClick();
        Robolectric.buildActivity(MainActivity.class).setup();
        FloatWindow<?> second = FloatWindow.windows.get(FloatWindow.windows.size() - 1);
        // The close button leaves the room instead of returning to it.
        second.decorView.findViewById(R.id.iv_close).performClick();
        // Leaving removes the user from the online set and frees seat index 1, which reads 0 when
        // empty; the room id then goes back to -1.
        Async.until(() -> !room.online.contains(user.user_id) && room.seats[1] == 0);
        assertEquals(-1, RoomManager.getInstance().state.roomId);
        assertTrue(app.lifecycle.FloatViewLifecycle.instance == null);
    }

    /** Signal 26 (goods won, a CommonFlutter): its title flies over the top of the room; a tap opens its web page. */
    @Test
    public void aCommonFlutterFliesOverTheTopAndItsTapOpensItsPage() {
        State.User owner = server.userForPhone("13800000083");
        State.Room room = new State.Room(71, 1, "Top Room", 1);
        room.owner_id = owner.user_id;
        server.rooms.add(room);
        RoomCommonActivity screen = openRoom(room);
        // Route requests are recorded from here on, so the banner's tap can be checked against
        // them.
        Routes.record();

        // The signal carries the title that is shown and a `nav_to` of type 1 with a web URI.
        RoomEndpoints.signal(room, 26, Map.of("title", "Ann won a golden mic", "goods_name", "golden mic", "goods_num", 1,
                "nav_to", Map.of("type", 1, "uri", "https://example.org/prizes")), owner.user_id);

        View banner = screen.findViewById(R.id.ff_top);
        TextView title = banner.findViewById(R.id.tv_top_title);
        Async.until(() -> "Ann won a golden mic".equals(title.getText().toString()));
        banner.performClick();
        // The tap asks the router for the web page screen.
        assertTrue(Routes.asked("/module_web/WebActivity"));

        // The next one flies once this one has gone.
        RoomEndpoints.signal(room, 26, Map.of("title", "Ann won a rose"), owner.user_id);
        Async.until(() -> {
            // Each poll advances the main looper by one second of time, so the first banner's
            // flight can end and the next one can show.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return "Ann won a rose".equals(title.getText().toString());
        });
        screen.finish();
    }
}
