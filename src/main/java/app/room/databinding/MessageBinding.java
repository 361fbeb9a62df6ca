/*
 * Wraps the conversation-list dialog's layout and exposes its single RecyclerView, looked up once
 * by id.
 */
package app.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_message, the room's list of one-to-one conversations. */
public final class MessageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvList;

    private MessageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.rvList = rootView.findViewById(R.id.rv_list);
    }

    public static MessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast needs the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        View view = inflater.inflate(R.layout.room_dialog_message, parent, false);
        return new MessageBinding((LinearLayout) view);
    }

    /**
     * Overrides getRoot with the narrower LinearLayout type, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
