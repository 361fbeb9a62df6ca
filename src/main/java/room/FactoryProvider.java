/*
 * Picks the ViewModel factory. It uses the lazily resolved owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory and returns one; otherwise it uses the given
 * fragment's own default factory. The fragment and the owner Lazy are stored at construction and
 * read only when invoke runs.
 */
package room;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class FactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;
    public final kotlin.Lazy ownerLazy;


    public FactoryProvider(Fragment fragment, kotlin.Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;

        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryProviderFactory = null;
        }
        // A matching owner can still return null from getDefaultViewModelProviderFactory, so both
        // checks are needed before returning early.
        if (factoryProviderFactory != null) {
            ViewModelProvider.Factory factoryDefaultViewModel = factoryProviderFactory.getDefaultViewModelProviderFactory();
            if (factoryDefaultViewModel != null) {
                return factoryDefaultViewModel;
            }
        }
        // 回退到 Fragment 自身的默认工厂
        factory = fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
