/*
 * Wraps a guild header layout that already exists in the tree. bind takes that view and looks up
 * its children instead of inflating anything. The avatar, name, guild ID and two content rows are
 * found once under the given root, which getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import symeili.top.aowu.R;

/** Binding of R.layout.mine_layout_my_guild_info: the guild's avatar, name, ID and its figures entry. */
public final class MyGuildInfoBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final ShapeableImageView avatar;
    public final TextView guildName;
    public final TextView guildNumber;
    public final LinearLayoutCompat contentPanel;
    public final LinearLayoutCompat guildData;

    private MyGuildInfoBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
        this.avatar = rootView.findViewById(R.id.avatar);
        this.guildName = rootView.findViewById(R.id.guildName);
        this.guildNumber = rootView.findViewById(R.id.guildNumber);
        this.contentPanel = rootView.findViewById(R.id.contentPanel);
        this.guildData = rootView.findViewById(R.id.guildData);
    }

    public static MyGuildInfoBinding bind(View view) {
        // The view passed in must be the header's LinearLayoutCompat root itself; any other view
        // fails the cast.
        return new MyGuildInfoBinding((LinearLayoutCompat) view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
