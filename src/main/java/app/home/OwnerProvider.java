/*
 * Turns the fragment supplier into a store-owner supplier. The cast succeeds because Fragment
 * implements ViewModelStoreOwner, and HomeFragment wraps the result in its shared owner lazy.
 */
package app.home;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {

    public final Function0 fragmentProvider;

    public OwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
