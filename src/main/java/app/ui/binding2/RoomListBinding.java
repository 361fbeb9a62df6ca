/*
 * Keeps thirty view references under a LinearLayoutCompat root, among them an EditText, two
 * RecyclerViews, a StateLayout and an AvatarPanel, and returns that root from getRoot. Fields are
 * named by type plus an ordinal that counts each type in constructor order. For example,
 * fourthImageView is the fourth plain ImageView parameter, coming after the three
 * ShapeableImageViews placed between the third and fourth. Nothing is looked up or checked here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.star.cosmo.common.view.svga.AvatarPanel;

public final class RoomListBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final TextView textView;
    public final ConstraintLayout constraintLayout;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat linearLayout;
    public final EditText editText;
    public final ImageView imageView;
    public final ImageView secondImageView;
    public final ImageView thirdImageView;
    /**
     * ShapeableImageView is an ImageView subclass, so a shapeable view passed into one of the
     * plain ImageView slots still compiles; only the argument order keeps the two kinds apart.
     */
    public final ShapeableImageView shapeableImageView;
    public final ShapeableImageView secondShapeableImageView;
    public final ShapeableImageView thirdShapeableImageView;
    public final ImageView fourthImageView;
    public final ImageView fifthImageView;
    /**
     * Typed as plain View, so this slot accepts any widget and nothing here narrows what it holds.
     */
    public final View view;
    public final LinearLayoutCompat secondLinearLayout;
    public final ImageView sixthImageView;
    public final ImageView seventhImageView;
    public final ImageView eighthImageView;
    public final RecyclerView secondRecyclerView;
    /**
     * The TextView ordinals jump across the list: secondTextView follows the second RecyclerView,
     * and thirdTextView onward follow stateLayout. The ordinals therefore reflect parameter order
     * and nothing else.
     */
    public final TextView secondTextView;
    public final StateLayout stateLayout;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final TextView sixthTextView;
    public final LinearLayoutCompat thirdLinearLayout;
    public final AvatarPanel avatarPanel;
    public final TextView seventhTextView;

    /**
     * Takes thirty positional arguments, many of them sharing a type. Swapping two ImageViews or
     * two TextViews compiles and silently binds the wrong view, so callers must keep exactly this
     * order.
     */
    public RoomListBinding(LinearLayoutCompat root, TextView textView, ConstraintLayout constraintLayout,
            FrameLayout frameLayout, RecyclerView recyclerView, LinearLayoutCompat linearLayout, EditText editText,
            ImageView imageView, ImageView secondImageView, ImageView thirdImageView,
            ShapeableImageView shapeableImageView, ShapeableImageView secondShapeableImageView,
            ShapeableImageView thirdShapeableImageView, ImageView fourthImageView, ImageView fifthImageView,
            View view, LinearLayoutCompat secondLinearLayout, ImageView sixthImageView, ImageView seventhImageView,
            ImageView eighthImageView, RecyclerView secondRecyclerView, TextView secondTextView,
            StateLayout stateLayout, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView,
            TextView sixthTextView, LinearLayoutCompat thirdLinearLayout, AvatarPanel avatarPanel,
            TextView seventhTextView) {
        this.root = root;
        this.textView = textView;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.editText = editText;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.shapeableImageView = shapeableImageView;
        this.secondShapeableImageView = secondShapeableImageView;
        this.thirdShapeableImageView = thirdShapeableImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.view = view;
        this.secondLinearLayout = secondLinearLayout;
        this.sixthImageView = sixthImageView;
        this.seventhImageView = seventhImageView;
        this.eighthImageView = eighthImageView;
        this.secondRecyclerView = secondRecyclerView;
        this.secondTextView = secondTextView;
        this.stateLayout = stateLayout;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.thirdLinearLayout = thirdLinearLayout;
        this.avatarPanel = avatarPanel;
        this.seventhTextView = seventhTextView;
    }

    /**
     * Returns the same LinearLayoutCompat that was passed in; the other twenty-nine views are
     * reachable only through the public fields.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
