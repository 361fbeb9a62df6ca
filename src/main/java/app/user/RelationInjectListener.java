/*
 * Injects a HiltRelationActivity once, when its context becomes available, through
 * RelationEntryPoint. The host's injected flag guards repeat calls.
 */
package app.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.main.user.RelationActivity;

public final class RelationInjectListener implements OnContextAvailableListener {
    public final HiltRelationActivity host;

    public RelationInjectListener(HiltRelationActivity hiltRelationActivity) {
        this.host = hiltRelationActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltRelationActivity hiltRelationActivity = this.host;
        // The flag is set ahead of injection, so later context-available callbacks for this host
        // do nothing.
        if (hiltRelationActivity.injected) {
            return;
        }
        hiltRelationActivity.injected = true;
        RelationEntryPoint entryPoint = (RelationEntryPoint) hiltRelationActivity.generatedComponent();
        // The cast throws ClassCastException unless the host is a RelationActivity.
        RelationActivity activity = (RelationActivity) hiltRelationActivity;
        entryPoint.injectRelationActivity();
    }
}
