/*
 * Injects a HiltRelationshipActivity once, when its context becomes available. It marks the owner
 * injected and calls injectRelationshipActivity on the owner's generated component, cast to
 * RelationshipActivityInjector.
 */
package app.relationship;

import android.content.Context;

import com.star.cosmo.mine.ui.relationship.RelationshipActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RelationshipActivityListener implements OnContextAvailableListener {
    public final HiltRelationshipActivity owner;

    public RelationshipActivityListener(HiltRelationshipActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltRelationshipActivity owner = this.owner;
        // The flag is set before injecting, so a second callback on the same activity does
        // nothing.
        if (!owner.injected) {
            owner.injected = true;
            RelationshipActivityInjector injector = (RelationshipActivityInjector) owner.generatedComponent();
            // The owner must be a RelationshipActivity, or this cast throws ClassCastException.
            RelationshipActivity activity = (RelationshipActivity) owner;
            injector.injectRelationshipActivity();
        }
    }
}
