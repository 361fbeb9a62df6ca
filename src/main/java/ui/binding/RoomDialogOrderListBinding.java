/*
 * Generated binding for the order list dialog: a RecyclerView and a close button are indexed under
 * a FrameLayout root. The constructor marks everything dirty and requests a rebind.
 * executeBindings only clears the flags, and no variables or observable fields feed it, so a
 * rebind changes no views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import symeili.top.aowu.R;

public final class RoomDialogOrderListBinding extends FrameLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIdMap.put(R.id.rv_list, 1);
        viewIdMap.put(R.id.iv_close, 2);
    }

    public RoomDialogOrderListBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 3 slots: the root at 0 and the two ids from viewIdMap at 1 and 2. Slot
        // 0 becomes rootLayout.
        super(bindingComponent, view, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap)[0]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set dirty before requestRebind() so the first bind pass covers everything.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the single dirty bit and asks for a rebind, which ends in executeBindings clearing it
     * again.
     */
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Accepts any variable id and ignores the value, so callers always get true.
     */
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No fields are observed, so a field change never schedules a rebind.
     */
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
