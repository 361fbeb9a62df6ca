/*
 * Context-available callback that runs an activity's member injection the first time its context
 * appears, using the injected flag on the activity itself.
 */
package app.ui.level;

import android.content.Context;

import com.star.cosmo.business.ui.level.MyLevelActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LevelActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public LevelActivityInjector(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // Member injection runs only once per instance.
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
            // Only a MyLevelActivity may use this injector; the cast throws for any other
            // activity.
            MyLevelActivity levelActivity = (MyLevelActivity) activity;
            injector.injectActivity();
        }
    }
}
