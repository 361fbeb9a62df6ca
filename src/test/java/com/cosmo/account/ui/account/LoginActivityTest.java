/*
 * Drives the login screen and the SMS verification screen with Robolectric against the shared
 * in-process backend state, which each test resets before it seeds users, passwords, levels or
 * identity records. Each test opens LoginActivity with a prefilled number and ticks the privacy
 * box. It then either asks for an SMS code and enters it on the verification screen the login
 * screen starts, or switches to the account tab and submits a password. Outcomes are checked on
 * both sides: the stored session and IM login in the app, the server's code and online sets, and
 * IM login events collected through EventBus. The collector is registered in setUp, before any
 * screen opens, so every event of the test is caught.
 */
package com.cosmo.account.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.RecommendPageFragment;
import app.ui.binding.RefreshListBinding;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.MineState;
import backend.State;
import com.cosmo.account.ui.verify.SmsVerificationActivity;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.common.event.LoginCallbackEvent;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.main.user.FirstLoginInfoSelectActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import testing.Routes;

/** J-LOGIN and J-SMS-VERIFY: login by SMS code and by password, through the real screens. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {
    /**
     * Number typed on the phone tab; it differs from the prefilled extra, so the check on the
     * started intent shows that the typed number is the one sent on.
     */
    private static final String PHONE = "13800000007";

    /** The IM login outcomes the app posts. */
    public static final class Events {
        /**
         * Events are added in the order they are posted; assertLoggedInAs reads the last entry as
         * the latest IM login outcome.
         */
        public final List<LoginCallbackEvent> received = new ArrayList<>();

        @Subscribe
        public void on(LoginCallbackEvent event) {
            received.add(event);
        }
    }

    private State server;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        // The backend state is one object shared by every test, so it is reset before each test
        // seeds its own data.
        server = BackendServer.shared().state;
        server.reset();
        // Starts signed out even if an earlier test class left a session behind.
        UserInfoManager.Companion.getInstance().logout();
        // Registered before any screen opens, so no login event of this test is missed.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault is process-wide; without this, the collector of a finished test
        // would keep receiving events from later tests.
        EventBus.getDefault().unregister(events);
        // The next test's app starts signed out.
        UserInfoManager.Companion.getInstance().logout();
    }

    private LoginActivity open() {
        // The extra prefills the phone field; the first test checks that this value is shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("extraMobile", "13800138000");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Runs queued main-looper work so the screen's initial posts have settled before the test
        // touches it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A click rather than setChecked, so the box goes through the same click path a user's tap
     * does; a second call would untick it.
     */
    private static void agree(LoginActivity activity) {
        CheckBox privacy = activity.findViewById(R.id.privacyCheck);
        privacy.performClick();
    }

    /**
     * setText replaces the whole field, prefill included, before the code-request button is
     * tapped.
     */
    private static void askCode(LoginActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.inputNumber)).setText(phone);
        activity.findViewById(R.id.phoneLoginButton).performClick();
    }

    /** The phone tab up to the SMS verification screen, which the login screen opens. */
    private SmsVerificationActivity verificationScreen(LoginActivity login) {
        agree(login);
        askCode(login, PHONE);
        // The code request is asynchronous; peeking waits without consuming the intent, which the
        // next line then takes.
        Async.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SmsVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("mobile"));
        // Built from the very intent the login screen started, so the screen receives the same
        // mobile extra.
        return Robolectric.buildActivity(SmsVerificationActivity.class, next).setup().get();
    }

    /**
     * Only submits; the check runs asynchronously, so callers wait afterwards for a finish or a
     * toast.
     */
    private static void enterCode(SmsVerificationActivity sms, String code) {
        ((EditText) sms.findViewById(R.id.codeInput)).setText(code);
        sms.findViewById(R.id.verifyButton).performClick();
    }

    /** The session is stored, IM logged in and the next screen is [screen]. */
    private void assertLoggedInAs(State.User user, Class<?> screen) {
        // App side first: a null here means no session was stored.
        LoginUserInfoBean session = UserInfoManager.Companion.getInstance().getLoginUserInfo();
        assertNotNull(session);
        assertEquals(user.user_id, session.getUserInfo().getUser_id());
        // Server side: the server lists the user's id as online in IM.
        assertTrue(server.imOnline.contains(user.user_id));
        assertEquals(String.valueOf(user.user_id), V2TIMManager.getInstance().getLoginUser());
        // The latest posted event must carry code 0; with no events at all, get(-1) throws and the
        // test fails.
        assertEquals(0, events.received.get(events.received.size() - 1).getCode());
        // Read from the application's shadow, where the login screen's start is recorded; reading
        // it also consumes the intent.
        assertEquals(screen.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The account tab: logs the phone's user in with the password. */
    private LoginActivity logInByPassword(String phone, String password) {
        LoginActivity login = open();
        // The right tab holds the account and password form; idling lets the pager settle on it
        // before its fields are used.
        login.findViewById(R.id.rightTabText).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        agree(login);
        ((EditText) login.findViewById(R.id.accountEditText)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        // Returns without waiting, so each caller chooses what to wait for: a finished screen on
        // success, a toast on failure.
        login.findViewById(R.id.accountLoginButton).performClick();
        return login;
    }

    @Test
    public void loginBySmsCodeStoresTheSessionLogsIntoImAndANewUserGoesToTheFirstLoginPage() {
        LoginActivity login = open();
        assertEquals("13800138000", ((EditText) login.findViewById(R.id.inputNumber)).getText().toString());

        SmsVerificationActivity sms = verificationScreen(login);
        // The code the server generated for PHONE is read straight from its state, in place of
        // reading it from an SMS.
        String code = server.smsCodes.get(PHONE);
        assertNotNull(code);
        enterCode(sms, code);
        // The login screen finishes only at the end of the whole flow; the verification screen's
        // finish is checked next.
        Async.until(login::isFinishing);

        assertTrue(sms.isFinishing());
        // The number had no account before this test, and the new user is sent to the first-login
        // page.
        assertLoggedInAs(server.findUserByPhone(PHONE), FirstLoginInfoSelectActivity.class);
        // The server drops the code once it has been used.
        assertNull(server.smsCodes.get(PHONE));
        // Ticking the box stored the privacy consent in the config MMKV store.
        assertTrue(MMKV.mmkvWithID("mmkv.config").decodeBool("mmkv.privacy"));
    }

    @Test
    public void loginByPasswordOnTheAccountTab() {
        // Unlike the new user of the SMS test, this user has sex and birthday set, and is expected
        // at MainActivity instead of the first-login page.
        State.User user = server.userForPhone("13800000008");
        user.password = "Abc12345";
        user.sex = 2;
        user.birthday = "0315";
        LoginActivity login = logInByPassword("13800000008", "Abc12345");
        // The account tab is pager page 1.
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) login.findViewById(R.id.loginViewPager)).getCurrentItem());
        // Pixel size divided by scaledDensity gives the size in sp: the selected right tab is
        // drawn at 18sp.
        assertEquals(18f, ((TextView) login.findViewById(R.id.rightTabText)).getTextSize()
                / login.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        Async.until(login::isFinishing);

        assertLoggedInAs(user, MainActivity.class);
    }

    @Test
    public void aCertifiedUserLoggingInAgainCreatesARoomWithoutRealNameAndKeepsTheLevels() {
        State.User user = server.userForPhone("13800000009");
        user.password = "Abc12345";
        user.sex = 1;
        user.birthday = "0101";
        // A certified identity plus wealth 600 and charm 2000; login is expected to return user
        // level 2 and live level 3 from these.
        server.mine.certified.put(user.user_id, new MineState.Identity("110101199003071234", "张三"));
        server.profile.wealth.put(user.user_id, 600L);
        server.profile.charm.put(user.user_id, 2000L);
        LoginActivity login = logInByPassword("13800000009", "Abc12345");
        Async.until(login::isFinishing);
        UserInfoBean info = UserInfoManager.Companion.getInstance().getLoginUserInfo().getUserInfo();
        assertEquals(2, info.getUser_level());
        assertEquals(3, info.getLive_level());

        // From here route requests are recorded, so Routes.asked can check the create-room
        // navigation below.
        Routes.record();
        // MainActivity is built from the intent the login screen started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.tv_home_recommend).performClick();
        RecommendPageFragment page = (RecommendPageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_RECOMMEND);
        RecyclerView list = ((RefreshListBinding) page.getMBinding()).rvList;
        // Waits for the first row to be bound, since it holds the create-room button.
        Async.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_create_room).performClick();
        Async.until(() -> Routes.asked("/module_room/CreateRoomActivity"));
        // The certified user reaches the create-room route without the real-name dialog ever being
        // created.
        assertNull(page.realNameDialog);
    }

    @Test
    public void withoutPrivacyConsentNothingIsSent() throws Exception {
        LoginActivity login = open();
        askCode(login, PHONE);
        // Idling lets the toast posted by the click be shown before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("请先设置隐私协议！", ShadowToast.getTextOfLatestToast());
        // No code request reached the server.
        assertFalse(BackendServer.shared().calls().contains("/v1/login/sendSmsCode"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // Consent is not stored when the box was never ticked.
        assertFalse(MMKV.mmkvWithID("mmkv.config").decodeBool("mmkv.privacy"));
    }

    @Test
    public void emptyOrInvalidNumbersAreRefused() throws Exception {
        LoginActivity login = open();
        agree(login);
        // Empty, ten digits, and eleven digits starting with 2: each is refused with the same
        // toast.
        for (String phone : new String[] {"", "1380000000", "23800000000"}) {
            askCode(login, phone);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("手机号码有误！", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(BackendServer.shared().calls().contains("/v1/login/sendSmsCode"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeIsRefusedAndLeavesNoSession() {
        LoginActivity login = open();
        SmsVerificationActivity sms = verificationScreen(login);
        // Picks a six-digit code that always differs from the real one: if the real code is 000000
        // it sends 111111, otherwise it sends 000000.
        String wrong = server.smsCodes.get(PHONE).equals("000000") ? "111111" : "000000";
        enterCode(sms, wrong);
        // String.valueOf turns a missing toast into the text "null", so the wait keeps polling
        // instead of throwing before any toast appears.
        Async.until(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertFalse(UserInfoManager.Companion.getInstance().isLogin());
        assertFalse(sms.isFinishing());
        assertFalse(login.isFinishing());
        assertTrue(events.received.isEmpty());
        // The wrong attempt does not consume the stored code.
        assertNotNull(server.smsCodes.get(PHONE));
    }

    @Test
    public void aWrongPasswordIsRefusedAndLeavesNoSession() {
        server.userForPhone("13800000008").password = "Abc12345";
        // Differs from the stored password only in the case of its first letter.
        LoginActivity login = logInByPassword("13800000008", "abc12345");
        Async.until(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertFalse(UserInfoManager.Companion.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }
}
