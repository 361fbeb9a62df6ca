package ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Data-binding base of a list with a confirm button; it keeps no views and observes no fields. */
public abstract class ListBaseBinding extends ViewDataBinding {
    public ListBaseBinding(Object bindingComponent, View view) {
        // The last argument, 0, is the number of observed local fields.
        super(bindingComponent, view, 0);
    }
}
