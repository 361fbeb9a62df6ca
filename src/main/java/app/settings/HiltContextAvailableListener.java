/*
 * Runs Hilt injection for the guild member search screen the first time its activity gets a
 * context. HiltInjectableActivity registers this listener in its own constructor. The listener
 * reads and sets that activity's injected flag and fetches the generated component from it.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity;

public final class HiltContextAvailableListener implements OnContextAvailableListener {
    public final HiltInjectableActivity activity;

    public HiltContextAvailableListener(HiltInjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltInjectableActivity activity = this.activity;
        // inject only once, on the first available context
        if (!activity.injected) {
            // The flag is set before injecting, so any later context callback skips this block,
            // even when injection throws.
            activity.injected = true;
            GuildMemberSearchActivity_GeneratedInjector injector =
                    (GuildMemberSearchActivity_GeneratedInjector) activity.generatedComponent();
            GuildMemberSearchActivity searchActivity = (GuildMemberSearchActivity) activity;
            injector.injectGuildMemberSearchActivity();
        }
    }
}
