/*
 * Inflates the guild square layout and finds its views by id in the constructor: the toolbar, the
 * create and search entries as plain Views, the StateLayout and the RecyclerView. The LinearLayout
 * is the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;

import symeili.top.aowu.R;

/** Binding of R.layout.mine_activity_guild_square: founding a guild, the search entry and the guilds. */
public final class GuildSquareBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final View create;
    public final View searchPanel;
    public final StateLayout stateLayout;
    public final RecyclerView recyclerView;

    /**
     * The lookups run once here. An id missing from the layout leaves its field null instead of
     * failing.
     */
    private GuildSquareBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.create = rootView.findViewById(R.id.create);
        this.searchPanel = rootView.findViewById(R.id.searchPanel);
        this.stateLayout = rootView.findViewById(R.id.stateLayout);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public static GuildSquareBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped and the caller attaches
        // getRoot itself. The root must be a LinearLayout for the cast to succeed.
        return new GuildSquareBinding((LinearLayout) inflater.inflate(R.layout.mine_activity_guild_square, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
