/*
 * Keeps the two views of the draw-result dialog, the gift list and the confirm text, found once by
 * id when inflate builds it.
 */
package app.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_game_obtain, the gifts a singing game draw gave. */
public final class GameObtainBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView rvList;
    public final TextView tvOk;

    private GameObtainBinding(View rootView) {
        this.rootView = rootView;
        this.rvList = rootView.findViewById(R.id.rv_list);
        this.tvOk = rootView.findViewById(R.id.tv_ok);
    }

    /**
     * Inflates without attaching, leaving placement to the caller; an id missing from the layout
     * leaves its field null.
     */
    public static GameObtainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new GameObtainBinding(inflater.inflate(R.layout.room_dialog_game_obtain, parent, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
