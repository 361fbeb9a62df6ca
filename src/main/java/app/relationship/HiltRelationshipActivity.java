package app.relationship;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;
import f2.ViewBinding;

/**
 * Hilt base of RelationshipActivity; injects its members once a context is available.
 */
public abstract class HiltRelationshipActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements tk.b_2 {

    /**
     * Created lazily in c() under componentLock.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltRelationshipActivity() {
        super();
        // Injection waits until the activity has a context, before its creation runs.
        addOnContextAvailableListener(new RelationshipActivityListener(this));
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object c() {
        // Double-checked locking over the volatile componentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
