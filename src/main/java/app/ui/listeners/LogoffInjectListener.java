/*
 * Runs the logoff activity's injection once, when its context becomes available, using the
 * injected flag and component of its HiltBaseActivity host.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cosmo.account.ui.account.LogoffAccountActivity;

public final class LogoffInjectListener implements OnContextAvailableListener {
    private final HiltBaseActivity host;
    public LogoffInjectListener(HiltBaseActivity host) {
        this.host = host;
    }
    @Override public void onContextAvailable(Context context) {
        if (!host.injected) {
            host.injected = true;
            // The generated component has to implement LogoffEntryPoint, or this cast throws
            // ClassCastException.
            LogoffEntryPoint entryPoint = (LogoffEntryPoint) host.generatedComponent();
            LogoffAccountActivity activity = (LogoffAccountActivity) host;
            entryPoint.injectLogoffAccount();
        }
    }
}
