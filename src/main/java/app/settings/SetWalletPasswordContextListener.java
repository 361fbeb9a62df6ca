/*
 * Performs the wallet-password screen's one-time injection when the owning activity's context
 * becomes available. It casts the owner's generated component to
 * SetWalletPasswordActivity_GeneratedInjector and calls inject.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity;

public final class SetWalletPasswordContextListener implements OnContextAvailableListener {
    public final SetWalletPasswordBaseActivity owner;

    public SetWalletPasswordContextListener(SetWalletPasswordBaseActivity setWalletPasswordBaseActivity) {
        this.owner = setWalletPasswordBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        SetWalletPasswordBaseActivity setWalletPasswordBaseActivity = this.owner;
        // The flag is set before injection, so the component lookup and inject call happen at most
        // once for each activity instance, even if context-available fires again.
        if (!setWalletPasswordBaseActivity.injected) {
            setWalletPasswordBaseActivity.injected = true;
            SetWalletPasswordActivity_GeneratedInjector injector = (SetWalletPasswordActivity_GeneratedInjector) setWalletPasswordBaseActivity.generatedComponent();
            // This cast fails for any owner that is not a SetWalletPasswordActivity.
            SetWalletPasswordActivity activity = (SetWalletPasswordActivity) setWalletPasswordBaseActivity;
            injector.inject();
        }
    }
}
