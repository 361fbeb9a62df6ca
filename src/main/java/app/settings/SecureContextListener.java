/*
 * Performs the security screen's one-time injection when the owning activity's context becomes
 * available. It casts the owner's generated component to SettingsActivity_GeneratedInjector and
 * calls inject1.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.SecureActivity;

public final class SecureContextListener implements OnContextAvailableListener {
    public final SecureBaseActivity owner;

    public SecureContextListener(SecureBaseActivity secureBaseActivity) {
        this.owner = secureBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        SecureBaseActivity secureBaseActivity = this.owner;
        // The flag is set before injection, so any later context-available event skips this block.
        if (!secureBaseActivity.injected) {
            secureBaseActivity.injected = true;
            SettingsActivity_GeneratedInjector injector = (SettingsActivity_GeneratedInjector) secureBaseActivity.generatedComponent();
            // This cast fails for any owner that is not a SecureActivity.
            SecureActivity activity = (SecureActivity) secureBaseActivity;
            injector.inject1();
        }
    }
}
