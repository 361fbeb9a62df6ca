/*
 * Type the dialog fragment's component is cast to; HiltDialogFragment calls injectDialogFragment
 * once per instance.
 */
package app.ui.level;

public interface DialogFragmentInjector {
    void injectDialogFragment();
}
