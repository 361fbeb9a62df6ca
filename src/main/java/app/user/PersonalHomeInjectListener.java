/*
 * Injects a HiltPersonalActivity once, when its context becomes available. The generated component
 * is cast to GoodsConfirmDialog, whose injectPersonalHomePageActivity() performs the injection.
 */
package app.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.main.user.PersonalHomePageActivity;

public final class PersonalHomeInjectListener implements OnContextAvailableListener {
    public final HiltPersonalActivity host;

    public PersonalHomeInjectListener(HiltPersonalActivity hiltPersonalActivity) {
        this.host = hiltPersonalActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltPersonalActivity hiltPersonalActivity = this.host;
        // The injected flag is set before the entry point runs, so any later callback returns at
        // once.
        if (hiltPersonalActivity.injected) {
            return;
        }
        hiltPersonalActivity.injected = true;
        GoodsConfirmDialog entryPoint = (GoodsConfirmDialog) hiltPersonalActivity.generatedComponent();
        // The cast throws ClassCastException unless the host is a PersonalHomePageActivity.
        PersonalHomePageActivity activity = (PersonalHomePageActivity) hiltPersonalActivity;
        entryPoint.injectPersonalHomePageActivity();
    }
}
