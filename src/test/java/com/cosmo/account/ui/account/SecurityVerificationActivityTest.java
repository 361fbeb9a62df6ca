/*
 * Checks the two buttons of the security verification screen after opening it through its route:
 * verify starts the SMS verification screen, and back finishes the screen. Neither test needs a
 * session or any backend data, so there is no setup or teardown.
 */
package com.cosmo.account.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cosmo.account.ui.verify.SmsVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import symeili.top.aowu.R;
import testing.AppTestRunner;

/** J-SMS-VERIFY: the security verification screen leads to SMS verification, or back. */
@RunWith(AppTestRunner.class)
public class SecurityVerificationActivityTest {

    /**
     * Navigates by route as the app does, then builds the activity from the intent that was
     * recorded.
     */
    private static SecurityVerificationActivity open() {
        ARouter.getInstance().build("/module_account/SecurityVerificationActivity").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SecurityVerificationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SecurityVerificationActivity.class, intent).setup().get();
    }

    @Test
    public void verifyOpensSmsVerification() {
        SecurityVerificationActivity activity = open();
        activity.findViewById(R.id.verifyButton).performClick();
        // Read from the activity's own shadow, because here the activity itself starts the next
        // screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmsVerificationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backLeaves() {
        SecurityVerificationActivity activity = open();
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
