/*
 * Inflates the full-screen web layout without a parent and finds its container once, at
 * construction, so the field keeps the same view for the binding's life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.activity_full_screen_web: the page's container. */
public final class ActivityFullScreenWebBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout webContainer;

    private ActivityFullScreenWebBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Null if the layout has no view with this ID.
        this.webContainer = rootView.findViewById(R.id.webContainer);
    }

    public static ActivityFullScreenWebBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not applied until it is attached, for
        // example by setContentView.
        View root = inflater.inflate(R.layout.activity_full_screen_web, null, false);
        // The layout's root must be a LinearLayout, otherwise this cast throws.
        return new ActivityFullScreenWebBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
