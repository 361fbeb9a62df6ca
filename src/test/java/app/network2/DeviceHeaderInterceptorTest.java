/*
 * Checks that a stored session the fake backend does not know ends in a logout and a restart at
 * the splash screen. setUp empties the backend state. The test then saves login info and resumes
 * an activity, which brings the app to the foreground and triggers the risk check. It waits for
 * the logout and reads the next started activity.
 */
package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.splash.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testing.AppTestRunner;
import testing.Async;

@RunWith(AppTestRunner.class)
public class DeviceHeaderInterceptorTest {
    @Before
    public void setUp() throws Exception {
        BackendServer.shared().state.reset();
    }

    /** Coming to the foreground checks risk with the stored session; the server no longer knows it. */
    @Test
    public void aSessionTheServerRejectsLogsOutAndRestartsTheApp() {
        // The backend was reset in setUp, so nothing it holds matches this saved session.
        UserInfoManager.Companion.getInstance().saveLoginUserInfo(new LoginUserInfoBean("expired", "13800000020", null));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        // The rejection and the logout follow a network answer, so the test polls instead of
        // asserting at once.
        Async.until(() -> !UserInfoManager.Companion.getInstance().isLogin());

        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertFalse(UserInfoManager.Companion.getInstance().isLogin());
    }
}
