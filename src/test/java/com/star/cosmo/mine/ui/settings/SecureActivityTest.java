/*
 * Tests the account and security screen as opened from settings. The mobile row shows a masked
 * phone and confirms before opening the change-mobile screen. The wallet password row appears only
 * when the user id is in the server's white list. The certification row routes to the form until
 * the server holds an identity, then to the identity screen. Routes.record in setUp lets
 * Routes.asked later report whether a route path was requested. A MineEvent posted on EventBus
 * must replace the screen's certification.
 */
package com.star.cosmo.mine.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.BackendServer;
import backend.MineState;
import backend.State;
import com.cosmo.account.ui.account.ChangeMobileActivity;
import com.cosmo.account.ui.account.LogoffAccountActivity;
import com.cosmo.account.ui.account.SettingLoginPasswordActivity;
import com.star.cosmo.mine.bean.MineEvent;
import com.star.cosmo.mine.bean.UserCertification;


import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Sessions;
import ui.binding.SecureBinding;

/** J-SECURE: the account and security screen, opened from the settings screen. */
@RunWith(AppTestRunner.class)
public class SecureActivityTest {
    private BackendServer backend;
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.shared();
        server = backend.state;
        user = Sessions.resetAndLogIn(server, "13800000051");
        Routes.record();
    }

    @After
    public void tearDown() {
        Sessions.logOut();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static SecureActivity open() {
        SettingsActivity settings = SettingsActivityTest.open();
        settings.findViewById(R.id.item_secure).performClick();
        return Robolectric.buildActivity(SecureActivity.class, next()).setup().get();
    }

    private static SecureBinding binding(SecureActivity activity) {
        return (SecureBinding) activity.getBinding();
    }

    /**
     * Reads the text of the row's second child, where the row shows its subtitle.
     */
    private static String subTitle(View row) {
        return ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString();
    }

    @Test
    public void theRowsOpenTheAccountScreens() {
        SecureActivity secure = open();
        // The login phone is shown as its first three and last three digits: 138 + 051.
        assertEquals("138051", subTitle(binding(secure).securityPanel.getPanel2()));

        binding(secure).securityPanel.getPanel1().performClick();
        assertEquals(SettingLoginPasswordActivity.class.getName(), next().getComponent().getClassName());
        binding(secure).bindInfoPanel.getPanel2().performClick();
        assertEquals(LogoffAccountActivity.class.getName(), next().getComponent().getClassName());

        binding(secure).securityPanel.getPanel2().performClick();
        // Idling commits the dialog fragment so it can be found by the "commondialog" tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) secure.getSupportFragmentManager().findFragmentByTag("commondialog");
        assertEquals("是否要更换手机号码？", ((TextView) dialog.requireView().findViewById(R.id.tv_content)).getText().toString());
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(ChangeMobileActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theWalletPasswordRowShowsOnlyForTheWhiteList() throws Exception {
        SecureActivity secure = open();
        // Waiting on the white-list check call ties GONE to that check, not to the row's initial
        // state.
        Async.until(() -> backend.calls().contains("/v1/wallet/checkTransferDiamondsAuth")
                && binding(secure).securityPanel.getPanel3().getVisibility() == View.GONE);

        // A newly opened screen sees the user id in the white list and shows the row.
        server.mine.whiteList.add(user.user_id);
        SecureActivity listed = open();
        Async.until(() -> binding(listed).securityPanel.getPanel3().getVisibility() == View.VISIBLE);
        binding(listed).securityPanel.getPanel3().performClick();
        assertEquals(SetWalletPasswordActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void certificationOpensTheFormUntilCertifiedThenTheIdentity() {
        SecureActivity secure = open();
        Async.until(() -> secure.userCertification != null);
        binding(secure).bindInfoPanel.getPanel1().performClick();
        // The uncertified row navigates through ARouter, so the check is made on the recorded
        // route rather than on a started intent.
        assertTrue(Routes.asked("/module_mine/RealNameAuthenticationActivity"));

        // The server holds the full number; the screen receives it masked as four characters, ten
        // stars and four characters.
        server.mine.certified.put(user.user_id, new MineState.Identity("110101199003071234", "张三"));
        SecureActivity certified = open();
        Async.until(() -> certified.userCertification != null);
        assertTrue(certified.userCertification.isCertified());
        assertEquals("1101**********1234", certified.userCertification.getUserCertification().getNumber());
        binding(certified).bindInfoPanel.getPanel1().performClick();
        Intent shown = next();
        assertEquals(RealNameActivity.class.getName(), shown.getComponent().getClassName());
        RealNameActivity identity = Robolectric.buildActivity(RealNameActivity.class, shown).setup().get();
        assertEquals("身份证号: 1101**********1234", ((TextView) identity.findViewById(R.id.idcard)).getText().toString());
        assertEquals("真实姓名: 张三", ((TextView) identity.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aNewCertificationFromTheFormIsTakenOver() {
        SecureActivity secure = open();
        Async.until(() -> secure.userCertification != null);
        UserCertification done = new UserCertification(true, new UserCertification.Identity("1101**********1234", "张三"));

        // The assertion follows the post with no wait, so the screen's subscriber must take
        // MineEvent code 1 on the posting thread and keep the certification it carries.
        EventBus.getDefault().post(new MineEvent(1, done));

        assertEquals(done, secure.userCertification);
    }
}
