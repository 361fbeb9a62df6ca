/*
 * Tests the two-step phone change. A code sent to the old number is checked on
 * ChangeMobileActivity, which then starts NewMobileActivity to bind a new number with its own
 * code. Each test logs in a user who has a password, drives the screens by setting text and
 * clicking, and reads the codes the backend stored for each number. Afterwards, logins by password
 * over raw HTTP show which number the account now answers to.
 */
package com.cosmo.account.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.common.bean.LoginUserInfoBean;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Sessions;
import testing.Async;

/** J-CHANGE-MOBILE: the old number's code on ChangeMobileActivity, then the new number bound on NewMobileActivity. */
@RunWith(AppTestRunner.class)
public class ChangeMobileActivityTest {
    /**
     * Fixed numbers let the test read each one's code from the backend's map.
     */
    private static final String OLD = "13800000011";
    private static final String NEW = "13800000012";

    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        user = server.userForPhone(OLD);
        // A known password lets the test log in over HTTP after the change.
        user.password = "Abc12345";
        Sessions.logIn(server, user);
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    /** The change-mobile screen, opened from its route as SecureActivity's dialog opens it. */
    private static ChangeMobileActivity open() {
        ARouter.getInstance().build("/module_account/ChangeMobileActivity").navigation(RuntimeEnvironment.getApplication());
        // The route only records the start, and the recorded intent is then built into a running
        // activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChangeMobileActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChangeMobileActivity.class, intent).setup().get();
    }

    private static void enterCode(ChangeMobileActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.codeInput)).setText(code);
        activity.findViewById(R.id.nextButton).performClick();
        // Idling runs the work the click posted, so a toast or the next screen's start can be
        // checked right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sendCode(ChangeMobileActivity activity) {
        activity.findViewById(R.id.sendCodeButton).performClick();
        // Either the countdown disabling the button or a toast shows the send has finished.
        Async.until(() -> !activity.findViewById(R.id.sendCodeButton).isEnabled() || ShadowToast.getLatestToast() != null);
    }

    private static String wrong(String code) {
        // Returns six digits that always differ from the given code, so the value passes the
        // length check and fails only on its digits.
        return code.equals("000000") ? "111111" : "000000";
    }

    /** Logs in by password at the backend, as the login screen does; returns the reply's code. */
    private static int loginByPassword(String account) throws Exception {
        // The path is appended directly to baseUrl, so baseUrl has to end in a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.shared().baseUrl() + "v1/login/loginByPassword").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            // The body is built by string concatenation with the password set in setUp, so the
            // account must not contain quotes.
            os.write(("{\"account\":\"" + account + "\",\"password\":\"Abc12345\"}").getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Only the reply's code field is read: the test expects 200 for the new number and 400 for
        // the old one.
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().get("code").getAsInt();
    }

    @Test
    public void theOldNumbersCodeThenTheNewNumberBindsIt() throws Exception {
        ChangeMobileActivity change = open();
        assertEquals("当前手机号 " + OLD, ((TextView) change.findViewById(R.id.phoneText)).getText().toString());
        sendCode(change);
        String oldCode = server.smsCodes.get(OLD);
        assertNotNull(oldCode);
        // Sixty seconds before the code can be asked again.
        assertFalse(change.findViewById(R.id.sendCodeButton).isEnabled());
        assertTrue(((TextView) change.findViewById(R.id.sendCodeText)).getText().toString().endsWith("秒"));
        // Idling for 61 seconds runs past the 60-second countdown with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertTrue(change.findViewById(R.id.sendCodeButton).isEnabled());
        assertEquals("获取验证码", ((TextView) change.findViewById(R.id.sendCodeText)).getText().toString());

        enterCode(change, oldCode);
        // The old screen finishing shows the code passed and the next screen was started.
        Async.until(change::isFinishing);
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals(NewMobileActivity.class.getName(), next.getComponent().getClassName());

        NewMobileActivity bind = Robolectric.buildActivity(NewMobileActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.phoneInput)).setText(NEW);
        sendCode(bind);
        String newCode = server.smsCodes.get(NEW);
        assertNotNull(newCode);
        assertFalse(bind.findViewById(R.id.sendCodeButton).isEnabled());
        enterCode(bind, newCode);
        Async.until(bind::isFinishing);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW, user.phone);
        LoginUserInfoBean session = UserInfoManager.Companion.getInstance().getLoginUserInfo();
        assertEquals(NEW, session.getPhone());
        // Logins use the new number now; the old one names no account.
        assertEquals(200, loginByPassword(NEW));
        assertEquals(400, loginByPassword(OLD));
        // After the change no account is found under the old number.
        assertNull(server.findUserByPhone(OLD));
    }

    @Test
    public void aCodeShorterThanSixDigitsIsNotSent() {
        ChangeMobileActivity change = open();
        sendCode(change);
        // Taken after the send, so only calls from entering the code would change it.
        int calls = BackendServerCalls.count();
        enterCode(change, "12345");
        assertEquals("验证码必须为6位", ShadowToast.getTextOfLatestToast());
        // Equal counts show the five-digit code was refused before any request.
        assertEquals(calls, BackendServerCalls.count());
        assertFalse(change.isFinishing());
    }

    @Test
    public void aWrongCodeKeepsTheScreen() {
        ChangeMobileActivity change = open();
        sendCode(change);
        enterCode(change, wrong(server.smsCodes.get(OLD)));
        Async.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // A wrong code must not mark the user verified, which a right code does.
        assertFalse(server.phoneVerified.contains(user.user_id));
    }

    @Test
    public void theSameNumberAgainIsRefused() {
        // Marking the user verified lets the bind screen be opened directly, without the
        // old-number step.
        server.phoneVerified.add(user.user_id);
        NewMobileActivity bind = Robolectric.buildActivity(NewMobileActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.phoneInput)).setText(OLD);
        sendCode(bind);
        enterCode(bind, server.smsCodes.get(OLD));
        Async.until(() -> "新手机号不能与原手机号相同".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        // The refusal leaves the account's phone unchanged.
        assertEquals(OLD, user.phone);
    }

    /** Calls the backend has served so far. */
    private static final class BackendServerCalls {
        static int count() {
            try {
                // An IOException from reading the call log becomes an AssertionError, so callers
                // need no throws clause.
                return BackendServer.shared().calls().size();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }
}
