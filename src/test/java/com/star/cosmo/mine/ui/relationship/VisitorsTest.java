/*
 * Robolectric tests of the visit logs: one user's phone views another's profile over raw HTTP, and
 * then each side's lists are checked in the app. Setup resets the shared backend state and creates
 * both users, naming the guest. The three tests cover the owner seeing the visit in Visitors, the
 * guest seeing it in Footprints but not in Visitors, and a second page of visitors loading when
 * the list is scrolled to its end. Each test logs in only after the visits exist, and teardown
 * logs out.
 */
package com.star.cosmo.mine.ui.relationship;

import static app.user.MineTabTest.fromMine;
import static org.junit.Assert.assertEquals;

import app.relationship.RelationshipListFragment;
import app.relationship.RelationshipPagerAdapter;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.star.cosmo.mine.bean.VisitorData;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Sessions;
import androidx.recyclerview.widget.RecyclerView;

/** J-REL-VISITORS: a visit to the user's profile, made from another phone, in the visit logs. */
@RunWith(AppTestRunner.class)
public class VisitorsTest {
    private BackendServer backend;
    private State server;
    private State.User me;
    private State.User guest;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.shared();
        server = backend.state;
        server.reset();
        me = server.userForPhone("13800000201");
        guest = server.userForPhone("13800000202");
        guest.nick_name = "来客";
        Routes.record();
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    /** The guest's phone opens my profile. */
    private void guestViewsMyProfile() throws Exception {
        // The visit goes straight to the backend over HTTP, not through the app, so it comes from
        // a separate session, as another phone would.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "v1/user/userCenter").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // A fresh session token for the guest makes the backend record the visit as the guest's.
        c.setRequestProperty("cosmo-token", server.newSession(guest));
        try (OutputStream out = c.getOutputStream()) {
            // The body names the profile being viewed, e.g. {"user_id":42} for a user id of 42.
            out.write(("{\"user_id\":" + me.user_id + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void aVisitToMyProfileIsInMyVisitors() throws Exception {
        guestViewsMyProfile();
        // Logging in after the visit means the first list load already includes it.
        Sessions.logIn(server, me);
        VisitorsActivity activity = fromMine(R.id.tv_visitors, VisitorsActivity.class).get();
        RelationshipListFragment list = (RelationshipListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        Async.until(() -> list.visitors.size() == 1);
        VisitorData visit = list.visitors.get(0);
        assertEquals(guest.user_id, visit.getUserId());
        assertEquals("来客", visit.getNickname());
    }

    @Test
    public void theGuestSeesTheVisitInFootprintsAndNotInVisitors() throws Exception {
        guestViewsMyProfile();
        Sessions.logIn(server, guest);
        RelationshipActivity activity = fromMine(R.id.tv_visit_log, RelationshipActivity.class).get();
        RelationshipPagerAdapter pages = (RelationshipPagerAdapter) ((ViewPager2) activity.findViewById(R.id.viewPager)).getAdapter();
        RelationshipListFragment visitors = (RelationshipListFragment) pages.fragments.get(0);
        // The guest has no visitors, so the test waits until the page exists, its adapter is bound
        // to the list it fills, and the state layout shows EMPTY.
        Async.until(() -> visitors.getView() != null && visitors.getAdapter().getData() == visitors.visitors
                && ((com.drake.statelayout.StateLayout) visitors.requireView().findViewById(R.id.stateLayout)).getStatus() == com.drake.statelayout.Status.EMPTY);
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        RelationshipListFragment footprints = (RelationshipListFragment) pages.fragments.get(1);
        Async.until(() -> footprints.visitors.size() == 1);
        assertEquals(me.user_id, footprints.visitors.get(0).getUserId());
    }

    @Test
    public void visitorsPastTheFirstPageLoadWhenScrolledTo() throws Exception {
        // 21 visits are one more than the first load, which the test expects to stop at 20.
        for (int i = 0; i < 21; i++) server.relations.visit(guest.user_id, me.user_id, System.currentTimeMillis());
        Sessions.logIn(server, me);
        VisitorsActivity activity = fromMine(R.id.tv_visitors, VisitorsActivity.class).get();
        RelationshipListFragment list = (RelationshipListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        Async.until(() -> list.visitors.size() == 20);
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        // Scrolling to the last loaded row is what triggers the next page, which brings the 21st
        // visit.
        rows.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Async.until(() -> list.visitors.size() == 21);
    }
}
