/*
 * Holds the profile editor's views in final fields that the constructor sets once, and getRoot
 * returns the outer LinearLayoutCompat. The seven profile rows share the app's ItemLayout type,
 * while the avatar has its own ConstraintLayout panel and the album is a RecyclerView.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.ItemLayout;

/** Binding of R.layout.mine_edit_personal_profile_activity: the avatar, the album grid and the profile rows. */
public final class MineEditPersonalProfileActivityBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final ImageView avatar;
    public final ConstraintLayout avatarPanel;
    public final ItemLayout birthdayPanel;
    public final ItemLayout careerPanel;
    public final ItemLayout genderPanel;
    public final ItemLayout hometownPanel;
    public final ItemLayout nicknamePanel;
    public final ItemLayout numberPanel;
    public final ItemLayout signaturePanel;
    /**
     * In the image list that ItemChildClickListener edits, an entry whose id is -1 is the add-more
     * cell, kept at the end after each delete.
     */
    public final RecyclerView recyclerView;
    public final TextView spaceNumber;
    public final Toolbar toolbar;

    /**
     * Thirteen views come in field order: the root, the avatar and its panel, the seven ItemLayout
     * rows in alphabetical order, then the list, the number text and the toolbar.
     */
    public MineEditPersonalProfileActivityBinding(LinearLayoutCompat rootView, ImageView avatar, ConstraintLayout avatarPanel,
            ItemLayout birthdayPanel, ItemLayout careerPanel, ItemLayout genderPanel, ItemLayout hometownPanel,
            ItemLayout nicknamePanel, ItemLayout numberPanel, ItemLayout signaturePanel, RecyclerView recyclerView,
            TextView spaceNumber, Toolbar toolbar) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarPanel = avatarPanel;
        this.birthdayPanel = birthdayPanel;
        this.careerPanel = careerPanel;
        this.genderPanel = genderPanel;
        this.hometownPanel = hometownPanel;
        this.nicknamePanel = nicknamePanel;
        this.numberPanel = numberPanel;
        this.signaturePanel = signaturePanel;
        this.recyclerView = recyclerView;
        this.spaceNumber = spaceNumber;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
