package app.ui.listeners;

import android.content.Context;

import com.cosmo.account.ui.account.ChangeMobileActivity;

/**
 * Injects the change-mobile activity once, when its context first becomes available.
 */
public final class ChangeMobileInjectListener implements e.b_2 {
    private final InjectableChangeMobileBase host;
    public ChangeMobileInjectListener(InjectableChangeMobileBase host) {
        this.host = host;
    }
    @Override public void a(Context context) {
        // The flag keeps repeated context callbacks from injecting twice.
        if (!host.injected) {
            host.injected = true;
            // c() creates the component manager on first use.
            ChangeMobileEntryPoint entryPoint = (ChangeMobileEntryPoint) host.c();
            ChangeMobileActivity activity = (ChangeMobileActivity) host;
            entryPoint.injectChangeMobile();
        }
    }
}
