/*
 * Holds a screen's views so code reaches them without lookups: the constructor stores each view
 * once in a final field, and getRoot hands back the outer LinearLayoutCompat that a screen shows
 * as its content.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;

/** Binding of R.layout.mine_activity_guild_member_search: the search field and the members found. */
public final class GuildMemberSearchBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatEditText input;
    public final RecyclerView recyclerView;
    public final ImageView search;
    /**
     * A StateLayout from com.drake.statelayout, which switches the list area between states such
     * as content, empty and loading.
     */
    public final StateLayout stateLayout;
    public final Toolbar toolbar;

    /**
     * Views come in field order after the root, and none is checked for null here.
     */
    public GuildMemberSearchBinding(LinearLayoutCompat rootView, AppCompatEditText input, RecyclerView recyclerView,
            ImageView search, StateLayout stateLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.input = input;
        this.recyclerView = recyclerView;
        this.search = search;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
