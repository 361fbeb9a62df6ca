/*
 * View binding for the personal home page layout, holding typed references to its views. inflate
 * builds the layout without a parent, looks each view up by id, and passes them to the
 * constructor, which stores them. The top-level StateLayout is the root, and a second StateLayout
 * found inside it is kept in its own field.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.star.cosmo.common.view.GenderLevelLabel;
import com.star.cosmo.common.view.PrettyNumLabel;
import com.star.cosmo.common.view.XCollapsingToolbarLayout;
import com.star.cosmo.common.view.svga.AvatarPanel;
import com.youth.banner.Banner;

import symeili.top.aowu.R;

public final class HomeBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout, returned by getRoot.
     */
    public final StateLayout root;
    public final ViewPager2 viewPager;
    /**
     * A separate StateLayout found by id inside the root, not the root itself.
     */
    public final StateLayout stateLayout;
    public final CoordinatorLayout contentPanel;

    public final AppBarLayout appBar;
    public final Toolbar toolbar;

    public final XCollapsingToolbarLayout collapsingToolbar;

    public final Banner banner;
    public final ConstraintLayout container;
    public final PrettyNumLabel prettyNumLabel;
    public final AvatarPanel avatarPanel;
    public final TextView label;
    public final LinearLayoutCompat linearLayout;
    public final TextView headerText;
    public final TextView titleText;
    public final AppCompatTextView subtitleText;
    public final ImageView image;
    public final TextView text;
    public final ImageView imageA;
    public final GenderLevelLabel genderLabel;
    public final ImageView imageB;
    public final FrameLayout frame;
    public final View bottomDivider;
    public final View divider;
    public final ImageView imageView;
    public final TabLayout tabLayout;


    /**
     * Parameters follow a different order from the field declarations, e.g. banner comes second
     * here but is declared later, so callers must match this order.
     */
    public HomeBinding(StateLayout stateLayout, Banner banner,
                       AppBarLayout appBar, TextView headerText,
                       AppCompatTextView subtitleText, FrameLayout frame,
                       TextView titleText, XCollapsingToolbarLayout collapsingToolbar,
                       GenderLevelLabel genderLabel, ImageView image,
                       View divider, ImageView imageA,
                       ImageView imageB, ConstraintLayout container,
                       CoordinatorLayout contentPanel, ImageView imageView,
                       TextView label, PrettyNumLabel prettyNumLabel,
                       StateLayout stateLayout2, TabLayout tabLayout,
                       Toolbar toolbar, TextView text,
                       AvatarPanel avatarPanel, LinearLayoutCompat linearLayout,
                       View bottomDivider, ViewPager2 viewPager
    ) {
        // The first parameter becomes root and stateLayout2 becomes stateLayout, so the two
        // StateLayout arguments must not be swapped.
        this.root = stateLayout;
        this.banner = banner;
        this.appBar = appBar;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.frame = frame;
        this.titleText = titleText;
        this.collapsingToolbar = collapsingToolbar;
        this.genderLabel = genderLabel;
        this.image = image;
        this.divider = divider;
        this.imageA = imageA;
        this.imageB = imageB;
        this.container = container;
        this.contentPanel = contentPanel;
        this.imageView = imageView;
        this.label = label;
        this.prettyNumLabel = prettyNumLabel;
        this.stateLayout = stateLayout2;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.text = text;
        this.avatarPanel = avatarPanel;
        this.linearLayout = linearLayout;
        this.bottomDivider = bottomDivider;
        // Every field is final and set only in this constructor, so the binding's views never
        // change after inflate.
        this.viewPager = viewPager;
    }

    /** Binds R.layout.main_activity_personal_home_page. */
    public static HomeBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false: the caller must attach the root itself, e.g. through
        // setContentView.
        View v = inflater.inflate(R.layout.main_activity_personal_home_page, null, false);
        // Each findViewById result takes its type from the constructor parameter. An id absent
        // from the layout yields null, and a view of another type throws ClassCastException.
        // Swapping two same-typed arguments such as imageA and imageB still compiles but binds the
        // wrong views.
        return new HomeBinding((StateLayout) v, v.findViewById(R.id.banner), v.findViewById(R.id.appBar),
                v.findViewById(R.id.headerText), v.findViewById(R.id.subtitleText), v.findViewById(R.id.frame),
                v.findViewById(R.id.titleText), v.findViewById(R.id.collapsingToolbar), v.findViewById(R.id.genderLabel),
                v.findViewById(R.id.image), v.findViewById(R.id.divider), v.findViewById(R.id.imageA),
                v.findViewById(R.id.imageB), v.findViewById(R.id.container), v.findViewById(R.id.contentPanel),
                v.findViewById(R.id.imageView), v.findViewById(R.id.label), v.findViewById(R.id.prettyNumLabel),
                v.findViewById(R.id.stateLayout), v.findViewById(R.id.tabLayout), v.findViewById(R.id.toolbar),
                v.findViewById(R.id.text), v.findViewById(R.id.avatarPanel), v.findViewById(R.id.linearLayout),
                v.findViewById(R.id.bottomDivider), v.findViewById(R.id.viewPager));
    }

    @Override
    public final View getRoot() {
        // Returns the outer StateLayout, not the inner stateLayout field.
        return this.root;
    }
}
