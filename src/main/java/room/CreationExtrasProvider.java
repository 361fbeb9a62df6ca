package room;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies creation extras from the owner when it offers defaults.
 */
public final class CreationExtrasProvider extends jm.l_2 implements im.a_2 {
    public final vl.d_2 ownerLazy;
    public CreationExtrasProvider(vl.d_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelProviderFactory extrasOwner;
        // Owners that do not implement HasDefaultViewModelProviderFactory get empty extras instead
        // of failing.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            extrasOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            extrasOwner = null;
        }
        // 所有者不提供默认值时使用空的 extras
        return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : l1.a_2.a_3.b;
    }
}
