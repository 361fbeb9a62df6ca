/*
 * Drives the splash screen under Robolectric against an in-process backend whose shared State each
 * test resets and shapes before the activity starts. Each test builds SplashActivity, waits for it
 * to settle, and then checks what the splash left behind: the storage config it applied and stored
 * in MMKV, the IM login outcome posted on EventBus as LoginCallbackEvent, the logged-in flag and
 * the next screen. Logged-out starts cover the three config sources: the server, the stored copy
 * and the bundled copy. Logged-in starts cover the version check, the block list and the IM
 * signature.
 */
package com.star.cosmo.splash.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a0.CosConfig;
import app.proxy.CommonApplicationProxy;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.star.cosmo.common.event.LoginCallbackEvent;
import com.star.cosmo.common.ktx.Version;
import com.star.cosmo.main.ui.MainActivity;
import com.cosmo.account.ui.account.LoginActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestRunner;
import testing.Sessions;
import testing.Async;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {
    /**
     * The backend's shared state. The same object outlives each test, which is why setUp resets it
     * before anything else.
     */
    private State server;

    /** The IM login outcomes the app posts. */
    public static final class Events {
        /**
         * EventBus fills this list in post order, so index 0 holds the first login outcome of the
         * test.
         */
        public final List<LoginCallbackEvent> received = new ArrayList<>();

        @Subscribe
        public void on(LoginCallbackEvent event) {
            received.add(event);
        }
    }

    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        // Clears sticky events such as a Version left by an earlier test. Otherwise that event
        // would satisfy the sticky-Version wait in the blocked-user test at once.
        EventBus.getDefault().removeAllStickyEvents();
        // Registered before the activity is built, so the first LoginCallbackEvent is caught.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // Logs out so that each test begins without a session unless it logs one in itself.
        UserInfoManager.Companion.getInstance().logout();
    }

    /** A session as the login endpoint issues it: token, user and IM signature. */
    private State.User loggedIn(String phone) {
        State.User user = server.userForPhone(phone);
        Sessions.logIn(server, user);
        return user;
    }

    private SplashActivity start() {
        // setup() runs create, start and resume, and the splash's work goes on after that, so the
        // helper waits until the activity finishes itself. It only returns on paths that end in
        // finishing, which is why the stale-signature test builds the activity by hand.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Async.until(activity::isFinishing);
        return activity;
    }

    @Test
    public void loggedOutStartAppliesTheServerConfigAndLeavesForLogin() {
        start();

        assertEquals("server-bucket", CommonApplicationProxy.thirdPartyConfig.getCos().getOnline().getBucket());
        assertEquals("server-bucket", CosConfig.bucket);
        assertEquals("ap-shanghai", CosConfig.region);
        // The image path is android/image/, then eight digits, then a slash.
        assertTrue(CosConfig.imagePath.matches("android/image/\\d{8}/"));
        // The fetched config is kept as JSON under appconfig, the same key the fallback test fills
        // by hand.
        assertTrue(MMKV.defaultMMKV().decodeString("appconfig", "").contains("server-bucket"));
    }

    @Test
    public void serverDownFallsBackToTheStoredConfig() {
        // The server gives no config, so the splash has to use the JSON stored under appconfig.
        server.config = null;
        MMKV.defaultMMKV().encode("appconfig", "{\"cos\":{\"dev\":{\"bucket\":\"kept\",\"region\":\"r\",\"appid\":\"a\"},"
                + "\"online\":{\"bucket\":\"kept\",\"region\":\"r\",\"appid\":\"a\"}}}");

        start();

        assertEquals("kept", CosConfig.bucket);
    }

    @Test
    public void serverDownWithNothingStoredFallsBackToTheBundledConfig() {
        server.config = null;

        start();

        // With neither a server config nor a stored one, the bucket comes from the bundled copy,
        // and that copy is then written to storage as well.
        assertEquals("cosmo", CosConfig.bucket);
        assertTrue(MMKV.defaultMMKV().decodeString("appconfig", "").contains("\"cosmo\""));
    }

    @Test
    public void loggedInStartChecksVersionAndBlockListAndLogsOutABlockedUser() {
        State.User user = server.userForPhone("13800000001");
        server.blocked.put(user.user_id, "spam");
        // The block entry and the latest version are both set before login, so the logged-in start
        // sees them on its first requests.
        server.latestVersion = Map.of("version_name", "2.0", "download_url", "http://127.0.0.1/app.apk",
                "content", "new", "version_code", 99, "title", "update", "force_update", 0, "status", 1, "md5", "");
        Sessions.logIn(server, user);

        start();
        // The version result arrives as a sticky event, possibly after the splash has finished,
        // hence a second wait.
        Async.until(() -> EventBus.getDefault().getStickyEvent(Version.class) != null);

        // The blocked user was logged out, yet the version check still ran and published its
        // download link.
        assertFalse(UserInfoManager.Companion.getInstance().isLogin());
        assertEquals("http://127.0.0.1/app.apk", EventBus.getDefault().getStickyEvent(Version.class).getDownload_url());
    }

    @Test
    public void loggedInStartLogsIntoImAndAsksForTheMainScreen() {
        State.User user = loggedIn("13800000002");

        SplashActivity splash = start();

        // Code 0 marks the successful IM login. The stale-signature test sees 70003 instead.
        assertEquals(0, events.received.get(0).getCode());
        assertTrue(server.imOnline.contains(user.user_id));
        assertEquals(String.valueOf(user.user_id), V2TIMManager.getInstance().getLoginUser());
        assertTrue(UserInfoManager.Companion.getInstance().isLogin());
        // The main screen's start is recorded on the splash's own shadow.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anImSignatureTheServerNoLongerKnowsLogsOutToTheLoginScreen() {
        State.User user = loggedIn("13800000003");
        // Issuing a new signature for the user leaves the one saved at login unknown to the
        // server.
        server.issueUserSig(user);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash does not finish on this path, so the wait is on the event and the logout
        // instead of on isFinishing.
        Async.until(() -> !events.received.isEmpty() && !UserInfoManager.Companion.getInstance().isLogin());

        assertEquals(70003, events.received.get(0).getCode());
        assertFalse(server.imOnline.contains(user.user_id));
        // The login screen's start is read from the application's shadow, not the splash's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(splash.isFinishing());
    }
}
