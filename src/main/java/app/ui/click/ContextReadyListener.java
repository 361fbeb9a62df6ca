/*
 * Injects the owning activity once, when androidx reports that its context is available, by
 * casting the activity's generated component to Injectable and calling inject.
 */
package app.ui.click;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextReadyListener implements OnContextAvailableListener {
    public final InjectableActivity<?, ?> owner;

    public ContextReadyListener(InjectableActivity<?, ?> injectableActivity) {
        this.owner = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity<?, ?> injectableActivity = this.owner;
        // The activity's flag is set before inject runs, so a repeated context callback does not
        // inject a second time.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            Injectable injectable = (Injectable) injectableActivity.generatedComponent();
            // the generated component injects the activity (the decoration shop or the backpack, which
            // share this base)
            injectable.inject();
        }
    }
}
