package room;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Chooses the view model factory. The owner's default factory is preferred over the fragment's
 * own.
 */
public final class FactoryProvider extends jm.l_2 implements im.a_2 {

    public final Fragment fragment;
    public final vl.d_2 ownerLazy;


    public FactoryProvider(Fragment fragment, vl.d_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;

        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelProviderFactory factoryProviderFactory;
        // A non-factory owner, or one returning a null factory, falls through to the fragment's
        // factory.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryProviderFactory = null;
        }
        if (factoryProviderFactory != null) {
            ViewModelProvider.Factory factoryDefaultViewModel = factoryProviderFactory.getDefaultViewModelProviderFactory();
            // A non-null owner factory is returned at once, so the fragment's factory is never
            // consulted.
            if (factoryDefaultViewModel != null) {
                return factoryDefaultViewModel;
            }
        }
        // 回退到 Fragment 自身的默认工厂
        factory = fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
