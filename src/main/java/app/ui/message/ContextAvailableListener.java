package app.ui.message;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Builds the Hilt component of a message screen once, when its context becomes available. */
public final class ContextAvailableListener implements OnContextAvailableListener {
    private final HiltBaseActivity<?, ?> host;

    public ContextAvailableListener(HiltBaseActivity<?, ?> host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag makes a second context callback a no-op, so the component is built only once
        // per activity.
        if (!host.injected) {
            host.injected = true;
            host.generatedComponent();
        }
    }
}
