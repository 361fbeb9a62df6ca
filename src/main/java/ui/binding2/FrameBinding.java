/*
 * View binding whose only view is a FrameLayout, which it also returns as the root.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public FrameBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
