/*
 * Generated binding for the new-order dialog layout. A static table gives each of ten child view
 * ids an index, and the constructor builds the root from the view and tags it with this binding. A
 * long of dirty flags records whether a rebind is pending.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import symeili.top.aowu.R;

public final class RoomDialogNewOrderBinding extends DataBindingBase {
    /**
     * Indices run from 1 to 10; the count 11 passed in the constructor covers these ten plus slot
     * 0, which is read as the root FrameLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.iv_num_tag_left, 1);
        viewIdMap.put(R.id.iv_goods_left, 2);
        viewIdMap.put(R.id.tv_name_left, 3);
        viewIdMap.put(R.id.tv_price_left, 4);
        viewIdMap.put(R.id.iv_minus, 5);
        viewIdMap.put(R.id.et_input_num, 6);
        viewIdMap.put(R.id.iv_add, 7);
        viewIdMap.put(R.id.tv_max, 8);
        viewIdMap.put(R.id.iv_confirm, 9);
        viewIdMap.put(R.id.iv_close, 10);
    }

    public RoomDialogNewOrderBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, (FrameLayout) ViewDataBinding.r(view, 11, viewIdMap)[0]);
        this.rootLayout.setTag((Object) null);
        // Tagging the root view under R.id.dataBinding lets the data binding library find this
        // existing binding for that view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        s();
    }

    /**
     * Clears every dirty bit and updates no views, so this only marks pending work as done.
     */
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reports pending work whenever any bit is set, including the 1 set in the constructor.
     */
    public final boolean p() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
