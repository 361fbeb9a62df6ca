/*
 * Wraps a fragment as a no-argument function that always returns that same instance; in
 * RankOnlineFragment it feeds StoreOwnerProvider.
 */
package room;

import androidx.fragment.app.Fragment;

public final class FragmentHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Fragment invoke() {
        return this.fragment;
    }
}
