/*
 * Opens the Mine tab of MainActivity for a user with wealth 600 and charm 50000, taps the level
 * shown there, and checks the level screen it starts. The wealth tab shows the level, the amount
 * left to the next one and a six-row level table, while the charm tab reports the top level. The
 * MainActivity controller is kept in a field so tearDown can pause, stop and destroy it before
 * logging out.
 */
package com.star.cosmo.business.ui.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.user.UserFragment;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.star.cosmo.main.ui.MainActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Screen;
import testing.Sessions;

/** J-LEVEL: my wealth and charm levels, with what the next level takes, opened from the Mine tab's level. */
@RunWith(AppTestRunner.class)
public class MyLevelActivityTest {
    private State server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        State.User me = server.userForPhone("13800000173");
        // Wealth 600 is level 2, 1400 short of the 2000 that level 3 takes; charm 50000 is already
        // at the top level.
        server.profile.wealth.put(me.user_id, 600L);
        server.profile.charm.put(me.user_id, 50000L);
        Sessions.logIn(server, me);
    }

    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        UserInfoManager.Companion.getInstance().logout();
    }

    @Test
    public void theMineTabsLevelOpensTheWealthAndCharmTabsWithTheSameLevel() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_mine).performClick();
        UserFragment mine = (UserFragment) main.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE);
        TextView level = mine.requireView().findViewById(R.id.tv_level);
        // The Mine tab loads the profile asynchronously; Lv.2 appears once the wealth of 600 has
        // arrived.
        Async.until(() -> "Lv.2".contentEquals(level.getText()));
        // Clears earlier starts so the next one read comes from the level tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        level.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyLevelActivity.class.getName(), intent.getComponent().getClassName());
        // visible() attaches the views to a window before their texts are read.
        MyLevelActivity activity = Robolectric.buildActivity(MyLevelActivity.class, intent).setup().visible().get();

        Async.until(() -> Screen.texts(activity).contains("当前 600，还差 1400 升到 Lv.3"));
        assertTrue(Screen.texts(activity).contains("Lv.2"));
        RecyclerView table = activity.findViewById(R.id.recyclerView);
        assertEquals(6, table.getAdapter().getItemCount());

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // The second tab shows charm, and the same screen texts now report the top level.
        tabs.getTabAt(1).select();
        Async.until(() -> Screen.texts(activity).contains("当前 50000，已是最高等级"));
        assertEquals("魅力等级", tabs.getTabAt(1).getText().toString());
    }
}
