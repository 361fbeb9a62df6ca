package testing;

import app.userdata.UserInfoManager;
import backend.State;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;

/** Signs the app in with a session of the backend stand-in, as the app's login stores it. */
public final class Sessions {
    private Sessions() {
    }

    /** A new session for the user: token, profile and IM signature; returns the token. */
    public static String logIn(State server, State.User user) {
        return logIn(server, user, 0);
    }

    public static String logIn(State server, State.User user, int identityVerified) {
        String token = server.newSession(user);
        UserInfoManager.Companion.getInstance().saveLoginUserInfo(new LoginUserInfoBean(token, user.phone,
                new UserInfoBean(user.user_id, user.nick_name, null, null, 1, 1, identityVerified), server.issueUserSig(user)));
        return token;
    }
}
