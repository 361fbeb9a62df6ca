/*
 * Data binding for a layout with a list background and a buy text and no variables. The public
 * constructor maps the views by id into a three-slot array. The private one hands the two views to
 * RecyclerTextBinding, tags the root and marks itself dirty, and executeBindings just clears that
 * flag.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import symeili.top.aowu.R;

public final class RecyclerBuyBinding extends RecyclerTextBinding {

    /**
     * Id-to-slot map: rv_list_bg fills slot 1 and tv_buy slot 2, and slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.rv_list_bg, 1);
        viewIds.put(R.id.tv_buy, 2);
    }


    public RecyclerBuyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private RecyclerBuyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The list view becomes recyclerView and the buy text becomes textView in the base class.
        super(bindingComponent, view,
                (RecyclerView) bindings[1],
                (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so data-binding lookups on that view find it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding dirty so the requestRebind() call that follows schedules the first pass.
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
        // Always schedules a pass, which with no variables only resets the flag.
        requestRebind();
    }

    /** The layout declares no variables and no observable fields. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
