/*
 * Checks that UserDataManager answers a profile lookup from the backend once and then from its
 * cache. The test renames the user on the server between two loadUserInfoList calls. The second
 * answer keeps the old name and the backend's count of user-data calls does not rise, which
 * together show the cache served it. tearDown evicts the cache and logs out so the next test
 * starts empty.
 */
package app.userdata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.BackendServer;
import backend.State;
import kotlin.Unit;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-REPO-USERDATA: profiles merged from the server into the IM's, then served from the cache. */
@RunWith(AppTestRunner.class)
public class UserDataManagerTest {
    @After
    public void tearDown() {
        UserDataManager.Companion.getInstance().userCache.evictAll();
        UserInfoManager.Companion.getInstance().logout();
        // The log-out's loginState post must run here: a post left pending keeps that LiveData from posting again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int userDataCalls() throws Exception {
        // Counts how often the backend has served the user-data path, taken from its log of calls
        // so far.
        return Collections.frequency(BackendServer.shared().calls(), "/v1/user/userData");
    }

    @Test
    public void aProfileComesFromTheServerOnceThenFromTheCache() throws Exception {
        State server = BackendServer.shared().state;
        server.reset();
        State.User me = server.userForPhone("13800000301");
        State.User other = server.userForPhone("13800000302");
        other.nick_name = "小明";
        other.avatar = "http://127.0.0.1/a.png";
        Sessions.logIn(server, me);
        UserDataManager manager = UserDataManager.Companion.getInstance();
        // Evicting before the first load makes sure that load reaches the server, whatever earlier
        // tests cached.
        manager.userCache.evictAll();
        List<String> ids = Collections.singletonList(String.valueOf(other.user_id));
        List<List<? extends TRTCVoiceRoomDef.UserInfo>> answers = new ArrayList<>();

        // The callback appends each answer, so the list's size tells how many have arrived; as a
        // Kotlin function it must return Unit.
        manager.loadUserInfoList(ids, list -> { answers.add(list); return Unit.INSTANCE; }, false);
        Async.until(() -> answers.size() == 1);
        assertEquals("小明", answers.get(0).get(0).userName);
        assertEquals("http://127.0.0.1/a.png", answers.get(0).get(0).userAvatar);
        // The count is taken after the first answer, so only a call made by the second load could
        // raise it.
        int calls = userDataCalls();

        other.nick_name = "改名";
        manager.loadUserInfoList(ids, list -> { answers.add(list); return Unit.INSTANCE; }, true);
        Async.until(() -> answers.size() == 2);
        // The old name shows the answer came from the cache and not from the renamed user on the
        // server.
        assertEquals("小明", answers.get(1).get(0).userName);
        assertEquals(calls, userDataCalls());
    }
}
