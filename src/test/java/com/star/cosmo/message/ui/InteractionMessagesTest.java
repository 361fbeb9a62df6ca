/*
 * Checks the interaction messages screen (likes and follows by other users) over IM history and
 * the HTTP backend. Other users act by posting straight to the backend with their own session
 * token. The app logs into IM and opens the screen from the main message tab or directly. Helpers
 * wait for a ViewPager2 page's fragment to show its rows and drain started activities until one of
 * a given class appears. Tests check the page order, row texts and where a tap leads, and that
 * pulling down reloads the likes list.
 */
package com.star.cosmo.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.BackendServer;
import backend.SquareState;
import backend.State;
import com.star.cosmo.common.db.AttachBody;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.message.ui.interaction.InteractionMessageActivity;
import com.star.cosmo.message.ui.interaction.InteractionMessageFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

@RunWith(AppTestRunner.class)
public class InteractionMessagesTest {
    private BackendServer backend;
    private State server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.shared();
        server = backend.state;
        me = Sessions.resetAndLogIn(server, "13800000041");
    }

    /** Posts to the backend as the user, as their own app does. */
    private void post(State.User user, String path, String body) throws IOException {
        // baseUrl() is joined with the path directly, so paths here carry no leading slash.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // A fresh session for the acting user supplies the token the backend checks.
        http.setRequestProperty("cosmo-token", server.newSession(user));
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Asserts a 200 answer and uses the response body as the failure message.
        assertEquals(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8), 200, http.getResponseCode());
    }

    private String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The next screen of the class the app starts (another start in between is passed over). */
    private static Intent started(String className) {
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals.
        Intent[] found = new Intent[1];
        Async.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Each poll takes one started activity off the queue, so starts of other classes
            // before the wanted one are dropped.
            if (next != null && className.equals(next.getComponent().getClassName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** The list of the page once it is shown with its one row. */
    private RecyclerView shownList(InteractionMessageActivity activity, int page) {
        RecyclerView[] list = new RecyclerView[1];
        Async.until(() -> {
            // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which
            // here matches the page index.
            InteractionMessageFragment f = (InteractionMessageFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + page);
            // Not ready until the fragment is resumed, bound and holds exactly one item; the row's
            // view holder must also exist.
            if (f == null || !f.isResumed() || f.binding == null || f.getList().size() != 1) return false;
            list[0] = f.binding.recyclerView;
            return list[0].findViewHolderForAdapterPosition(0) != null;
        });
        return list[0];
    }

    @Test
    public void anotherUsersLikeAndFollowAreListedAndTheLikeOpensTheMoment() throws Exception {
        State.User other = server.userForPhone("13800000042");
        other.nick_name = "小明";
        SquareState.Moment moment = server.square.publish(me.user_id, "我的动态", List.of());
        post(other, "v1/relation/follow", "{\"attention_id\":" + me.user_id + "}");
        post(other, "v1/moments/thumbsup", "{\"moments_id\":" + moment.moments_id + ",\"type\":1}");
        // A second like of the same moment tells the author nothing new.
        post(other, "v1/moments/thumbsup", "{\"moments_id\":" + moment.moments_id + ",\"type\":1}");
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        // IM history can only be read once the SDK reports this user as logged in.
        Async.until(() -> String.valueOf(me.user_id).equals(V2TIMManager.getInstance().getLoginUser()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        MessageFragment tab = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MESSAGE);
        tab.requireView().findViewById(R.id.entry_interaction).performClick();
        Intent next = started(InteractionMessageActivity.class.getName());

        InteractionMessageActivity activity = Robolectric.buildActivity(InteractionMessageActivity.class, next).setup().get();
        // The newest interaction is the like: the likes' tab is shown first.
        Async.until(() -> backend.calls().contains("/im/history"));
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        RecyclerView likeList = shownList(activity, 0);
        assertEquals("小明", text(likeList, 0, R.id.tv_name));
        assertEquals("赞了你的动态", text(likeList, 0, R.id.tv_content));
        likeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemPanel).performClick();
        // Tapping the like loads the moment's detail before the comment screen opens with it.
        Async.until(() -> backend.calls().contains("/v1/moments/detail"));
        Intent opened = started("com.star.cosmo.square.ui.CommentActivity");
        assertTrue(opened.getStringExtra("extraMomentsDetail").contains("我的动态"));

        // Switches without animation to the follows page.
        activity.binding.viewPager.setCurrentItem(1, false);
        RecyclerView followList = shownList(activity, 1);
        assertEquals("关注了你", text(followList, 0, R.id.tv_content));
        followList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.avatar).performClick();
        // Tapping the follower's avatar opens their home page with their id.
        Intent user = started("com.star.cosmo.main.user.PersonalHomePageActivity");
        assertEquals(other.user_id, user.getIntExtra("extraCommon", 0));
    }

    @Test
    public void pullingTheLikesDownReloadsThemFromTheNewest() throws Exception {
        State.User other = server.userForPhone("13800000043");
        SquareState.Moment first = server.square.publish(me.user_id, "第一条", List.of());
        // Two moments, only the first liked before the screen opens, so the likes page starts with
        // one row.
        SquareState.Moment second = server.square.publish(me.user_id, "第二条", List.of());
        post(other, "v1/moments/thumbsup", "{\"moments_id\":" + first.moments_id + ",\"type\":1}");
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        Async.until(() -> String.valueOf(me.user_id).equals(V2TIMManager.getInstance().getLoginUser()));
        InteractionMessageActivity activity = Robolectric.buildActivity(InteractionMessageActivity.class).setup().get();
        shownList(activity, 0);
        InteractionMessageFragment likes = (InteractionMessageFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");

        post(other, "v1/moments/thumbsup", "{\"moments_id\":" + second.moments_id + ",\"type\":1}");
        SwipeRefreshLayout layout = likes.binding.swipeRefreshLayout;
        // setRefreshing(true) does not notify the listener, so the private OnRefreshListener is
        // read by reflection and called as a pull-down would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The list is read again from the newest like, not added to.
        Async.until(() -> !likes.getList().isEmpty()
                && ((AttachBody) likes.getList().get(0).getAttachObject()).getMomentsId() == second.moments_id);
        // Two rows means the list was replaced: appending the fresh result to the old row would
        // give three.
        assertEquals(2, likes.getList().size());
        // The older like, on the first moment, now sits second.
        assertEquals(first.moments_id, ((AttachBody) likes.getList().get(1).getAttachObject()).getMomentsId());
    }
}
