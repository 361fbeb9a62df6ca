/*
 * Context-available listener that performs the owner activity's one-time component injection,
 * guarded by the owner's injected flag.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.AdolescentModelActivity;

public final class AdolescentModelInjector implements OnContextAvailableListener {

    public final AdolescentBaseActivity owner;

    public AdolescentModelInjector(AdolescentBaseActivity adolescentBaseActivity) {
        this.owner = adolescentBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AdolescentBaseActivity adolescentBaseActivity = this.owner;
        if (!adolescentBaseActivity.injected) {
            // The flag is set before the component is fetched, so a later context callback skips
            // this whole block.
            adolescentBaseActivity.injected = true;
            ResultCallback resultCallback = (ResultCallback) adolescentBaseActivity.generatedComponent();
            // This cast requires the owner to be an AdolescentModelActivity; any other subclass
            // fails with a ClassCastException.
            AdolescentModelActivity activity = (AdolescentModelActivity) adolescentBaseActivity;
            resultCallback.onResult();
        }
    }
}
