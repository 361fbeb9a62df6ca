/*
 * Exercises the wallet-password screen against the shared backend: each test logs in a fresh user,
 * opens the screen by its route, asks for an SMS code and reads that code straight from server
 * state, then fills in the code and the two password fields and presses confirm. Outcomes are
 * checked in three places: the server's stored wallet password, the backend's call log, and the
 * toast or inline error text. The helpers depend on setUp, because the masked phone and the code
 * lookup both use the user it logs in.
 */
package com.star.cosmo.mine.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;
import backend.State;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;
import ui.binding.SetWalletPasswordBinding;

/** J-WALLET-PWD: setting the wallet password with an SMS code, from its route as SecureActivity opens it. */
@RunWith(AppTestRunner.class)
public class SetWalletPasswordActivityTest {
    private BackendServer backend;
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.shared();
        server = backend.state;
        // The returned user supplies both the phone whose code is read and the id under which the
        // wallet password is stored.
        user = Sessions.resetAndLogIn(server, "13800000061");
    }

    @After
    public void tearDown() {
        Sessions.logOut();
    }

    private static SetWalletPasswordActivity open() {
        // Navigating by route path, rather than naming the class, also checks that the path
        // resolves to this activity. Under Robolectric the start is only recorded, so the recorded
        // intent is then built and taken through create, start and resume by setup().
        ARouter.getInstance().build("/module_mine/SetWalletPasswordActivity").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SetWalletPasswordActivity.class, intent).setup().get();
    }

    private static SetWalletPasswordBinding binding(SetWalletPasswordActivity activity) {
        return (SetWalletPasswordBinding) activity.getBinding();
    }

    private String askForCode(SetWalletPasswordActivity activity) {
        binding(activity).tvGetCode.performClick();
        // The button turns disabled once the request has gone through. Waiting for that keeps the
        // smsCodes lookup below from running before the server has issued a code.
        Async.until(() -> !binding(activity).tvGetCode.isEnabled());
        // The phone is shown masked, keeping the first three and last four digits: 13800000061
        // becomes 138****0061.
        assertEquals("138****0061", binding(activity).tvPhone.getText().toString());
        return server.smsCodes.get(user.phone);
    }

    private static void enter(SetWalletPasswordActivity activity, String code, String password, String again) {
        binding(activity).etCode.setText(code);
        binding(activity).etPw1.setText(password);
        binding(activity).etPw2.setText(again);
        binding(activity).confirm.performClick();
    }

    @Test
    public void theCodeAndTwoEqualEntriesSetThePassword() {
        SetWalletPasswordActivity activity = open();
        String code = askForCode(activity);
        // After a request the button shows a countdown, so its label ends in the seconds suffix.
        assertTrue(binding(activity).tvGetCode.getText().toString().endsWith("s"));

        enter(activity, code, "246810", "246810");

        // Finishing is the sign that the backend accepted the password, so the stored value is
        // only read after it.
        Async.until(activity::isFinishing);
        assertEquals("246810", server.mine.walletPasswords.get(user.user_id));
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mismatchedOrShortPasswordsAreNotSent() throws Exception {
        SetWalletPasswordActivity activity = open();
        String code = askForCode(activity);
        // Snapshot of the backend call count after the code request. Any request sent by a later
        // confirm would raise it.
        int calls = backend.calls().size();

        // The three invalid cases run in order: entries that differ, a four-digit password below
        // the six-digit minimum, and six characters that include a letter.
        enter(activity, code, "246810", "246811");
        assertEquals("两次密码输入不一致", binding(activity).tvError.getText().toString());
        assertEquals(View.VISIBLE, binding(activity).tvError.getVisibility());
        enter(activity, code, "2468", "2468");
        assertEquals("密码长度不能小于6位", binding(activity).tvError.getText().toString());
        enter(activity, code, "24681a", "24681a");
        assertEquals("密码是6位数字", binding(activity).tvError.getText().toString());

        // An unchanged count shows that none of the three attempts reached the backend.
        assertEquals(calls, backend.calls().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefused() {
        SetWalletPasswordActivity activity = open();
        String code = askForCode(activity);

        // Picks a six-digit code that cannot match the real one: if the server issued 000000,
        // 111111 is sent instead.
        enter(activity, code.equals("000000") ? "111111" : "000000", "246810", "246810");

        Async.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves no wallet password stored for the user.
        assertNull(server.mine.walletPasswords.get(user.user_id));
    }

    @Test
    public void aSetPasswordShowsAsSet() {
        // Stored before the screen opens, so its first load sees an existing password.
        server.mine.walletPasswords.put(user.user_id, "135790");
        SetWalletPasswordActivity activity = open();
        // A masked hint is how the screen shows an already set password; the wait covers the
        // asynchronous load.
        Async.until(() -> "••••••".contentEquals(binding(activity).etPw1.getHint()));
    }
}
