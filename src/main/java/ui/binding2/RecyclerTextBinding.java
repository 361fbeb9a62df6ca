/*
 * Abstract data-binding base that keeps the list and text views passed in by a subclass; the 0
 * passed to ViewDataBinding means no observable local fields are tracked.
 */
package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView textView;

    public RecyclerTextBinding(Object obj, View view, RecyclerView recyclerView, TextView textView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
