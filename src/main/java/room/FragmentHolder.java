package room;

import androidx.fragment.app.Fragment;

/**
 * Lazy supplier that always returns the fragment it was built with.
 */
public final class FragmentHolder extends jm.l_2 implements im.a_2 {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override  // im.a_2
    public final Fragment invoke() {
        return this.fragment;
    }
}
