/*
 * Injects members into a HiltSettingBaseActivity the first time its context becomes available; the
 * activity's constructor registers this listener. The activity's injected flag makes later
 * callbacks do nothing. The injector comes from generatedComponent(), which creates the manager on
 * demand.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cosmo.account.ui.account.SettingLoginPasswordActivity;

public final class HiltInjectListener implements OnContextAvailableListener {

    public final HiltSettingBaseActivity activity;

    public HiltInjectListener(HiltSettingBaseActivity hiltSettingBaseActivity) {
        this.activity = hiltSettingBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltSettingBaseActivity this_injectMembers = this.activity;
        if (!this_injectMembers.injected) {
            // The flag is set before injecting, so a repeat callback cannot inject a second time.
            this_injectMembers.injected = true;
            ContextInjector injector = (ContextInjector) this_injectMembers.generatedComponent();
            // This cast requires the activity to be a SettingLoginPasswordActivity; any other
            // subclass throws here.
            SettingLoginPasswordActivity settingActivity = (SettingLoginPasswordActivity) this_injectMembers;
            injector.injectMembers();
        }
    }
}
