/*
 * Covers what the application proxy sets up at start, and how it reacts to a risk event, to coming
 * to the foreground and to logout. setUp resets the shared backend and clears the cached risk
 * bean. Because of that, each wait for a non-null risk bean only ends on a fresh load. logIn makes
 * the user of a fixed phone number the session. The risk tests seed that user's risks on the
 * backend before triggering the load.
 */
package app.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.webkit.CookieManager;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.splash.ui.SplashActivity;
import backend.State;
import base.BaseApplication;
import com.star.cosmo.CosmoApplication;
import com.star.cosmo.common.bean.Risk;
import com.star.cosmo.common.event.RiskEvent;
import com.tencent.mmkv.MMKV;
import dagger.hilt.android.EntryPointAccessors;
import di.AppComponent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testing.AppTestRunner;
import testing.Sessions;
import testing.Async;

@RunWith(AppTestRunner.class)
public class CommonApplicationProxyTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        server.state.reset();
        // Without this, a risk bean left by an earlier test would end the waits below at once.
        UserInfoManager.setRiskBean(null);
    }

    private State.User logIn() {
        State.User user = server.state.userForPhone("13800000002");
        Sessions.logIn(server.state, user);
        return user;
    }

    @Test
    public void applicationStartSetsUpStoreGraphAndProxy() {
        CosmoApplication app = (CosmoApplication) BaseApplication.getBaseApplication();

        assertNotNull(CommonApplicationProxy.instance);
        // encode returning true shows that MMKV was initialised before any test code ran.
        assertTrue(MMKV.defaultMMKV().encode("probe", "stored"));
        // The Retrofit instance from the Hilt graph must point at the local fake server, or every
        // request in the suite would go elsewhere.
        assertEquals(server.baseUrl(),
                EntryPointAccessors.fromApplication(app, AppComponent.class).retrofit().baseUrl().toString());
        assertNotNull(app.interceptorProvider.commonRepository.apiService());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigating by path reaching SplashActivity shows that the router's table was loaded
        // during application start.
        ARouter.getInstance().build("/module_splash/SplashActivity").navigation(activity);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void riskEventLoadsTheUsersRiskAndStampsItsArrival() {
        State.User user = logIn();
        server.state.risks.put(user.user_id, List.of(new State.Risk("mute", 3600)));

        EventBus.getDefault().post(new RiskEvent());
        // The risk answer arrives asynchronously after the event, so the test polls for the cached
        // bean.
        Async.until(() -> UserInfoManager.getRiskBean() != null);

        Risk risk = UserInfoManager.getRiskBean().getRes().get(0);
        assertEquals("mute", risk.getType());
        assertEquals(3600, risk.getDuration());
        // The device time is compared with elapsedRealtime in seconds, with 5 seconds of slack for
        // the wait. For example, an answer stored at 12 345 ms should carry 12.
        assertEquals(SystemClock.elapsedRealtime() / 1000, risk.getDeviceTime(), 5);
    }

    @Test
    public void comingToTheForegroundChecksRiskAgain() {
        State.User user = logIn();
        server.state.risks.put(user.user_id, List.of(new State.Risk("ban", 60)));

        // A resumed activity is what brings the app to the foreground, and no event is posted
        // here.
        Robolectric.buildActivity(Activity.class).setup();
        Async.until(() -> UserInfoManager.getRiskBean() != null);

        assertEquals("ban", UserInfoManager.getRiskBean().getRes().get(0).getType());
    }

    @Test
    public void logoutClearsTheSessionAndTheWebCookies() {
        logIn();
        Robolectric.buildActivity(Activity.class).setup();
        // The cookie is set after the activity starts, so the logout has a web cookie to clear.
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "session=1");

        UserInfoManager.Companion.getInstance().logout();
        // Cookie removal completes asynchronously, so the test waits for the cookie to read null
        // before checking the session.
        Async.until(() -> CookieManager.getInstance().getCookie("http://127.0.0.1/") == null);

        assertNull(UserInfoManager.Companion.getInstance().getLoginUserInfo());
    }
}
