/*
 * Links BaseHiltActivity's constructor registration to Hilt injection, using the activity's shared
 * injected flag as a guard.
 */
package app.room.listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

public final class HiltContextListener implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public HiltContextListener(BaseHiltActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public final void onContextAvailable(Context context) {
        BaseHiltActivity baseActivity = this.activity;
        if (!baseActivity.injected) {
            // The flag is set before inject, so a later callback skips injection.
            baseActivity.injected = true;
            // The component must implement RoomCommonActivityInjector and the activity must be a
            // RoomCommonActivity, or these casts throw.
            RoomCommonActivityInjector injector = (RoomCommonActivityInjector) baseActivity.generatedComponent();
            RoomCommonActivity activity = (RoomCommonActivity) baseActivity;
            injector.inject();
        }
    }
}
