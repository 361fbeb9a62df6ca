package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.star.cosmo.splash.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testing.AppTestRunner;

/** J-CRASH, CrashHelper's part: after a crash the app starts again from its launcher screen. */
@RunWith(AppTestRunner.class)
public class CrashHelperTest {

    @Test
    public void handleRestartsTheAppAtTheLauncherInANewTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CrashHelper.handle(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
