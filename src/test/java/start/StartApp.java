package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;
import com.cosmo.account.ui.account.LoginActivity;
import com.star.cosmo.splash.ui.SplashActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Async;
import testing.Screen;

/**
 * The start command (README): boots the app as a phone does, from its launcher intent, against
 * the backend stand-in, and leaves what the screens show under target/screens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.shared();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Screen.save(splash, "start-splash");

        Async.until(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            // Logged out: the login screen the splash opened.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Screen.save(login, "start-login");
        }
        String report = "backend: " + server.baseUrl() + "\ncalls: " + server.calls()
                + "\nsplash finished; next screen: " + (next == null ? "none (its route has no screen yet)" : next.getComponent()) + "\n";
        Files.write(Path.of("target/screens/start.txt"), report.getBytes(StandardCharsets.UTF_8));
        System.out.println(report);
    }
}
