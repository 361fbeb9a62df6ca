/*
 * Tests account deletion on the log-off screen against the shared backend state. Each test starts
 * from a reset server with one logged-in user and opens the screen through its route. The
 * agreement text's clickable spans either tick the box or open web pages, and the log-off button
 * opens a confirm dialog only once the box is ticked. Confirming deletes the user on the server,
 * clears the app session and restarts at the login screen, after which the old token is refused.
 * Cancelling, or pressing log-off without the agreement, leaves the server and the session as they
 * were.
 */
package com.cosmo.account.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.config.RouteUrls;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Sessions;
import testing.Async;

/** J-LOGOFF: deleting the account from LogoffAccountActivity, through its confirm dialog. */
@RunWith(AppTestRunner.class)
public class LogoffAccountActivityTest {
    private State server;
    private State.User user;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        user = server.userForPhone("13800000021");
        // The token is kept so a later test can send a raw request with it after the account is
        // gone.
        token = Sessions.logIn(server, user);
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    /** The log-off screen, opened from its route as SecureActivity opens it. */
    private static LogoffAccountActivity open() {
        // Navigates by route as the app does, so the route table is exercised; the recorded intent
        // is then turned into a real activity.
        ARouter.getInstance().build("/module_account/LogoffAccountActivity").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogoffAccountActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LogoffAccountActivity.class, intent).setup().get();
    }

    /**
     * Finds the clickable span covering the first character of label within the text; the label
     * has to appear in it.
     */
    private static ClickableSpan span(TextView text, String label) {
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(label);
        return spanned.getSpans(at, at + 1, ClickableSpan.class)[0];
    }

    private static AlertDialog askToLogOff(LogoffAccountActivity activity) {
        // The grey hint ticks the agreement.
        span(activity.findViewById(R.id.agreementText), "我已阅读并同意").onClick(activity.findViewById(R.id.agreementText));
        // Clicking the span, not the box itself, has ticked the box.
        assertTrue(((CheckBox) activity.findViewById(R.id.agreeCheck)).isChecked());
        activity.findViewById(R.id.logoffButton).performClick();
        // The latest dialog shown anywhere is taken as the confirm dialog and has to be showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void confirmingDeletesTheAccountClearsTheUserAndGoesToLogin() {
        LogoffAccountActivity activity = open();
        AlertDialog dialog = askToLogOff(activity);
        // Drops the starts recorded so far, so the intent read after confirming is the one the
        // log-off caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion is asynchronous; the cleared session marks its end, and idling then runs the
        // toast and navigation posted after it.
        Async.until(() -> UserInfoManager.Companion.getInstance().getLoginUserInfo() == null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("您的账号已注销", ShadowToast.getTextOfLatestToast());
        assertNull(server.user(user.user_id));
        assertNull(server.findUserByPhone("13800000021"));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK leaves no earlier screen beneath the login screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aDeletedAccountsSessionIsRejected() throws Exception {
        LogoffAccountActivity activity = open();
        askToLogOff(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the server to drop the user before the old token is tried.
        Async.until(() -> server.user(user.user_id) == null);
        // A plain HttpURLConnection goes around the app entirely, so only the token in the header
        // decides the answer.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(BackendServer.shared().baseUrl() + "v1/user/set_user_password").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("cosmo-token", token);
        c.setDoOutput(true);
        c.getOutputStream().write("{\"password\":\"Abc12345\"}".getBytes());
        // 401: the server no longer accepts the deleted account's token.
        assertEquals(401, c.getResponseCode());
    }

    @Test
    public void cancelOnTheConfirmDialogSendsNothing() throws Exception {
        LogoffAccountActivity activity = open();
        AlertDialog dialog = askToLogOff(activity);
        // Calls are counted before cancelling; the same count afterwards shows that nothing was
        // sent.
        int calls = BackendServer.shared().calls().size();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(calls, BackendServer.shared().calls().size());
        assertNotNull(server.user(user.user_id));
        assertNotNull(UserInfoManager.Companion.getInstance().getLoginUserInfo());
    }

    @Test
    public void withoutTheAgreementNoDialogOpens() {
        LogoffAccountActivity activity = open();
        activity.findViewById(R.id.logoffButton).performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // No dialog was shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAgreementAndPolicyOpenTheWebScreen() {
        LogoffAccountActivity activity = open();
        TextView agreement = activity.findViewById(R.id.agreementText);
        span(agreement, "《隐私政策》").onClick(agreement);
        // Each span opens the web screen with its own page's address in the url extra.
        assertEquals(RouteUrls.POLICY_URL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        span(agreement, "《用户协议》").onClick(agreement);
        assertEquals(RouteUrls.AGREEMENT_URL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        // The policy page is served under the same base URL the app's API uses in tests.
        assertTrue(RouteUrls.POLICY_URL.startsWith(System.getProperty("aowu.api.baseUrl")));
    }
}
