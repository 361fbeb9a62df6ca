package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.google.gson.Gson;
import com.star.cosmo.common.bean.LoginUserInfoBean;

import java.io.IOException;

/** Signs the app in with a session of the backend stand-in, as the app's login stores it. */
public final class Sessions {
    private Sessions() {
    }

    /** A new session for the user, as the stand-in's login answers it for the state; returns the token. */
    public static String logIn(State server, State.User user) {
        Gson gson = new Gson();
        LoginUserInfoBean session = gson.fromJson(gson.toJson(server.logIn(user)), LoginUserInfoBean.class);
        UserInfoManager.Companion.getInstance().saveLoginUserInfo(session);
        return session.getToken();
    }

    /** Resets the backend stand-in and returns its state. */
    public static State resetBackend() throws IOException {
        State server = BackendServer.shared().state;
        server.reset();
        return server;
    }

    /** Resets the backend stand-in and logs the user of the phone in; returns that user. */
    public static State.User resetAndLogIn(State server, String phone) {
        server.reset();
        State.User user = server.userForPhone(phone);
        logIn(server, user);
        return user;
    }

    /** Logs the app's user out and runs what that leaves on the main looper. */
    public static void logOut() {
        UserInfoManager.Companion.getInstance().logout();
        // Runs what the logout posted to the main looper before returning, so the next step sees
        // the app logged out.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
