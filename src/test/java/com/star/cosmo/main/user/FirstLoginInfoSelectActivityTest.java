/*
 * Runs the first-login path against the in-process backend. A user with a gender but no birthday
 * signs in through the login screen's account tab, lands on FirstLoginInfoSelectActivity, and
 * picks a gender and a birthday. The save button unlocks only once both are set. Saving writes the
 * sex, the month-day and the birth year into the server's user record and then opens the main
 * screen. Each test starts from a reset server state and a logged-out app.
 */
package com.star.cosmo.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.picker.DatePickerDialog;
import app.time.DateUtils;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.cosmo.account.ui.account.LoginActivity;
import com.star.cosmo.main.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;

/**
 * J-FIRST-LOGIN: a user whose profile lacks a gender or a birthday goes from the login to
 * FirstLoginInfoSelectActivity, where both are picked and saved to the profile.
 */
@RunWith(AppTestRunner.class)
public class FirstLoginInfoSelectActivityTest {
    /**
     * The server's state, shared with the HTTP backend, so a change the app saves is read straight
     * from these fields.
     */
    private State server;
    /**
     * The user being signed in; its fields are checked after saving to see what the app sent.
     */
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        // Logs the app out first so the login screen really signs in rather than skipping ahead
        // with a session from an earlier test.
        UserInfoManager.Companion.getInstance().logout();
        // A user who has a gender but no birthday yet.
        user = server.userForPhone("13800000031");
        user.password = "Abc12345";
        // With sex set and the birthday left empty, the profile is still incomplete, so the login
        // goes on to the first-login page rather than the main screen.
        user.sex = 1;
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    /** Logs the user in on the login screen's account tab, which goes on to the first-login page. */
    private FirstLoginInfoSelectActivity open() {
        // The login's result is read from the application's started-activity queue, because
        // Robolectric records a start rather than performing it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.rightTabText).performClick();
        // Idles the main looper so the tab switch settles before the account fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) login.findViewById(R.id.privacyCheck)).setChecked(true);
        ((EditText) login.findViewById(R.id.accountEditText)).setText(user.phone);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(user.password);
        login.findViewById(R.id.accountLoginButton).performClick();
        // The login finishes its activity once the server answers, so the next started activity
        // can only be read after that.
        Async.until(login::isFinishing);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FirstLoginInfoSelectActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the first-login screen from the very intent the login started, so it gets
        // whatever extras the login passed.
        return Robolectric.buildActivity(FirstLoginInfoSelectActivity.class, intent).setup().get();
    }

    @Test
    public void aGirlBornOn2000March15IsSavedAndTheMainScreenOpens() {
        FirstLoginInfoSelectActivity activity = open();
        View save = activity.findViewById(R.id.saveButton);
        // The save button starts disabled and stays so until both a gender and a birthday are
        // chosen.
        assertFalse(save.isEnabled());

        activity.findViewById(R.id.ivGirl).performClick();
        // The girl icon sets gender 2; the boy icon in the other test sets 1.
        assertEquals(2, activity.gender);
        assertFalse(save.isEnabled());

        activity.findViewById(R.id.birthdayText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's range runs from the start of 1996 to the start of 2023, compared as the
        // epoch milliseconds DateUtils.parse returns.
        assertEquals(DateUtils.parse("1996-01-01", "yyyy-MM-dd"), picker.getDatePicker().getMinDate());
        assertEquals(DateUtils.parse("2023-01-01", "yyyy-MM-dd"), picker.getDatePicker().getMaxDate());
        // DatePicker months are zero-based, so month 2 is March: 2000-03-15.
        picker.getDatePicker().updateDate(2000, 2, 15);
        picker.getConfirmButton().performClick();

        assertEquals("2000年       3月         15日", ((TextView) activity.findViewById(R.id.birthdayText)).getText().toString());
        TextView zodiac = activity.findViewById(R.id.zodiac);
        // March 15 falls in the Pisces range (Feb 19 to Mar 20), so the zodiac label shows that
        // sign and becomes visible.
        assertEquals("双鱼座", zodiac.getText().toString());
        assertEquals(View.VISIBLE, zodiac.getVisibility());
        assertTrue(save.isEnabled());

        // Clears the queue so the next started activity read below is the one started by saving.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        save.performClick();
        Async.until(activity::isFinishing);
        assertEquals(2, user.sex);
        // The birthday is stored as month and day, "0315", with the year held apart in birth_year.
        assertEquals("0315", user.birthday);
        assertEquals(2000, user.birth_year);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGenderWithoutABirthdayCannotBeSaved() {
        FirstLoginInfoSelectActivity activity = open();
        activity.findViewById(R.id.ivBoy).performClick();
        // Idles the looper so any enabling the click triggers has run before the button is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.gender);
        assertFalse(activity.findViewById(R.id.saveButton).isEnabled());
    }
}
