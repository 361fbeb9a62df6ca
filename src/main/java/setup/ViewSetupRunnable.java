package setup;

import app.ui.binding2.SearchPageBinding;

import com.blankj.utilcode.util.KeyboardUtils;

/** Runs once the screen is laid out; kind 2: the moment's text input takes the focus and the keyboard opens. */
public final class ViewSetupRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object binding;

    public ViewSetupRunnable(Object owner, int kind, Object binding) {
        this.owner = owner;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void run() {
        // Only kind 2 does anything; binding must then be a SearchPageBinding, or the cast throws
        // ClassCastException.
        if (kind == 2) {
            KeyboardUtils.showSoftInput(((SearchPageBinding) binding).editText);
        }
    }
}
