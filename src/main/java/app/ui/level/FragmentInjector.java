/*
 * Type the fragment's component is cast to; HiltFragment calls injectFragment once per instance.
 */
package app.ui.level;

public interface FragmentInjector {
    void injectFragment();
}
