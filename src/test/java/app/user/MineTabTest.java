/*
 * Tests the main screen's Mine tab against the backend: its profile labels, the routes its entries
 * ask for, a name refreshed on resume, and a pretty number shown as the id. setUp resets the
 * shared backend, seeds one named user with wealth, logs them in and starts route recording. Each
 * test opens MainActivity through openMine, and tearDown destroys it. tapEntry and fromMine are
 * static so other test classes can reach a screen from this tab the way a user does.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.star.cosmo.main.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Sessions;

/** J-MINE-TAB: the Mine tab of the main screen shows the user's profile and opens its screens. */
@RunWith(AppTestRunner.class)
public class MineTabTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        user = server.userForPhone("13800000031");
        user.nick_name = "小明";
        // A wealth of 2000 is what the level label later shows as Lv.3.
        server.profile.wealth.put(user.user_id, 2000L);
        Sessions.logIn(server, user);
        Routes.record();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        UserInfoManager.Companion.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idle();   // delivers the logout before the next test
    }

    /**
     * Set by openMine and destroyed in tearDown, so each test here opens the tab first.
     */
    private ActivityController<MainActivity> main;

    private UserFragment openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        activity.findViewById(R.id.tab_mine).performClick();
        // The tab's fragment is found by the tag it is added under once the tab is clicked.
        return (UserFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE);
    }

    @Test
    public void theMineTabShowsTheProfileFromTheServerAndOpensItsScreens() {
        UserFragment mine = openMine();
        TextView level = mine.requireView().findViewById(R.id.tv_level);
        // Waiting for the level shows the server's profile has reached the fragment before the
        // name and id are read without waiting.
        Async.until(() -> "Lv.3".contentEquals(level.getText()));
        assertEquals("小明", ((TextView) mine.requireView().findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("ID：" + user.user_id, ((TextView) mine.requireView().findViewById(R.id.tv_user_number)).getText().toString());

        // entries and paths are parallel arrays: each index pairs a view with the route its tap
        // must ask for. The path is the assertion message, so a failure names it.
        int[] entries = {R.id.tv_wallet, R.id.tv_noble, R.id.tv_decoration, R.id.tv_backpack, R.id.ll_user};
        String[] paths = {"/module_wallet/WalletActivityV2", "/module_business/NobleActivity", "/module_mine/DecorationActivity",
                "/module_mine/MyBackpackActivity", "/module_main/PersonalHomePageActivity"};
        for (int i = 0; i < entries.length; i++) {
            mine.requireView().findViewById(entries[i]).performClick();
            assertTrue(paths[i], Routes.asked(paths[i]));
        }
    }

    @Test
    public void aChangedNameShowsWhenTheTabShowsAgain() {
        UserFragment mine = openMine();
        TextView name = mine.requireView().findViewById(R.id.tv_nickname);
        Async.until(() -> "小明".contentEquals(name.getText()));
        user.nick_name = "小红";
        // Pausing and resuming makes the tab load the profile again, which picks up the name
        // changed on the server.
        main.pause().resume();
        Async.until(() -> "小红".contentEquals(name.getText()));
    }

    @Test
    public void thePrettyNumberInUseIsTheId() {
        // Giving the first pretty number to this user and marking it active makes it take the
        // place of the numeric id on the label.
        server.wallweb.prettyNumbers.get(0).owner = user.user_id;
        server.wallweb.prettyNumbers.get(0).actived = true;
        TextView number = openMine().requireView().findViewById(R.id.tv_user_number);
        Async.until(() -> "ID：888888".contentEquals(number.getText()));
    }

    /** Taps an entry of the mine tab as a user does: scrolled to, then tapped where it shows (the screen is 320x470dp). */
    public static void tapEntry(UserFragment mine, int entry) {
        // Idling first lets pending layout and replies settle, so the view has its final size.
        shadowOf(Looper.getMainLooper()).idle();
        View view = mine.requireView().findViewById(entry);
        // Passing true as the immediate argument makes any enclosing scroll jump instead of
        // animate, so the check below sees the final position.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // A view not visible in the window fails here instead of being clicked where no user could
        // reach it.
        assertTrue("the entry is off screen", view.getGlobalVisibleRect(new Rect()));
        view.performClick();
    }

    /** From the main screen's mine tab, the screen its entry opens (the guild entry asks the server first). */
    public static <T extends Activity> ActivityController<T> fromMine(int entry, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        UserFragment mine = (UserFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Activities started while the main screen was set up are cleared, so the intent taken
        // below is the one the entry starts.
        app.clearNextStartedActivities();
        tapEntry(mine, entry);
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent from the poll that ended the wait.
        // The wait is needed because the guild entry asks the server before it starts anything.
        Async.until(() -> (started[0] = app.getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup();
    }
}
