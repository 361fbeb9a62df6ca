/*
 * Inflates the web layout without a parent and looks up the toolbar and the container once, at
 * construction. After that the fields never change.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.activity_web: the toolbar and the page's container. */
public final class ActivityWebBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final LinearLayout webContainer;

    private ActivityWebBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the ID is missing, and that null is stored as is.
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.webContainer = rootView.findViewById(R.id.webContainer);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        // Not attached to any parent; the caller attaches the root.
        View root = inflater.inflate(R.layout.activity_web, null, false);
        // Throws ClassCastException unless the layout's root is a LinearLayout.
        return new ActivityWebBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
