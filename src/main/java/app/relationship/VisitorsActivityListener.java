/*
 * Injects a HiltVisitorsActivity once, when its context becomes available. It sets the owner's
 * injected flag and calls injectVisitorsActivity on the generated component, cast to
 * VisitorsActivityInjector.
 */
package app.relationship;

import android.content.Context;

import com.star.cosmo.mine.ui.relationship.VisitorsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class VisitorsActivityListener implements OnContextAvailableListener {
    public final HiltVisitorsActivity owner;

    public VisitorsActivityListener(HiltVisitorsActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltVisitorsActivity owner = this.owner;
        // The flag is set before injecting, so a repeated callback on the same activity skips
        // injection.
        if (!owner.injected) {
            owner.injected = true;
            VisitorsActivityInjector injector = (VisitorsActivityInjector) owner.generatedComponent();
            // The owner must be a VisitorsActivity, or this cast throws ClassCastException.
            VisitorsActivity activity = (VisitorsActivity) owner;
            injector.injectVisitorsActivity();
        }
    }
}
