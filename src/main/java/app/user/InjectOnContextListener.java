/*
 * Injects a HiltBaseActivity once, when its context becomes available, through the
 * FirstLoginEntryPoint interface. The host's injected flag guards against repeat calls.
 */
package app.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.main.user.FirstLoginInfoSelectActivity;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity host;

    public InjectOnContextListener(HiltBaseActivity hiltBaseActivity) {
        this.host = hiltBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltBaseActivity hiltBaseActivity = this.host;
        // The flag is set before injection starts, so a later context-available callback cannot
        // inject this host again.
        if (hiltBaseActivity.injected) {
            return;
        }
        hiltBaseActivity.injected = true;
        FirstLoginEntryPoint entryPoint = (FirstLoginEntryPoint) hiltBaseActivity.generatedComponent();
        // The cast throws ClassCastException unless the host is a FirstLoginInfoSelectActivity.
        FirstLoginInfoSelectActivity activity = (FirstLoginInfoSelectActivity) hiltBaseActivity;
        entryPoint.injectFirstLoginInfoSelectActivity();
    }
}
