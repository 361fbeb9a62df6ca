/*
 * View binding for a layout with two circular avatars, a list, a title bar and three texts, all
 * passed in by position; getRoot returns the LinearLayout.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.common.view.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final CircleImageView avatarImage;
    public final CircleImageView secondAvatar;
    public final RecyclerView recyclerView;
    public final TextView countText;
    public final TextView descText;
    public final TextView nameText;
    public final TitleBarView titleBar;

    /**
     * The three TextViews are taken as name, description, count, the reverse of the field order,
     * so callers must pass them in this order.
     */
    public ProfileListBinding(LinearLayout linearLayout, CircleImageView avatarImage,
                              CircleImageView secondAvatar, RecyclerView recyclerView,
                              TitleBarView titleBar, TextView nameText,
                              TextView descText,
                              TextView countText) {
        this.root = linearLayout;
        // The first CircleImageView becomes avatarImage and the second secondAvatar.
        this.avatarImage = avatarImage;
        this.secondAvatar = secondAvatar;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.descText = descText;
        this.countText = countText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
