/*
 * The layout's root is itself the RecyclerView, so no lookup by id is done; the inflated view
 * serves as both root and contentView.
 */
package room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_fragment_select_gift: one page of the gift panel, its grid of gifts (contentView). */
public final class RoomFragmentSelectGiftBinding implements ViewBinding {
    public final RecyclerView contentView;

    private RoomFragmentSelectGiftBinding(RecyclerView contentView) {
        this.contentView = contentView;
    }

    public static RoomFragmentSelectGiftBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.room_fragment_select_gift, parent, false);
        // The cast assumes room_fragment_select_gift has a RecyclerView as its top element. The
        // view is not attached to parent.
        return new RoomFragmentSelectGiftBinding((RecyclerView) view);
    }

    @Override
    public RecyclerView getRoot() {
        return contentView;
    }
}
