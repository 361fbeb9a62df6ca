/*
 * Performs the real-name screen's one-time injection when the owning activity's context becomes
 * available. It does this by casting the owner's generated component to RealNameInjector.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity;

public final class RealNameContextListener implements OnContextAvailableListener {
    public final RealNameAuthBaseActivity owner;

    public RealNameContextListener(RealNameAuthBaseActivity realNameAuthBaseActivity) {
        this.owner = realNameAuthBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        RealNameAuthBaseActivity realNameAuthBaseActivity = this.owner;
        // The flag is set before injection, so any later context-available event skips this block.
        if (!realNameAuthBaseActivity.injected) {
            realNameAuthBaseActivity.injected = true;
            RealNameInjector injector = (RealNameInjector) realNameAuthBaseActivity.generatedComponent();
            // This cast fails for any owner that is not a RealNameAuthenticationActivity.
            RealNameAuthenticationActivity activity = (RealNameAuthenticationActivity) realNameAuthBaseActivity;
            injector.inject4();
        }
    }
}
