package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * ARouter as the app uses it: init on the Application, then build(path).navigation(activity).
 * The route classes come from arouter-compiler; ARouter finds them through
 * testing.robolectric.ShadowDexFileFromClasspath.
 */
@RunWith(RobolectricTestRunner.class)
public class ARouterNavigationTest {
    @Test
    public void navigationByPathStartsTheRouteActivity() {
        ARouter.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ARouter.getInstance().build("/module_test/RouteTargetActivity")
                .withString("extraMobile", "13800138000")
                .navigation(activity);

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("ARouter started no activity", started);
        assertEquals(RouteTargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("13800138000", started.getStringExtra("extraMobile"));
    }
}
