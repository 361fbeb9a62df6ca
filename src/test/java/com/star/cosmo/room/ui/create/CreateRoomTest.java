/*
 * Drives the create-room journey under Robolectric against the in-process backend state. setUp
 * resets the shared server state and the room manager singleton, seeds two categories and an
 * identity-certified user, and logs that user in. openFromMainScreen goes from the main screen's
 * recommend tab, through the first row's create button, into CreateRoomActivity, and taps next
 * until the second page's fragment has a view. The two tests then either fill in a name and a
 * category and check the created room and the room screen it starts, or leave them out and check
 * the toasts and that nothing is created.
 */
package com.star.cosmo.room.ui.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.gift.RoomManager;
import app.home.RecommendPageFragment;
import app.ui.binding.RefreshListBinding;
import backend.BackendServer;
import backend.MineState;
import backend.State;
import room.create.SeatListFragment;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-ROOM-CREATE: the recommend page's create button opens the create-room pages; the room created is entered. */
@RunWith(AppTestRunner.class)
public class CreateRoomTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        // BackendServer.shared() is one object for the whole run, so its state is reset here;
        // otherwise rooms left by an earlier test would break the server.rooms.isEmpty() check.
        server = BackendServer.shared().state;
        server.reset();
        RoomManager.getInstance().reset();
        // Set after the reset so that every test starts with roomId at -1, whatever reset leaves
        // there.
        RoomManager.getInstance().state.roomId = -1;
        // The creation test clicks category row 1 and expects category_id 4, so that assertion
        // depends on these two categories and the order they are added in.
        server.addCategory(3, "交友", 1);
        server.addCategory(4, "电台", 1);
        user = server.userForPhone("13800000101");
        // Placed in the certified map before the login below, so the session the app starts with
        // already belongs to a certified user.
        server.mine.certified.put(user.user_id, new MineState.Identity("110101199003071234", "张三"));
        Sessions.logIn(server, user);
        // Runs the work the login posted to the main looper before any activity is built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns only once fragment "f1" has a view, so callers can call requireView() on it straight
     * away.
     */
    private CreateRoomActivity openFromMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_home_recommend).performClick();
        RecommendPageFragment page = (RecommendPageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_RECOMMEND);
        RecyclerView list = ((RefreshListBinding) page.getMBinding()).rvList;
        // The recommend list is filled asynchronously, so the test polls until row 0 is bound
        // before it clicks inside that row.
        Async.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_create_room).performClick();
        // A one-slot array lets the polling lambda store the intent, because a captured local must
        // be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the loop keeps the first
        // non-null intent and asserts on that one.
        Async.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(CreateRoomActivity.class.getName(), next[0].getComponent().getClassName());
        // Robolectric only records the started intent, so the test builds the next activity itself
        // from that intent.
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class, next[0]).setup().get();
        screen.findViewById(R.id.tv_next).performClick();
        // ViewPager2's fragment adapter tags its pages "f" plus the item id, so "f1" is the second
        // page. The wait also requires its view, because the tests look up fields through
        // requireView().
        Async.until(() -> screen.getSupportFragmentManager().findFragmentByTag("f1") != null
                && screen.getSupportFragmentManager().findFragmentByTag("f1").getView() != null);
        return screen;
    }

    @Test
    public void aRoomCreatedWithANameAndCategoryIsEntered() {
        CreateRoomActivity screen = openFromMainScreen();
        SeatListFragment info = (SeatListFragment) screen.getSupportFragmentManager().findFragmentByTag("f1");
        ((EditText) info.requireView().findViewById(R.id.et_room_name)).setText("My Party");
        RecyclerView categories = info.requireView().findViewById(R.id.rv_category);
        Async.until(() -> categories.findViewHolderForAdapterPosition(1) != null);
        // Row 1 maps to category id 4, which is checked below.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        info.requireView().findViewById(R.id.tv_create).performClick();

        Intent[] next = new Intent[1];
        Async.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(RoomCommonActivity.class.getName(), next[0].getComponent().getClassName());
        // Reads the room id that the create flow put into the started intent (0 if the extra is
        // missing) and looks that room up in the server state.
        State.Room room = server.room(next[0].getIntExtra(RoomCommonActivity.EXTRA_ROOM_ID, 0));
        assertEquals("My Party", room.room_name);
        assertEquals(4, room.category_id);
        assertEquals(user.user_id, room.owner_id);
        // Being in the room's online set is what shows that the creator entered the room, not only
        // created it.
        assertTrue(room.online.contains(user.user_id));
        // The create screen finishes itself once it hands over to the room screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRoomIsNotCreatedWithoutANameOrACategory() {
        CreateRoomActivity screen = openFromMainScreen();
        SeatListFragment info = (SeatListFragment) screen.getSupportFragmentManager().findFragmentByTag("f1");
        info.requireView().findViewById(R.id.tv_create).performClick();
        // With both fields empty, only the name prompt appears, so the name is checked before the
        // category.
        assertEquals("请输入房间名称", ShadowToast.getTextOfLatestToast());

        ((EditText) info.requireView().findViewById(R.id.et_room_name)).setText("My Party");
        info.requireView().findViewById(R.id.tv_create).performClick();
        assertEquals("请选择房间分类", ShadowToast.getTextOfLatestToast());
        // Lets any request posted by the clicks run before the test checks that no room reached
        // the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.rooms.isEmpty());
        assertTrue(!screen.isFinishing());
    }
}
