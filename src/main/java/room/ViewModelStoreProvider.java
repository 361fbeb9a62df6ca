package room;

import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * Resolves the owner lazily, so the store is only looked up when the view model is first created.
 */
public final class ViewModelStoreProvider extends jm.l_2 implements im.a_2 {
    public final vl.d_2 ownerLazy;

    public ViewModelStoreProvider(vl.d_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return FragmentViewModelLazyKt.a(ownerLazy).getViewModelStore();
    }
}
