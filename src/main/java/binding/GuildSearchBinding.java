/*
 * Holds a screen's views in final fields that the constructor sets once, with getRoot giving the
 * outer LinearLayoutCompat; its views match GuildMemberSearchBinding's plus tvBack.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;

/** Binding of R.layout.mine_activity_guild_search: the search field, the guilds found and back. */
public final class GuildSearchBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatEditText input;
    public final RecyclerView recyclerView;
    public final ImageView search;
    public final StateLayout stateLayout;
    public final Toolbar toolbar;
    /**
     * The one view this binding has beyond GuildMemberSearchBinding.
     */
    public final TextView tvBack;

    /**
     * Arguments come in field order with tvBack last, and none is checked for null, so a missing
     * view shows up only when a screen uses it.
     */
    public GuildSearchBinding(LinearLayoutCompat rootView, AppCompatEditText input, RecyclerView recyclerView,
            ImageView search, StateLayout stateLayout, Toolbar toolbar, TextView tvBack) {
        this.rootView = rootView;
        this.input = input;
        this.recyclerView = recyclerView;
        this.search = search;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
        this.tvBack = tvBack;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
