/*
 * Resolves the holder's fragment on each call and casts it to ViewModelStoreOwner, giving the
 * owner that RankOnlineFragment wraps in a Lazy.
 */
package room;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function0 holder;

    public StoreOwnerProvider(FragmentHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) holder.invoke();
    }
}
