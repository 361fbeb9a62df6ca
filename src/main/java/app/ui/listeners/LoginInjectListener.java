/*
 * Triggers the login activity's injection once per instance when its context becomes available.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cosmo.account.ui.account.LoginActivity;

public final class LoginInjectListener implements OnContextAvailableListener {
    private final InjectableLoginBase host;
    public LoginInjectListener(InjectableLoginBase host) {
        this.host = host;
    }
    @Override public void onContextAvailable(Context context) {
        if (!host.injected) {
            host.injected = true;
            // Unlike the other inject listeners, the component is cast to ActionCallback and its
            // onCompleted is called in place of an inject method.
            ActionCallback callback = (ActionCallback) host.generatedComponent();
            LoginActivity activity = (LoginActivity) host;
            callback.onCompleted();
        }
    }
}
