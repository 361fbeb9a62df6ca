/*
 * View binding for a profile layout: the constructor takes the views in a fixed positional order
 * and stores each in a named field, and getRoot returns the LinearLayout.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.star.cosmo.common.view.GenderLevelLabel;
import com.star.cosmo.common.view.RoundedTextView;
import com.star.cosmo.common.view.TitleBarView;

public final class ProfileBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final ShapeableImageView avatar;
    public final ConstraintLayout container;
    public final ImageView badgeImage;
    public final ShapeableImageView coverImage;
    public final TextView nameText;
    public final TextView followText;
    public final TextView idText;
    public final TextView infoText;
    public final GenderLevelLabel genderLabel;
    public final GenderLevelLabel levelLabel;
    public final RoundedTextView tagText;
    public final TextView bioText;
    public final TitleBarView titleBar;
    public final TextView statusText;


    /**
     * Parameters are positional and several share a type, so order matters: the two
     * GenderLevelLabels become genderLabel then levelLabel, and the two ShapeableImageViews become
     * avatar then coverImage.
     */
    public ProfileBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout,
                          GenderLevelLabel genderLevelLabel, GenderLevelLabel genderLevelLabel2,
                          ShapeableImageView imageView,
                          ShapeableImageView shapeableImageView,
                          ImageView imageView2,
                          TitleBarView titleBarView, TextView textView,
                          TextView textView2,
                          TextView textView3, RoundedTextView roundedTextView,
                          TextView textView4, TextView textView5,
                          TextView textView6) {
        this.root = linearLayout;
        this.container = constraintLayout;
        this.genderLabel = genderLevelLabel;
        this.levelLabel = genderLevelLabel2;
        this.avatar = imageView;
        this.coverImage = shapeableImageView;
        this.badgeImage = imageView2;
        this.titleBar = titleBarView;
        // The TextViews map in order to nameText, idText, infoText, bioText, followText and
        // statusText, with the RoundedTextView between the third and fourth.
        this.nameText = textView;
        this.idText = textView2;
        this.infoText = textView3;
        this.tagText = roundedTextView;
        this.bioText = textView4;
        // followText is filled from the fifth TextView, not the second, despite its place in the
        // field list.
        this.followText = textView5;
        this.statusText = textView6;
    }


    @Override
    public final View getRoot() {
        return root;
    }
}
