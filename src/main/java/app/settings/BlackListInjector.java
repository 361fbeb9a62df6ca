/*
 * Runs the black-list activity's member injection once, when its context first becomes available.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.BlackListActivity;

public final class BlackListInjector implements OnContextAvailableListener {

    public final BlackListBaseActivity owner;

    public BlackListInjector(BlackListBaseActivity blackListBaseActivity) {
        this.owner = blackListBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BlackListBaseActivity blackListBaseActivity = this.owner;
        if (!blackListBaseActivity.injected) {
            blackListBaseActivity.injected = true;
            // generatedComponent creates the component manager on this first call; the result must
            // be a BlackListComponent.
            BlackListComponent blackListComponent = (BlackListComponent) blackListBaseActivity.generatedComponent();
            // The owner must actually be a BlackListActivity, otherwise this cast throws a
            // ClassCastException.
            BlackListActivity activity = (BlackListActivity) blackListBaseActivity;
            blackListComponent.inject();
        }
    }
}
