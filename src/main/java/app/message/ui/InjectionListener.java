/*
 * Runs injection once for a BaseHiltActivity when its context becomes available. It sets the
 * owner's injected flag before injecting, so repeated context callbacks do not inject again. It
 * then casts the generated component to Injectable and calls onInject.
 */
package app.message.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.message.ui.global.GlobalMessageActivity;

public final class InjectionListener implements OnContextAvailableListener {
    public final BaseHiltActivity owner;

    public InjectionListener(BaseHiltActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context containerActivity) {
        BaseHiltActivity owner = this.owner;
        if (!owner.injected) {
            owner.injected = true;
            Injectable injectable = (Injectable) owner.generatedComponent();
            GlobalMessageActivity activity = (GlobalMessageActivity) owner;
            injectable.onInject();
        }
    }
}
