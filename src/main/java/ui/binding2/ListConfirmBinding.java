/*
 * Data binding for a layout with a list and a confirm text and no variables. The public
 * constructor maps views by id through viewIds into a three-slot array. The private one tags the
 * root and marks the binding dirty, and executeBindings only clears the flag since there is
 * nothing to bind.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import symeili.top.aowu.R;

public final class ListConfirmBinding extends ListBaseBinding {

    /**
     * Id-to-slot map for mapBindings; slot 0 is the root, so with slots 1 and 2 the array size is
     * 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor then sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.rv_list, 1);
        viewIds.put(R.id.tv_confirm, 2);
    }


    public ListConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private ListConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // The bound views are type-checked but not kept
        RecyclerView list = (RecyclerView) bindings[1];
        TextView confirm = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data-binding lookups on the view return it
        // later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero flag makes hasPendingBindings() report pending bindings until executeBindings() runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override 
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Re-dirties and reschedules; the next pass only clears the flag.
        requestRebind();
    }

    /** The layout declares no variables and no observable fields. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never asks for a rebind.
        return false;
    }
}
