/*
 * Runs Hilt injection for the privacy settings screen the first time its activity gets a context.
 * PrivacyInjectableActivity registers this listener in its own constructor. The listener reads and
 * sets that activity's injected flag and fetches the generated component from it.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.PrivacySettingActivity;

public final class PrivacyContextAvailableListener implements OnContextAvailableListener {
    public final PrivacyInjectableActivity activity;

    public PrivacyContextAvailableListener(PrivacyInjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PrivacyInjectableActivity activity = this.activity;
        // inject only once, on the first available context
        if (!activity.injected) {
            // The flag is set before injecting, so any later context callback skips this block,
            // even when injection throws.
            activity.injected = true;
            PrivacySettingActivity_GeneratedInjector injector =
                    (PrivacySettingActivity_GeneratedInjector) activity.generatedComponent();
            PrivacySettingActivity settingActivity = (PrivacySettingActivity) activity;
            injector.injectPrivacySettingActivity();
        }
    }
}
