/*
 * Performs one-time injection for its activity when the context becomes available, by casting the
 * generated component to ActionCallback and calling onAction.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

public final class HiltContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity owner;

    public HiltContextListener(HiltBaseActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity activity = (HiltBaseActivity) this.owner;
        // The injected flag turns every later context callback into a no-op.
        if (!activity.injected) {
            activity.injected = true;
            // The component must implement ActionCallback, otherwise this cast throws
            // ClassCastException.
            ActionCallback component = (ActionCallback) activity.generatedComponent();
            EditPersonalProfileActivity profileActivity = (EditPersonalProfileActivity) activity;
            component.onAction();
        }
    }
}
