/*
 * Injects a HiltMyRelationshipActivity once, when its context becomes available, through
 * MyRelationshipEntryPoint. The host's injected flag makes later callbacks return without doing
 * anything.
 */
package app.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.main.user.MyRelationshipActivity;

public final class MyRelationshipInjectListener implements OnContextAvailableListener {
    public final HiltMyRelationshipActivity host;

    public MyRelationshipInjectListener(HiltMyRelationshipActivity hiltMyRelationshipActivity) {
        this.host = hiltMyRelationshipActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltMyRelationshipActivity hiltMyRelationshipActivity = this.host;
        // Checking and then setting the flag before injection keeps a second context-available
        // callback from injecting the same host twice.
        if (hiltMyRelationshipActivity.injected) {
            return;
        }
        hiltMyRelationshipActivity.injected = true;
        MyRelationshipEntryPoint entryPoint = (MyRelationshipEntryPoint) hiltMyRelationshipActivity.generatedComponent();
        // The cast throws ClassCastException unless the host is a MyRelationshipActivity.
        MyRelationshipActivity activity = (MyRelationshipActivity) hiltMyRelationshipActivity;
        entryPoint.injectMyRelationshipActivity();
    }
}
