/*
 * Returns the ViewModelStore of the owner held in the given Lazy, forcing that Lazy on the first
 * call, so ViewModels are kept in that owner's store.
 */
package room;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy ownerLazy;

    public ViewModelStoreProvider(kotlin.Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }
}
