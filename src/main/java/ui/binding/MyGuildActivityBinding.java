/*
 * Holds the my-guild screen's views under a CoordinatorLayout root, all passed ready through the
 * public constructor. The header is a nested MyGuildInfoBinding rather than a plain view, so its
 * avatar, name and ID are reached through myguildInfo. The member list sits inside a refresh
 * layout and a state layout, with a search panel, counters and text entries around it.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;

/** Binding of R.layout.mine_activity_my_guild: the guild's header, entries and member list. */
public final class MyGuildActivityBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final TextView guildMessage;
    public final TextView memberTotals;
    public final ImageView more;
    /**
     * A nested binding rather than a view: the caller must build it, for example with
     * MyGuildInfoBinding.bind, before this constructor runs.
     */
    public final MyGuildInfoBinding myguildInfo;
    public final RecyclerView recyclerview;
    public final LinearLayoutCompat searchPanel;
    public final StateLayout stateLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView thinking;
    public final Toolbar toolbar;

    public MyGuildActivityBinding(CoordinatorLayout rootView, TextView guildMessage, TextView memberTotals, ImageView more,
            MyGuildInfoBinding myguildInfo, RecyclerView recyclerview, LinearLayoutCompat searchPanel, StateLayout stateLayout,
            SwipeRefreshLayout swipeRefreshLayout, TextView thinking, Toolbar toolbar) {
        this.rootView = rootView;
        this.guildMessage = guildMessage;
        this.memberTotals = memberTotals;
        this.more = more;
        this.myguildInfo = myguildInfo;
        this.recyclerview = recyclerview;
        this.searchPanel = searchPanel;
        this.stateLayout = stateLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.thinking = thinking;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
