/*
 * Walks the real-name certification: settings, then the account and security screen, then its
 * first bind-info row, which opens the form. submit fills the name and ID number and taps confirm.
 * A matching face stores the identity on the server, the secure screen learns of it, and the
 * identity screen shows a masked number. A malformed number or an empty name is stopped with a
 * toast and makes no face call. A face mismatch stores nothing.
 */
package com.star.cosmo.mine.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;
import backend.MineState;
import backend.State;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;
import ui.binding.MineRealNameSettingActivityBinding;
import ui.binding.SecureBinding;

/**
 * J-REALNAME-AUTH and J-REALNAME-INFO: the real-name form, from the account and security screen,
 * through the face verification to the certified identity.
 */
@RunWith(AppTestRunner.class)
public class RealNameAuthenticationActivityTest {
    private BackendServer backend;
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.shared();
        server = backend.state;
        user = Sessions.resetAndLogIn(server, "13800000081");
    }

    @After
    public void tearDown() {
        Sessions.logOut();
    }

    /**
     * Pops the next intent started from the application; each call consumes one.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static SecureActivity secure() {
        SettingsActivity settings = SettingsActivityTest.open();
        settings.findViewById(R.id.item_secure).performClick();
        SecureActivity secure = Robolectric.buildActivity(SecureActivity.class, next()).setup().get();
        // The row's target depends on userCertification, so the screen must have loaded it before
        // the row is tapped.
        Async.until(() -> secure.userCertification != null);
        return secure;
    }

    private static RealNameAuthenticationActivity form(SecureActivity secure) {
        ((SecureBinding) secure.getBinding()).bindInfoPanel.getPanel1().performClick();
        Intent intent = next();
        assertEquals(RealNameAuthenticationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RealNameAuthenticationActivity.class, intent).setup().get();
    }

    private static void submit(RealNameAuthenticationActivity form, String name, String number) {
        MineRealNameSettingActivityBinding binding = (MineRealNameSettingActivityBinding) form.getBinding();
        binding.accountEditText.setText(name);
        binding.idEditText1.setText(number);
        binding.confirm.performClick();
    }

    @Test
    public void aMatchingFaceCertifiesAndShowsTheIdentity() {
        SecureActivity secure = secure();
        RealNameAuthenticationActivity form = form(secure);

        // The number is submitted with a lowercase check letter.
        submit(form, "李四", "11010119900307123x");

        // The form finishing is the signal that the whole certification round trip has ended.
        Async.until(form::isFinishing);
        MineState.Identity identity = server.mine.certified.get(user.user_id);
        // The stored number has its check letter upper-cased.
        assertEquals("11010119900307123X", identity.number);
        assertEquals("李四", identity.realname);
        assertTrue(secure.userCertification.isCertified());   // told by MineEvent
        Intent shown = next();
        assertEquals(RealNameActivity.class.getName(), shown.getComponent().getClassName());
        RealNameActivity info = Robolectric.buildActivity(RealNameActivity.class, shown).setup().get();
        // The mask keeps the first four and last four characters with ten stars between: 1101 +
        // ********** + 123X, 18 characters in all.
        assertEquals("身份证号: 1101**********123X", ((TextView) info.findViewById(R.id.idcard)).getText().toString());
        assertEquals("真实姓名: 李四", ((TextView) info.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aWrongIdNumberOrMissingNameIsNotSent() throws Exception {
        RealNameAuthenticationActivity form = form(secure());
        long faceCalls = faceCalls();

        // Sixteen digits instead of eighteen, so the number is refused.
        submit(form, "李四", "1101011990030712");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the double-tap guard
        // A valid eighteen-digit number, but an empty name.
        submit(form, "", "110101199003071234");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());

        // Draining the looper lets any queued work run, so a late face request would be counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(faceCalls, faceCalls());
        assertFalse(form.isFinishing());
    }

    /**
     * Counts backend calls whose path contains "Face" or starts with "/face/"; comparing before
     * and after keeps earlier calls out of the check.
     */
    private long faceCalls() {
        return backend.calls().stream().filter(path -> path.contains("Face") || path.startsWith("/face/")).count();
    }

    @Test
    public void aFaceThatDoesNotMatchLeavesTheUserUncertified() {
        // Makes the fake backend report that the face does not match.
        server.mine.faceMatches = false;
        RealNameAuthenticationActivity form = form(secure());

        submit(form, "李四", "110101199003071234");

        Async.until(() -> backend.calls().contains("/face/verify"));
        shadowOf(Looper.getMainLooper()).idle();
        // After /face/verify has run and the loading dialog has closed, no identity is stored, the
        // form stays open and the face record is never queried.
        Async.until(() -> !form.getLoadingDialog().isShowing());
        assertNull(server.mine.certified.get(user.user_id));
        assertFalse(form.isFinishing());
        assertFalse(backend.calls().contains("/v1/login/queryFaceRecord"));
    }
}
