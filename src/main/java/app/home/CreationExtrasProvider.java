/*
 * Supplies the creation extras used when the home view model is built, reading them from the
 * shared, lazily resolved store owner.
 */
package app.home;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public CreationExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory defaultsOwner;
        // Only owners that expose default factories carry default extras. A Fragment does, so this
        // branch is taken when the owner is the home fragment.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            defaultsOwner = null;
        }

        HasDefaultViewModelProviderFactory factoryOwner = defaultsOwner;
        CreationExtras extras;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            // An owner without defaults gets the empty extras object rather than null, so the view
            // model factory still receives a value.
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
