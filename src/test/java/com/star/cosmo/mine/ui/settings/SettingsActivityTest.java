/*
 * Drives the settings screen the way a user reaches it, from the main activity's Mine tab, and
 * checks what each entry does. Some entries start activities directly, and these are read back
 * from Robolectric's queue of started intents; others navigate by route path, which
 * Routes.record() captures. Further tests cover clearing the cache directory along with its size
 * label, and the log-out confirmation dialog in both of its outcomes. next() removes one intent
 * per call, so the checks must read starts in the order they happened.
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

import androidx.fragment.app.DialogFragment;

import app.config.RouteUrls;
import app.user.MineTabTest;
import app.user.UserFragment;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import com.cosmo.account.ui.account.LoginActivity;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.web.ui.WebActivity;

import java.io.File;
import java.nio.file.Files;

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
import testing.Sessions;

/** J-SETTINGS: the settings screen, opened from the Mine tab. */
@RunWith(AppTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Gives the settings screen, and the log-out tests, a logged-in session to act on.
        Sessions.resetAndLogIn(BackendServer.shared().state, "13800000041");
        // Recording starts here so that Routes.asked can see the route navigations made by the
        // privacy, general, adolescent and about entries.
        Routes.record();
    }

    @After
    public void tearDown() {
        Sessions.logOut();
    }

    private static Intent next() {
        // getNextStartedActivity returns the oldest queued start and removes it from the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The Mine tab's settings entry, and the screen it starts. */
    static SettingsActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the Mine tab creates the UserFragment, which is then looked up by its tab
        // tag.
        main.findViewById(R.id.tab_mine).performClick();
        UserFragment mine = (UserFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE);
        // Clears the starts queued while MainActivity was set up, so that next() returns the
        // settings start rather than an earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MineTabTest.tapEntry(mine, R.id.tv_settings);
        Intent intent = next();
        // Confirms the Mine entry targets SettingsActivity before its intent is used to build the
        // screen.
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        SettingsActivity settings = open();

        // The three web entries all start WebActivity and differ only in the "url" extra, so only
        // the first one checks the component as well.
        settings.findViewById(R.id.item_secure).performClick();
        assertEquals(SecureActivity.class.getName(), next().getComponent().getClassName());
        settings.findViewById(R.id.item_web).performClick();
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(RouteUrls.SETTINGS_WEB_URL, web.getStringExtra("url"));
        settings.findViewById(R.id.item_agreement).performClick();
        assertEquals(RouteUrls.AGREEMENT_URL, next().getStringExtra("url"));
        settings.findViewById(R.id.item_service).performClick();
        assertEquals(RouteUrls.userServiceUrl, next().getStringExtra("url"));
        // These entries navigate by route path. The two arrays are paired by index, so entries[i]
        // must belong to paths[i].
        int[] entries = {R.id.item_privacy, R.id.item_general, R.id.item_adolescent, R.id.item_about};
        String[] paths = {"/module_mine/PrivacySettingActivity", "/module_mine/GeneralSettingActivity",
                "/module_mine/AdolescentModelActivity", "/module_mine/AboutUsActivity"};
        for (int i = 0; i < entries.length; i++) {
            settings.findViewById(entries[i]).performClick();
            // The path doubles as the failure message and names the entry that did not route.
            assertTrue(paths[i], Routes.asked(paths[i]));
        }
    }

    @Test
    public void clearingTheCacheDeletesItAndShowsNoneLeft() throws Exception {
        // Creates a 3 MiB file of zeros under the cache directory before the screen opens, so the
        // size computed during setup includes it. 3 × 1024 × 1024 = 3145728 bytes is expected to
        // show as "3MB".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/big.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        SettingsActivity settings = open();
        // Wraps the cache row's panel so that its subtitle can be read before and after the click.
        SettingLayoutV2Row cache = new SettingLayoutV2Row(settings.getBinding().itemClearCache.getPanel1());
        assertEquals("3MB", cache.subTitle());

        settings.getBinding().itemClearCache.getPanel1().performClick();

        // The toast and label are checked at once, so they must update inside the click. Only the
        // file's removal is waited for.
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
        assertEquals("0MB", cache.subTitle());
        Async.until(() -> !cached.exists());
    }

    @Test
    public void confirmedLogOutForgetsTheUserAndOpensTheLogin() {
        SettingsActivity settings = open();
        settings.findViewById(R.id.tv_logout).performClick();
        // Idling the main looper commits the dialog fragment's transaction, so it can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("commondialog");
        assertEquals("确定退出登录?", ((TextView) dialog.requireView().findViewById(R.id.tv_content)).getText().toString());

        dialog.requireView().findViewById(R.id.tv_confirm).performClick();

        // Confirming clears the stored login user. It also starts the login screen with
        // FLAG_ACTIVITY_CLEAR_TASK, which clears the existing task, and it finishes settings.
        assertNull(UserInfoManager.Companion.getInstance().getLoginUserInfo());
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancellingTheLogOutKeepsTheUser() {
        SettingsActivity settings = open();
        settings.findViewById(R.id.tv_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("commondialog");
        dialog.requireView().findViewById(R.id.tv_cancel).performClick();

        // Cancelling leaves both the session and the settings screen in place.
        assertTrue(UserInfoManager.Companion.getInstance().isLogin());
        assertFalse(settings.isFinishing());
    }

    /** The subtitle of a SettingLayoutV2 row (the row's second text). */
    static final class SettingLayoutV2Row {
        /**
         * Kept as a ViewGroup so that subTitle can index its children.
         */
        private final android.view.ViewGroup row;

        SettingLayoutV2Row(android.view.View row) {
            this.row = (android.view.ViewGroup) row;
        }

        String subTitle() {
            // Relies on the row's child order: the subtitle TextView must be child 1. A reordered
            // layout would fail this cast or read the wrong text.
            return ((TextView) row.getChildAt(1)).getText().toString();
        }
    }
}
