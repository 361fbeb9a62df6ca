package room;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProvider extends jm.l_2 implements im.a_2 {

    public final im.a_2 holder;

    /**
     * The holder is called each time an owner is needed, so the owner is never cached here.
     */
    public StoreOwnerProvider(FragmentHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) holder.invoke();
    }
}
