/*
 * Boots the app from its launcher intent under Robolectric's native graphics and follows the
 * screens as a phone would. It saves each reached screen with Screen.save and writes the route
 * taken to target/screens/start.txt. Each step builds the next activity from the intent the
 * previous one started. If the splash opens login, the run signs in with the code the server
 * issued and passes the first-login page for a new user. It then reaches the main screen and
 * enters a room from the recommend list; otherwise it reports only what followed the splash.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;
import com.cosmo.account.ui.account.LoginActivity;
import com.cosmo.account.ui.verify.SmsVerificationActivity;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.main.user.FirstLoginInfoSelectActivity;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.RecommendAdapter;
import app.picker.DatePickerDialog;
import app.home.RecommendPageFragment;
import app.room.binding.RoomBinding;
import app.ui.binding.RefreshListBinding;
import backend.State;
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
import org.robolectric.shadows.ShadowDialog;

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
        // Seeds only when the shared server has no rooms, so a repeat run against the same server
        // adds no second room.
        if (server.state.rooms.isEmpty()) {
            // The server's rooms: one party room whose owner sits on its host seat.
            State.User owner = server.state.userForPhone("13900000001");
            owner.nick_name = "星空主播";
            State.Room room = new State.Room(8001, 1, "星空派对", 1);
            room.owner_id = owner.user_id;
            // Seat 0 is the host seat; the room check at the end waits for its text.
            room.seats[0] = owner.user_id;
            room.online.add(owner.user_id);
            server.state.rooms.add(room);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Screen.save(splash, "start-splash");

        // The splash finishes after it starts its next screen, so the following read finds that
        // intent.
        Async.until(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A null intent is reported as text instead of failing the run.
        String after = next == null ? "none (its route has no screen yet)" : next.getComponent().getClassName();
        if (next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            // Logged out: the login screen the splash opened.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            // Drains posted main-thread work so the capture shows the laid-out screen.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Screen.save(login, "start-login");

            // The user agrees, asks for a code, and enters the one their phone receives.
            ((CheckBox) login.findViewById(R.id.privacyCheck)).performClick();
            // The privacy box is ticked on the line above before the phone button is pressed.
            login.findViewById(R.id.phoneLoginButton).performClick();
            // Peeks so the intent stays queued for the getNextStartedActivity call on the
            // following line.
            Async.until(() -> shadowOf(login).peekNextStartedActivity() != null);
            SmsVerificationActivity sms = Robolectric.buildActivity(SmsVerificationActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup().get();
            // The server files each issued code under the phone number, which is read back from
            // the login screen's input.
            String phone = ((EditText) login.findViewById(R.id.inputNumber)).getText().toString();
            ((EditText) sms.findViewById(R.id.codeInput)).setText(server.state.smsCodes.get(phone));
            sms.findViewById(R.id.verifyButton).performClick();
            // The verification screen's next activity is read from the application's shadow, not
            // from the SMS activity's.
            Async.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            after += " -> " + SmsVerificationActivity.class.getName();
            if (next.getComponent().getClassName().equals(FirstLoginInfoSelectActivity.class.getName())) {
                // A new user: the first-login page asks for a gender and a birthday, then goes on.
                FirstLoginInfoSelectActivity first = Robolectric.buildActivity(FirstLoginInfoSelectActivity.class, next).setup().get();
                Screen.save(first, "start-first-login");
                first.findViewById(R.id.ivGirl).performClick();
                first.findViewById(R.id.birthdayText).performClick();
                ((DatePickerDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
                // Gender and birthday are set on the lines above before saving.
                first.findViewById(R.id.saveButton).performClick();
                Async.until(first::isFinishing);
                // Records the first-login screen before next is replaced by the screen it starts.
                after += " -> " + next.getComponent().getClassName();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Waits until the main screen shows any text, so the capture is not blank.
            Async.until(() -> !Screen.texts(main).isEmpty());
            Screen.save(main, "start-main");
            after += " -> " + next.getComponent().getClassName();

            // The user opens the recommend page and enters the first room it lists.
            main.findViewById(R.id.tv_home_recommend).performClick();
            RecommendPageFragment page = (RecommendPageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_RECOMMEND);
            RecyclerView list = ((RefreshListBinding) page.getMBinding()).rvList;
            // The list must hold at least four items and position 3 must be bound before it can be
            // clicked.
            Async.until(() -> ((RecommendAdapter) list.getAdapter()).getData().size() >= 4 && list.findViewHolderForAdapterPosition(3) != null);
            list.findViewHolderForAdapterPosition(3).itemView.performClick();
            Intent[] started = new Intent[1];
            // Drains started intents until one targets RoomCommonActivity, skipping any others.
            // The one-slot array lets the lambda hand the intent out.
            Async.until(() -> {
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent != null && RoomCommonActivity.class.getName().equals(intent.getComponent().getClassName())) started[0] = intent;
                return started[0] != null;
            });
            next = started[0];
            RoomCommonActivity room = Robolectric.buildActivity(RoomCommonActivity.class, next).setup().get();
            Async.until(() -> room.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM) != null);
            PartyRoomFragment fragment = (PartyRoomFragment) room.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
            // The room is captured only after its seats are listed and the host seat shows text.
            Async.until(() -> fragment.seatAdapter.getItemCount() > 0
                    && !((RoomBinding) fragment.mBinding).tvHostSeat.getText().toString().isEmpty());
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Screen.save(room, "start-room");
            after += " -> " + next.getComponent().getClassName();
        }
        // The report lists the backend address, its calls and the chain of screens after the
        // splash.
        String report = "backend: " + server.baseUrl() + "\ncalls: " + server.calls()
                + "\nscreens after the splash: " + after + "\n";
        Files.write(Path.of("target/screens/start.txt"), report.getBytes(StandardCharsets.UTF_8));
        System.out.println(report);
    }
}
