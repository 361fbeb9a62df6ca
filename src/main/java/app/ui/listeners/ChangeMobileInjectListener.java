/*
 * Runs the change-mobile activity's injection once, when its context becomes available.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cosmo.account.ui.account.ChangeMobileActivity;

public final class ChangeMobileInjectListener implements OnContextAvailableListener {
    private final InjectableChangeMobileBase host;
    public ChangeMobileInjectListener(InjectableChangeMobileBase host) {
        this.host = host;
    }
    @Override public void onContextAvailable(Context context) {
        // The host's injected flag turns later context callbacks into no-ops, so the component is
        // requested and injection runs a single time per activity instance.
        if (!host.injected) {
            host.injected = true;
            ChangeMobileEntryPoint entryPoint = (ChangeMobileEntryPoint) host.generatedComponent();
            ChangeMobileActivity activity = (ChangeMobileActivity) host;
            entryPoint.injectChangeMobile();
        }
    }
}
