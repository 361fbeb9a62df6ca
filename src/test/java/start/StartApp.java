package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;
import com.cosmo.account.ui.account.LoginActivity;
import com.cosmo.account.ui.verify.SmsVerificationActivity;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.splash.ui.SplashActivity;

import android.widget.CheckBox;
import android.widget.EditText;

import symeili.top.aowu.R;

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
        String after = next == null ? "none (its route has no screen yet)" : next.getComponent().getClassName();
        if (next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            // Logged out: the login screen the splash opened.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Screen.save(login, "start-login");

            // The user agrees, asks for a code, and enters the one their phone receives.
            ((CheckBox) login.findViewById(R.id.privacyCheck)).performClick();
            login.findViewById(R.id.phoneLoginButton).performClick();
            Async.until(() -> shadowOf(login).peekNextStartedActivity() != null);
            SmsVerificationActivity sms = Robolectric.buildActivity(SmsVerificationActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup().get();
            String phone = ((EditText) login.findViewById(R.id.inputNumber)).getText().toString();
            ((EditText) sms.findViewById(R.id.codeInput)).setText(server.state.smsCodes.get(phone));
            sms.findViewById(R.id.verifyButton).performClick();
            Async.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            Async.until(() -> !Screen.texts(main).isEmpty());
            Screen.save(main, "start-main");
            after += " -> " + SmsVerificationActivity.class.getName() + " -> " + next.getComponent().getClassName();
        }
        String report = "backend: " + server.baseUrl() + "\ncalls: " + server.calls()
                + "\nscreens after the splash: " + after + "\n";
        Files.write(Path.of("target/screens/start.txt"), report.getBytes(StandardCharsets.UTF_8));
        System.out.println(report);
    }
}
