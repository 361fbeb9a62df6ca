/*
 * Supplies the creation extras for a ViewModel only when invoke runs: the owner is resolved from
 * the shared Lazy at that point, and its default extras are used when it implements
 * HasDefaultViewModelProviderFactory.
 */
package room;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy ownerLazy;
    public CreationExtrasProvider(kotlin.Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The first getValue call creates the owner, and later calls reuse it.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory extrasOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            extrasOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            extrasOwner = null;
        }
        // 所有者不提供默认值时使用空的 extras
        return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
