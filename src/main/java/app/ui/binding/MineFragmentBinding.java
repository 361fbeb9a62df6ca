/*
 * Holds the views of the Mine tab's layout, each looked up once by id when the binding is built.
 * inflate is the only way to create one, and getRoot hands back the view that the lookups ran on.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of the Mine tab (mine_fragment.xml). */
public final class MineFragmentBinding implements ViewBinding {
    public final View rootView;
    /**
     * Typed as View, so any view type with this id fits.
     */
    public final View llUser;
    public final TextView tvNickname;
    public final TextView tvLevel;
    public final TextView tvUserNumber;
    public final TextView tvBadge;
    public final TextView tvWallet;
    public final TextView tvNoble;
    public final TextView tvDecoration;
    public final TextView tvBackpack;
    public final TextView tvGuild;
    public final TextView tvIntimacy;
    public final TextView tvVisitLog;
    public final TextView tvVisitors;
    public final TextView tvSettings;

    /**
     * findViewById returns null for an id that is not in the tree, so such a field stays null
     * instead of failing here. A view of a different type makes the assignment throw
     * ClassCastException.
     */
    private MineFragmentBinding(View root) {
        this.rootView = root;
        this.llUser = root.findViewById(R.id.ll_user);
        this.tvNickname = root.findViewById(R.id.tv_nickname);
        this.tvLevel = root.findViewById(R.id.tv_level);
        this.tvUserNumber = root.findViewById(R.id.tv_user_number);
        this.tvBadge = root.findViewById(R.id.tv_badge);
        this.tvWallet = root.findViewById(R.id.tv_wallet);
        this.tvNoble = root.findViewById(R.id.tv_noble);
        this.tvDecoration = root.findViewById(R.id.tv_decoration);
        this.tvBackpack = root.findViewById(R.id.tv_backpack);
        this.tvGuild = root.findViewById(R.id.tv_guild);
        this.tvIntimacy = root.findViewById(R.id.tv_intimacy);
        this.tvVisitLog = root.findViewById(R.id.tv_visit_log);
        this.tvVisitors = root.findViewById(R.id.tv_visitors);
        this.tvSettings = root.findViewById(R.id.tv_settings);
    }

    /**
     * When attach is true and parent is not null, LayoutInflater.inflate returns the parent. The
     * root and all lookups are then the parent's.
     */
    public static MineFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new MineFragmentBinding(inflater.inflate(R.layout.mine_fragment, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
