package com.star.cosmo.main.user;

import static com.star.cosmo.mine.ui.guild.GuildJobsTest.open;
import static com.star.cosmo.mine.ui.guild.GuildJobsTest.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.RelationState;
import backend.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Sessions;

/** The intimate relation jobs, from their routes, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class RelationJobsTest {
    private State server;
    private State.User me;
    private final State.User[] friends = new State.User[4];

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        me = server.userForPhone("13800000191");
        long now = System.currentTimeMillis();
        int[] kinds = {1, 2, 3, 5};
        for (int i = 0; i < friends.length; i++) {
            friends[i] = server.userForPhone("1380000019" + (i + 2));
            server.relations.relate(me.user_id, friends[i].user_id, kinds[i], 100 * (i + 1), now);
        }
        Routes.record();
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    private int shown() {
        int n = 0;
        for (RelationState.Relation r : server.relations.relations) if (r.shownByA) n++;
        return n;
    }

    @Test
    public void threeRelationsAreShownAndAFourthIsRefused() {
        Sessions.logIn(server, me);
        MyRelationshipActivity activity = open("/module_main/MyRelationshipActivity", MyRelationshipActivity.class, null);
        Async.until(() -> activity.adapter.getData().size() == 4);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        for (int i = 0; i < 3; i++) {
            int expected = i + 1;
            tapInRow(list, i, R.id.check);
            Async.until(() -> shown() == expected && activity.adapter.getData().get(expected - 1).getStatus() == 1);
        }
        tapInRow(list, 3, R.id.check);
        assertEquals("亲密关系最多选择3个展示，请取消其他选择", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.adapter.getData().get(3).getStatus());
        assertEquals(3, shown());

        // Taking one back shows two.
        tapInRow(list, 0, R.id.check);
        Async.until(() -> shown() == 2);
        assertTrue(!server.relations.relations.get(0).shownByA);
    }
}
