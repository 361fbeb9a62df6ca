/*
 * Tests the screen that sets the login password, for a user who was just logged in on a reset
 * server. submit builds a fresh screen, fills both fields and taps submit. Valid input is sent to
 * the server and finishes the screen, while bad input shows an inline tip and sends nothing. The
 * server-side user object is read directly to see what was stored.
 */
package com.cosmo.account.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Sessions;
import testing.Async;

/** J-LOGIN-PWD: setting the login password, from its route's screen. */
@RunWith(AppTestRunner.class)
public class SettingLoginPasswordActivityTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        user = Sessions.resetAndLogIn(server, "13800000009");
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    /**
     * A new activity on every call, so no tip from an earlier submit carries over; idling runs the
     * work the click posted.
     */
    private static SettingLoginPasswordActivity submit(String password, String confirm) {
        SettingLoginPasswordActivity activity = Robolectric.buildActivity(SettingLoginPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.passwordEdit)).setText(password);
        ((EditText) activity.findViewById(R.id.confirmPasswordEdit)).setText(confirm);
        activity.findViewById(R.id.submitButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aValidPasswordEnteredTwiceIsSet() {
        SettingLoginPasswordActivity activity = submit("Abc12345", "Abc12345");
        Async.until(activity::isFinishing);

        // The backend stored the password on the same user object the test holds.
        assertEquals("Abc12345", user.password);
    }

    @Test
    public void theFormatIsCheckedFirstThenTheRepeat() throws Exception {
        // abc12345 has no capital letter, so the format tip is shown even though the repeat also
        // differs.
        SettingLoginPasswordActivity activity = submit("abc12345", "other");
        TextView tip = activity.findViewById(R.id.tipText);
        assertEquals("请输入8~16位大小写字母+数字的密码", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());

        // Now the format passes, and only the repeat differs, by one trailing digit.
        activity = submit("Abc12345", "Abc123456");
        tip = activity.findViewById(R.id.tipText);
        assertEquals("两次密码不一致", tip.getText().toString());

        assertFalse(BackendServer.shared().calls().contains("/v1/user/set_user_password"));
        // The password is still unset, as the reset left it.
        assertNull(user.password);
        assertFalse(activity.isFinishing());
    }
}
