/*
 * Robolectric tests of the teen-mode screen opened from settings, with the password typed on a
 * separate verify screen. enterPassword() taps the toggle, builds the verify activity from the
 * started-for-result intent, types the code, and hands any result back to the mode screen. The
 * first test turns the mode on with 1234, finds back blocked, fails with 4321, then turns it off
 * with 1234 and can leave. The second test covers the WeChat entry's confirm dialog and its
 * long-press copy. Teardown clears the stored flag and logs out, so the mode never carries over.
 */
package com.star.cosmo.mine.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.BackendServer;
import com.tencent.mmkv.MMKV;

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
import testing.Sessions;

/** J-ADOLESCENT: teen mode on with a password, the screen held while it is on, off with the same password. */
@RunWith(AppTestRunner.class)
public class AdolescentModelActivityTest {

    @Before
    public void setUp() throws Exception {
        Sessions.resetAndLogIn(BackendServer.shared().state, "13800000111");
    }

    @After
    public void tearDown() {
        // The flag is kept in MMKV, outside the backend state, so it is set to an empty string
        // here; otherwise the next test could start with the mode on.
        MMKV.defaultMMKV().encode("enable_adolescent", "");
        Sessions.logOut();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The password screen the mode screen asks for; the code is typed and its result handed back. */
    private static void enterPassword(AdolescentModelActivity mode, String code) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the double-tap guard
        mode.findViewById(R.id.tv_toggle).performClick();
        // The toggle starts the verify screen for a result, and its intent is reused both to build
        // that screen and to return the result.
        Intent verifyIntent = shadowOf(mode).getNextStartedActivityForResult().intent;
        AdolescentVerifyActivity verify = Robolectric.buildActivity(AdolescentVerifyActivity.class, verifyIntent).setup().get();
        ((EditText) verify.findViewById(R.id.sms_view)).setText(code);
        // A result is passed back only when the verify screen has finished itself; otherwise the
        // mode screen receives nothing.
        if (verify.isFinishing()) {
            shadowOf(mode).receiveResult(verifyIntent, shadowOf(verify).getResultCode(), null);
        }
    }

    /**
     * The toolbar's navigation icon is its first ImageButton child; having none is an error.
     */
    private static android.view.View navigationButton(AdolescentModelActivity mode) {
        ViewGroup toolbar = mode.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void turningOnHoldsTheScreenAndOnlyTheSamePasswordTurnsItOff() {
        SettingsActivity settings = SettingsActivityTest.open();
        settings.findViewById(R.id.item_adolescent).performClick();
        AdolescentModelActivity mode = Robolectric.buildActivity(AdolescentModelActivity.class, next()).setup().get();
        TextView status = mode.findViewById(R.id.tv_status);
        assertEquals("青少年模式未开启", status.getText().toString());

        enterPassword(mode, "1234");
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast());
        assertEquals("青少年模式已开启", status.getText().toString());
        // The toast, the status text and isMinorModeEnabled are all checked, so the mode is shown
        // as on in every place.
        assertTrue(mode.isMinorModeEnabled());

        navigationButton(mode).performClick();   // back is held while the mode is on
        assertEquals("开启青少年模式下将无法使用本产品，如需继续使用App，请关闭青少年模式。", ShadowToast.getTextOfLatestToast());
        // While the mode is on, the back tap shows a toast and leaves the activity open.
        assertFalse(mode.isFinishing());

        enterPassword(mode, "4321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A different password keeps the mode on.
        assertTrue(mode.isMinorModeEnabled());

        enterPassword(mode, "1234");
        assertFalse(mode.isMinorModeEnabled());
        assertEquals("青少年模式未开启", status.getText().toString());
        navigationButton(mode).performClick();
        // With the mode off, the same back tap finishes the screen.
        assertTrue(mode.isFinishing());
    }

    /** The WeChat sign-in entry: a tap asks first and the confirm sends the request; a long press copies the openid (none yet). */
    @Test
    public void theWechatEntryAsksBeforeSigningInAndALongPressCopiesTheOpenid() {
        SettingsActivity settings = SettingsActivityTest.open();
        settings.findViewById(R.id.item_adolescent).performClick();
        AdolescentModelActivity mode = Robolectric.buildActivity(AdolescentModelActivity.class, next()).setup().get();
        mode.findViewById(R.id.tv_wechat_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is read from the activity's commonDialog field.
        DialogFragment dialog = mode.commonDialog;
        assertEquals("微信授权登陆", ((TextView) dialog.requireView().findViewById(R.id.tv_content)).getText().toString());
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming dismisses the dialog.
        assertFalse(dialog.isAdded());

        // performLongClick returns true only when a long-click listener handled it.
        assertTrue(mode.findViewById(R.id.tv_wechat_login).performLongClick());
        // No WeChat sign-in has finished, so the openid is null and shows as "null" in both the
        // toast and the copied text.
        assertEquals("已复制到粘贴板null", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) mode.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("null", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
