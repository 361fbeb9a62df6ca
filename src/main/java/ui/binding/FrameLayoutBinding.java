/*
 * Base for generated data bindings whose root view is a FrameLayout, kept as a public field for
 * subclasses and callers.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;

    public FrameLayoutBinding(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.rootLayout = frameLayout;
    }
}
